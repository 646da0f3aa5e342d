/*
 * Holds one edit-trip menu item as an immutable value: a non-null item resource, an enabled flag
 * and a non-null screen, all checked at construction. Equality compares against any EditTripItem
 * through its getters, and hashCode mixes the same three fields, so equal items hash alike.
 */
package belvario.carpool.ride.share.ui.tripinfo.dialog;

import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.ui.tripinfo.dialog.EditTripDialog.ItemRes;

/**
 * Immutable value of one edit-trip menu item; equality and hash cover the item, its enabled flag
 * and its screen.
 */
final class AutoValue_EditTripPresenter_EditTripItem extends EditTripPresenter.EditTripItem {

    private final ItemRes itemRes;
    private final boolean enable;
    private final Screen screen;

    AutoValue_EditTripPresenter_EditTripItem(ItemRes itemRes, boolean enable, Screen screen) {
        // The checks run in parameter order, so when both references are null the error names
        // itemRes.
        if (itemRes == null) {
            throw new NullPointerException("Null itemRes");
        }
        this.itemRes = itemRes;
        this.enable = enable;
        if (screen == null) {
            throw new NullPointerException("Null screen");
        }
        this.screen = screen;
    }

    @Override
    public ItemRes getItemRes() {
        return itemRes;
    }

    @Override
    public boolean enable() {
        return enable;
    }

    @Override
    public Screen getScreen() {
        return screen;
    }

    @Override
    public String toString() {
        return "EditTripItem{itemRes=" + itemRes + ", enable=" + enable + ", screen=" + screen + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any EditTripItem implementation can match, because the other side is read through its
        // accessors rather than its fields.
        if (o instanceof EditTripPresenter.EditTripItem) {
            EditTripPresenter.EditTripItem that = (EditTripPresenter.EditTripItem) o;
            return this.itemRes.equals(that.getItemRes())
                    && this.enable == that.enable()
                    && this.screen.equals(that.getScreen());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= itemRes.hashCode();
        h *= 1000003;
        // Each step multiplies by 1000003 and then XORs in the next field's hash. The flag adds
        // 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        h ^= enable ? 1231 : 1237;
        h *= 1000003;
        h ^= screen.hashCode();
        return h;
    }
}
