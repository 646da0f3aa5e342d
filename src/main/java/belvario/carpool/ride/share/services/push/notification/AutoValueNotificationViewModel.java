/*
 * Value base for NotificationViewModel, holding a title, a message, an image URL, an action list
 * and a content image URL. Every field except actions may be null, and equals and hashCode
 * tolerate those nulls. The class stays abstract because the Parcelable methods are supplied by
 * ParcelableNotificationViewModel, which the nested builder's build() constructs.
 */
package belvario.carpool.ride.share.services.push.notification;

import java.util.List;

abstract class AutoValueNotificationViewModel extends NotificationViewModel {
    private final String title;
    private final String message;
    private final String imageUrl;
    /**
     * The only required field: it is null-checked both here and in the builder.
     */
    private final List<NotificationAction> actions;
    private final String contentImageUrl;

    AutoValueNotificationViewModel(
            String title,
            String message,
            String imageUrl,
            List<NotificationAction> actions,
            String contentImageUrl) {
        this.title = title;
        this.message = message;
        this.imageUrl = imageUrl;
        if (actions == null) {
            throw new NullPointerException("Null actions");
        }
        this.actions = actions;
        this.contentImageUrl = contentImageUrl;
    }

    @Override
    public String getContentImageUrl() {
        return contentImageUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public List<NotificationAction> getActions() {
        return actions;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NotificationViewModel) {
            NotificationViewModel that = (NotificationViewModel) o;
            // Each nullable field matches when both sides are null or when the values are equal.
            // actions uses List.equals, so two lists with the same elements in the same order
            // match whatever their list classes.
            return (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.message == null ? that.message() == null : this.message.equals(that.message()))
                    && (this.imageUrl == null ? that.getImageUrl() == null : this.imageUrl.equals(that.getImageUrl()))
                    && this.actions.equals(that.getActions())
                    && (this.contentImageUrl == null ? that.getContentImageUrl() == null : this.contentImageUrl.equals(that.getContentImageUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null field contributes 0, which keeps hashCode consistent with the null-tolerant
        // equals.
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= actions.hashCode();
        h *= 1000003;
        h ^= (contentImageUrl == null) ? 0 : contentImageUrl.hashCode();
        return h;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String toString() {
        return "NotificationViewModel{"
                + "title=" + title + ", "
                + "message=" + message + ", "
                + "imageUrl=" + imageUrl + ", "
                + "actions=" + actions + ", "
                + "contentImageUrl=" + contentImageUrl
                + "}";
    }

    /**
     * Mutable builder whose setters overwrite the stored value and return this for chaining; any
     * string never set stays null.
     */
    static final class AutoValueNotificationViewModelBuilder extends NotificationViewModel.NotificationViewModelBuilder {
        private String title;
        private String message;
        private String imageUrl;
        private List<NotificationAction> actions;
        private String contentImageUrl;

        @Override
        public NotificationViewModel.NotificationViewModelBuilder setActions(List<NotificationAction> actions) {
            // A null list is rejected immediately rather than at build().
            if (actions == null) {
                throw new NullPointerException("Null actions");
            }
            this.actions = actions;
            return this;
        }

        @Override
        public NotificationViewModel build() {
            // Collects the names of missing required properties, and only actions is checked. For
            // example, a fresh builder with no setActions call fails with "Missing required
            // properties: actions".
            String missing = "";
            if (this.actions == null) {
                missing += " actions";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Always builds the Parcelable subclass, so every built model can be written to a
            // Parcel.
            return new ParcelableNotificationViewModel(
                    this.title,
                    this.message,
                    this.imageUrl,
                    this.actions,
                    this.contentImageUrl);
        }

        @Override
        public NotificationViewModel.NotificationViewModelBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public NotificationViewModel.NotificationViewModelBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public NotificationViewModel.NotificationViewModelBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public NotificationViewModel.NotificationViewModelBuilder setContentImageUrl(String contentImageUrl) {
            this.contentImageUrl = contentImageUrl;
            return this;
        }
    }
}
