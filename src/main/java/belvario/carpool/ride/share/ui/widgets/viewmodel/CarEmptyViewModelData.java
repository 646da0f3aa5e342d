/*
 * Stores the three required strings of an empty-car view model, checks each for null, and defines
 * equality, hashing and text form over all three.
 */
package belvario.carpool.ride.share.ui.widgets.viewmodel;

@SuppressWarnings("WeakerAccess")
abstract class CarEmptyViewModelData extends CarEmptyViewModel {

    private final String message;

    private final String btnText;

    private final String statusText;

    /**
     * Throws NullPointerException naming the first null argument, checked in the order message,
     * btnText, statusText.
     */
    CarEmptyViewModelData(String message, String btnText, String statusText) {
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        if (btnText == null) {
            throw new NullPointerException("Null btnText");
        }
        this.btnText = btnText;
        if (statusText == null) {
            throw new NullPointerException("Null statusText");
        }
        this.statusText = statusText;
    }

    @Override
    public String getBtnText() {
        return btnText;
    }

    @Override
    public String getStatusText() {
        return statusText;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters of any CarEmptyViewModel, so a different subclass holding
        // equal strings counts as equal.
        if (o instanceof CarEmptyViewModel) {
            CarEmptyViewModel that = (CarEmptyViewModel) o;
            return (this.message.equals(that.message()))
                 && (this.btnText.equals(that.getBtnText()))
                 && (this.statusText.equals(that.getStatusText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals. 1 times 1000003 gives 1000003, which is XORed with
        // the message hash, multiplied again, and so on, with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= message.hashCode();
        h *= 1000003;
        h ^= btnText.hashCode();
        h *= 1000003;
        h ^= statusText.hashCode();
        return h;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String toString() {
        return "CarEmptyViewModel{"
                + "message=" + message + ", "
                + "btnText=" + btnText + ", "
                + "statusText=" + statusText
                + "}";
    }
}
