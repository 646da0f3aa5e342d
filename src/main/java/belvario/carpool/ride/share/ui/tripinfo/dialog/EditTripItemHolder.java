/*
 * Immutable value holding an edit option, its enabled flag and its target screen. The constructor
 * rejects a null option or screen with NullPointerException, so equals and hashCode can
 * dereference both without checks.
 */
package belvario.carpool.ride.share.ui.tripinfo.dialog;

import belvario.carpool.ride.share.navigation.Screen;

final class EditTripItemHolder extends EditTripPresenter.EditTripItem {

  private final EditTripDialog.ItemRes itemRes;

  private final boolean enabled;

  private final Screen screen;

  EditTripItemHolder(EditTripDialog.ItemRes itemRes, boolean enabled, Screen screen) {
    if (itemRes == null) {
      throw new NullPointerException("Null itemRes");
    }
    this.itemRes = itemRes;
    this.enabled = enabled;
    if (screen == null) {
      throw new NullPointerException("Null screen");
    }
    this.screen = screen;
  }

  @Override
  public EditTripDialog.ItemRes getItemRes() {
    return itemRes;
  }

  @Override
  public Screen getScreen() {
    return screen;
  }

  @Override
  public boolean enable() {
    return enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any EditTripItem and compares through its accessors, so another
    // implementation holding the same three values counts as equal.
    if (o instanceof EditTripPresenter.EditTripItem) {
      EditTripPresenter.EditTripItem that = (EditTripPresenter.EditTripItem) o;
      return this.itemRes.equals(that.getItemRes())
          && this.enabled == that.enable()
          && this.screen.equals(that.getScreen());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing; 1231 and 1237 are the
    // hash values Boolean uses for true and false, which keeps the hash consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= itemRes.hashCode();
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= screen.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ItemHolderImpl{"
        + "itemRes=" + itemRes + ", "
        + "enable=" + enabled + ", "
        + "screen=" + screen
        + "}";
  }
}
