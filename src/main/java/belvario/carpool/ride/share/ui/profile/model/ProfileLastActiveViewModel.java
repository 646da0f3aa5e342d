/*
 * Immutable ProfileSummary holding a title text and two ints, exposed as the first and last index.
 * It is made through its nested builder, or copied and changed through toBuilder. The builder
 * stores the ints as boxed Integers so that build can tell an unset value from 0 and list every
 * unset field in one IllegalStateException.
 */
package belvario.carpool.ride.share.ui.profile.model;

final class ProfileLastActiveViewModel extends ProfileSummary {

    private final String text;
    private final int leftIcon;
    private final int rightIcon;

    private ProfileLastActiveViewModel(String text, int leftIcon, int rightIcon) {
        this.text = text;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    public String getTitle() {
        return text;
    }

    @Override
    public int getFirstIndex() {
        return leftIcon;
    }

    @Override
    public int getLastIndex() {
        return rightIcon;
    }

    /**
     * Returns a builder prefilled from this instance, so a caller can change one value and build a
     * new summary while this object stays as it is.
     */
    @Override
    public ProfileSummaryBuilder toBuilder() {
        return new ProfileLastActiveViewModel.ProfileLastActiveViewModelBuilder(this);
    }

    @Override
    public String toString() {
        return "ProfileLastActiveViewModel{"
                + "text=" + text + ", "
                + "leftIcon=" + leftIcon + ", "
                + "rightIcon=" + rightIcon
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any ProfileSummary with the same title and ints; text is never null here
        // because setTitle and build both reject a null.
        if (o instanceof ProfileSummary) {
            ProfileSummary that = (ProfileSummary) o;
            return this.text.equals(that.getTitle())
                    && this.leftIcon == that.getFirstIndex()
                    && this.rightIcon == that.getLastIndex();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The ints are xored in as they are, with no hashing of their own, after each
        // multiplication by 1000003.
        int h = 1;
        h *= 1000003;
        h ^= text.hashCode();
        h *= 1000003;
        h ^= leftIcon;
        h *= 1000003;
        h ^= rightIcon;
        return h;
    }
    static final class ProfileLastActiveViewModelBuilder extends ProfileSummaryBuilder {
        private String text;
        private Integer leftIcon;
        private Integer rightIcon;

        ProfileLastActiveViewModelBuilder() {
        }

        /**
         * Copies the three values from any ProfileSummary and autoboxes the ints, so building the
         * copy right away passes every check.
         */
        private ProfileLastActiveViewModelBuilder(ProfileSummary source) {
            this.text = source.getTitle();
            this.leftIcon = source.getFirstIndex();
            this.rightIcon = source.getLastIndex();
        }

        @Override
        public ProfileSummary build() {
            String missing = "";
            if (this.text == null) {
                missing += " text";
            }
            if (this.leftIcon == null) {
                missing += " leftIcon";
            }
            if (this.rightIcon == null) {
                missing += " rightIcon";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ProfileLastActiveViewModel(this.text, this.leftIcon, this.rightIcon);
        }

        @Override
        public ProfileSummaryBuilder setTitle(String text) {
            if (text == null) {
                throw new NullPointerException("Null text");
            }
            this.text = text;
            return this;
        }

        @Override
        public ProfileSummaryBuilder setLastIndex(int value) {
            // setLastIndex fills rightIcon and setFirstIndex fills leftIcon; a primitive int
            // cannot be null, so only the title setter needs a null check.
            this.rightIcon = value;
            return this;
        }

        @Override
        public ProfileSummaryBuilder setFirstIndex(int value) {
            this.leftIcon = value;
            return this;
        }
    }

}
