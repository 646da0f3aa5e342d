/*
 * Immutable ProfileCard implementation and its builder. The field names differ from the accessors
 * they back: getSubtitle reads status, getMessage subTitle, getButtonText action, getPadding
 * iconResId, getTitleColor statusColor, getBackgroundColor subTitleColor, getTextColor
 * iconBackgroundColor, and getIconRes rightIconResId. Each builder setter writes the same field
 * that its matching getter reads, so a value set through setX comes back from getX. The four int
 * properties must be set before build(); the strings and the right icon may stay null.
 */
package belvario.carpool.ride.share.ui.profile.model;

final class SocialItemViewModelValue extends ProfileCard {
    private final String title;
    private final String status;
    private final String subTitle;
    private final String action;
    private final int iconResId;
    private final int statusColor;
    private final int subTitleColor;
    private final int iconBackgroundColor;
    /**
     * Nullable; the only Integer property that build() does not require.
     */
    private final Integer rightIconResId;

    /**
     * Private; only the builder's build() calls it, after confirming that the four required
     * Integer values are present.
     */
    private SocialItemViewModelValue(String title, String status, String subTitle, String action, int iconResId, int statusColor, int subTitleColor, int iconBackgroundColor, Integer rightIconResId) {
        this.title = title;
        this.status = status;
        this.subTitle = subTitle;
        this.action = action;
        this.iconResId = iconResId;
        this.statusColor = statusColor;
        this.subTitleColor = subTitleColor;
        this.iconBackgroundColor = iconBackgroundColor;
        this.rightIconResId = rightIconResId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public int getTitleColor() {
        return this.statusColor;
    }

    @Override
    public int getBackgroundColor() {
        return this.subTitleColor;
    }

    @Override
    public int getTextColor() {
        return iconBackgroundColor;
    }

    @Override
    public Integer getIconRes() {
        return this.rightIconResId;
    }

    @Override
    public String getSubtitle() {
        return this.status;
    }

    @Override
    public String getMessage() {
        return this.subTitle;
    }

    @Override
    public String getButtonText() {
        return this.action;
    }

    @Override
    public int getPadding() {
        return this.iconResId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ProfileCard is accepted and compared through its getters. Each field is paired with
        // the getter that returns it, so equality matches on the public view, not on field names.
        if (!(o instanceof ProfileCard)) {
            return false;
        }
        ProfileCard that = (ProfileCard) o;
        // Strings and the right icon are compared null-aware; the int properties are compared with
        // ==.
        return (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle())) &&
                (this.status == null ? that.getSubtitle() == null : this.status.equals(that.getSubtitle())) &&
                (this.subTitle == null ? that.getMessage() == null : this.subTitle.equals(that.getMessage())) &&
                (this.action == null ? that.getButtonText() == null : this.action.equals(that.getButtonText())) &&
                this.iconResId == that.getPadding() &&
                this.statusColor == that.getTitleColor() &&
                this.subTitleColor == that.getBackgroundColor() &&
                this.iconBackgroundColor == that.getTextColor() &&
                ((this.rightIconResId == null) ? (that.getIconRes() == null) : this.rightIconResId.equals(that.getIconRes()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Multiply-then-XOR in field order. A null string or icon contributes 0, and int fields
        // are XORed in directly, so two cards that differ only by swapped colour values usually
        // hash differently.
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (this.status == null) ? 0 : this.status.hashCode();
        h *= 1000003;
        h ^= (this.subTitle == null) ? 0 : this.subTitle.hashCode();
        h *= 1000003;
        h ^= (this.action == null) ? 0 : this.action.hashCode();
        h *= 1000003;
        h ^= this.iconResId;
        h *= 1000003;
        h ^= this.statusColor;
        h *= 1000003;
        h ^= this.subTitleColor;
        h *= 1000003;
        h ^= this.iconBackgroundColor;
        h *= 1000003;
        h ^= (this.rightIconResId != null) ? this.rightIconResId.hashCode() : 0;
        return h;
    }

    @Override
    public String toString() {
        // Uses field names, not getter names, and the SocialItemViewModel label. For example, the
        // value returned by getTitleColor appears as statusColor.
        return "SocialItemViewModel{" +
                "title=" + this.title +
                ", status=" + this.status +
                ", subTitle=" + this.subTitle +
                ", action=" + this.action +
                ", iconResId=" + this.iconResId +
                ", statusColor=" + this.statusColor +
                ", subTitleColor=" + this.subTitleColor +
                ", iconBackgroundColor=" + this.iconBackgroundColor +
                ", rightIconResId=" + this.rightIconResId +
                "}";
    }

    /**
     * Integer fields for the int properties, so null can mark "never set" until build() checks
     * them.
     */
    static final class SocialItemViewModelBuilder extends Builder {
        private String title;
        private String status;
        private String subTitle;
        private String action;
        private Integer iconResId;
        private Integer statusColor;
        private Integer subTitleColor;
        private Integer iconBackgroundColor;
        private Integer rightIconResId;

        @Override
        public ProfileCard build() {
            // Reports all missing required properties by field name. For example, skipping
            // setTitleColor and setTextColor throws "Missing required properties: statusColor
            // iconBackgroundColor".
            String missing = "";
            if (this.iconResId == null) {
                missing += " iconResId";
            }
            if (this.statusColor == null) {
                missing += " statusColor";
            }
            if (this.subTitleColor == null) {
                missing += " subTitleColor";
            }
            if (this.iconBackgroundColor == null) {
                missing += " iconBackgroundColor";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The checks above guarantee that the four required Integers are non-null, so unboxing
            // them for the constructor cannot throw.
            return new SocialItemViewModelValue(this.title, this.status, this.subTitle, this.action, this.iconResId, this.statusColor, this.subTitleColor, this.iconBackgroundColor, this.rightIconResId);
        }

        @Override
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public Builder setPadding(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        @Override
        public Builder setTitleColor(int statusColor) {
            this.statusColor = statusColor;
            return this;
        }

        @Override
        public Builder setBackgroundColor(int subTitleColor) {
            this.subTitleColor = subTitleColor;
            return this;
        }

        /**
         * Writes iconBackgroundColor, the field that getTextColor reads; the parameter name does
         * not refer to the statusColor field.
         */
        @Override
        public Builder setTextColor(int statusColor) {
            this.iconBackgroundColor = statusColor;
            return this;
        }

        @Override
        public Builder setSubtitle(String status) {
            this.status = status;
            return this;
        }

        @Override
        public Builder setMessage(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        @Override
        public Builder setButtonText(String action) {
            this.action = action;
            return this;
        }

        @Override
        public Builder setIconRes(Integer iconResId) {
            // Accepts null, which build() allows for this property.
            this.rightIconResId = iconResId;
            return this;
        }
    }
}
