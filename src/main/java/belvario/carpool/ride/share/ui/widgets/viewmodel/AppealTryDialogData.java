/*
 * Holds the five fields of an appeal-try dialog model (title, message, button text and two int
 * image values), with null checks, value-based equals and hashCode, and a text form. The nested
 * Builder collects the same fields one setter at a time. Its build method checks that all five are
 * set before it creates an AppealTryDialogValue, the concrete subclass that adds parceling.
 * Equality and hashing cover all five fields, so instances with the same values act as one key in
 * sets and maps.
 */
package belvario.carpool.ride.share.ui.widgets.viewmodel;

@SuppressWarnings("WeakerAccess")
abstract class AppealTryDialogData extends AppealTryDialogViewModel {

    private final String title;

    private final String message;

    private final String buttonText;

    /**
     * The two int fields have no check, so any value, zero included, is accepted.
     */
    private final int imageIcon;

    private final int imageBackground;

    /**
     * Throws NullPointerException naming the first null string, checked in the order title,
     * message, buttonText.
     */
    AppealTryDialogData(String title, String message, String buttonText, int imageIcon, int imageBackground) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        if (buttonText == null) {
            throw new NullPointerException("Null buttonText");
        }
        this.buttonText = buttonText;
        this.imageIcon = imageIcon;
        this.imageBackground = imageBackground;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getButtonText() {
        return buttonText;
    }

    @Override
    public int getImageIcon() {
        return imageIcon;
    }

    @Override
    public int getImageBackground() {
        return imageBackground;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AppealTryDialogViewModel and reads the other side through its getters, so
        // equality depends only on the five values and not on the concrete class.
        if (o instanceof AppealTryDialogViewModel) {
            AppealTryDialogViewModel that = (AppealTryDialogViewModel) o;
            return (this.title.equals(that.getTitle()))
                 && (this.message.equals(that.message()))
                 && (this.buttonText.equals(that.getButtonText()))
                 && (this.imageIcon == that.getImageIcon())
                 && (this.imageBackground == that.getImageBackground());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals: start at 1, then for each field multiply by 1000003
        // and XOR in that field's hash, letting int overflow wrap. For example, the first step
        // turns 1 into 1000003 before the title hash is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= message.hashCode();
        h *= 1000003;
        h ^= buttonText.hashCode();
        h *= 1000003;
        h ^= imageIcon;
        h *= 1000003;
        h ^= imageBackground;
        return h;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String toString() {
        return "AppealTryTooDialogViewModel{"
                + "title=" + title + ", "
                + "message=" + message + ", "
                + "buttonText=" + buttonText + ", "
                + "imageIcon=" + imageIcon + ", "
                + "imageBackground=" + imageBackground
                + "}";
    }

    static final class Builder implements AppealTryDialogViewModel.Builder {
        private String title;
        private String message;
        private String buttonText;
        /**
         * Boxed so that null means not set; a plain int could not tell zero from unset.
         */
        private Integer imageIcon;
        private Integer imageBackground;

        @Override
        public AppealTryDialogViewModel build() {
            // Collects the name of every unset property before failing, so one exception lists all
            // of them. For example, with only title and imageIcon set, the message is "Missing
            // required properties: message buttonText imageBackground".
            String missing = "";
            if (title == null) {
                missing += " title";
            }
            if (message == null) {
                missing += " message";
            }
            if (buttonText == null) {
                missing += " buttonText";
            }
            if (imageIcon == null) {
                missing += " imageIcon";
            }
            if (imageBackground == null) {
                missing += " imageBackground";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The two Integer fields are unboxed here; the checks above ensure neither is null.
            return new AppealTryDialogValue(
                    this.title,
                    this.message,
                    this.buttonText,
                    this.imageIcon,
                    this.imageBackground);
        }

        @Override
        public AppealTryDialogViewModel.Builder setImageIcon(int imageIcon) {
            this.imageIcon = imageIcon;
            return this;
        }

        @Override
        public AppealTryDialogViewModel.Builder setImageBackground(int imageBackground) {
            this.imageBackground = imageBackground;
            return this;
        }

        @Override
        public AppealTryDialogViewModel.Builder setTitle(String title) {
            // The string setters fail at once on null rather than waiting for build.
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public AppealTryDialogViewModel.Builder setMessage(String message) {
            if (message == null) {
                throw new NullPointerException("Null message");
            }
            this.message = message;
            return this;
        }

        @Override
        public AppealTryDialogViewModel.Builder setButtonText(String buttonText) {
            if (buttonText == null) {
                throw new NullPointerException("Null buttonText");
            }
            this.buttonText = buttonText;
            return this;
        }
    }
}
