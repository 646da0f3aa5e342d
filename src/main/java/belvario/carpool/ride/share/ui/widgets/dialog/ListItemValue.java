/*
 * Gives a list entry a text value and an enabled flag. Equality and hashing are based on those two
 * fields alone. equals accepts any ReasonItem, comparing through its accessors. hashCode mixes the
 * value's hash with 1231 or 1237 for the flag, which match Boolean.hashCode.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

abstract class ListItemValue extends ReasonDialog.ReasonItem {

    private final String value;
    private final boolean enable;

    ListItemValue(String value, boolean enable) {
        // Rejecting null up front lets equals and hashCode call value methods without null checks.
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
        this.enable = enable;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public boolean enable() {
        return enable;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReasonDialog.ReasonItem) {
            ReasonDialog.ReasonItem other = (ReasonDialog.ReasonItem) o;
            return value.equals(other.value()) && enable == other.enable();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (value.hashCode() ^ 1000003) * 1000003 ^ (enable ? 1231 : 1237);
    }

}
