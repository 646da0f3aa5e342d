/*
 * Immutable title and text for a trip share dialog, exposed through TripCriteria's getTitle and
 * getSubtitle. The constructor rejects null for both strings. The nested Builder collects them,
 * rejecting null in each setter and unset values at build(), then creates the Parcelable
 * TripShareDialogViewModelValue subclass. Being abstract, this class is only instantiated through
 * that subclass.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

abstract class TripShareDialogViewModel extends TripCriteria {
    private final String dialogTitle;
    private final String sharingText;

    TripShareDialogViewModel(
        String dialogTitle,
        String sharingText) {
        // Checks dialogTitle before sharingText, so when both are null the exception names
        // dialogTitle.
        if (dialogTitle == null) {
            throw new NullPointerException("Null dialogTitle");
        }
        this.dialogTitle = dialogTitle;
        if (sharingText == null) {
            throw new NullPointerException("Null sharingText");
        }
        this.sharingText = sharingText;
    }

    @Override
    public String getTitle() {
        return dialogTitle;
    }

    @Override
    public String getSubtitle() {
        return sharingText;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TripCriteria, comparing its getTitle and getSubtitle results with the two
        // stored strings. Both stored strings are non-null, so the comparison cannot throw.
        if (o instanceof TripCriteria) {
            TripCriteria that = (TripCriteria) o;
            return (this.dialogTitle.equals(that.getTitle()))
                && (this.sharingText.equals(that.getSubtitle()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.dialogTitle.hashCode();
        h *= 1000003;
        h ^= this.sharingText.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "TripShareDialogViewModel{"
            + "dialogTitle=" + dialogTitle + ", "
            + "sharingText=" + sharingText
            + "}";
    }

    static final class Builder implements TripCriteria.Builder {
        private String dialogTitle;
        private String sharingText;

        @Override
        public TripCriteria build() {
            // Lists every unset property before failing: with neither set, the message is "Missing
            // required properties: dialogTitle sharingText".
            String missing = "";
            if (dialogTitle == null) {
                missing += " dialogTitle";
            }
            if (sharingText == null) {
                missing += " sharingText";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TripShareDialogViewModelValue(
                dialogTitle,
                sharingText);
        }

        @Override
        public TripCriteria.Builder setTitle(String dialogTitle) {
            // Rejects null immediately, so each builder field is either unset or non-null;
            // setSubtitle works the same way.
            if (dialogTitle == null) {
                throw new NullPointerException("Null dialogTitle");
            }
            this.dialogTitle = dialogTitle;
            return this;
        }

        @Override
        public TripCriteria.Builder setSubtitle(String sharingText) {
            if (sharingText == null) {
                throw new NullPointerException("Null sharingText");
            }
            this.sharingText = sharingText;
            return this;
        }
    }
}
