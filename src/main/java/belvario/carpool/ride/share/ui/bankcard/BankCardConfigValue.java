/*
 * Immutable implementation of BankCardConfig that keeps the id in a final field and bases
 * equality, hash code and text on that id alone.
 */
package belvario.carpool.ride.share.ui.bankcard;

final class BankCardConfigValue extends BankCardConfig {
    private final int infoResId;

    BankCardConfigValue(int infoResId) {
        this.infoResId = infoResId;
    }

    @Override
    protected int infoResId() {
        return infoResId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BankCardConfig) {
            BankCardConfig other = (BankCardConfig) o;
            return infoResId == other.infoResId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0xf4243 ^ infoResId;
    }

    @Override
    public String toString() {
        return "BankCardConfig{"
                + "infoResId=" + infoResId
                + "}";
    }
}
