/*
 * Value type for one contact or social-network entry: a Data kind, a string value, a public flag,
 * a Status and a timestamp. builder presets every property except data, so create only sets the
 * four values it is given. createWithTime builds that same item and then copies it through
 * toBuilder to add the timestamp.
 */
package belvario.carpool.ride.share.ui.profile.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SocialItem {

    public static SocialItem create(Data data, String value, boolean isPublic, Status status) {
        return builder().setData(data).setValue(value).setPublic(isPublic).setStatus(status).build();
    }

    public static SocialItem createWithTime(Data data, String value, boolean isPublic, Status status, long timestamp) {
        return create(data, value, isPublic, status).toBuilder().setTimestamp(timestamp).build();
    }

    public static SocialItemBuilder builder() {
        // Defaults are status NONE, an empty value, not public and a timestamp of Long.MIN_VALUE,
        // so an item built without a time carries Long.MIN_VALUE; data has no default.
        return new SocialItemValue.SocialItemValueBuilder().setStatus(Status.NONE)
                .setValue("").setPublic(false).setTimestamp(Long.MIN_VALUE);
    }

    public abstract Data getData();

    public abstract String value();

    public abstract boolean isPublic();

    public abstract Status getStatus();

    public abstract long getTimestamp();

    public abstract SocialItemBuilder toBuilder();

    public enum Status {
        VERIFIED, PENDING, FAILED, NOT_VERIFIED, ADD, NONE
    }

    public enum Data {
        MASKED_PHONE, PHONE, MAIN_PHONE, EXTRA_PHONE, EMAIL, VK, OK, FACEBOOK, MAILRU, GOOGLE
    }

    public abstract static class SocialItemBuilder {
        public abstract SocialItemBuilder setData(Data data);

        public abstract SocialItemBuilder setValue(String value);

        public abstract SocialItemBuilder setPublic(boolean isPublic);

        public abstract SocialItemBuilder setStatus(Status status);

        public abstract SocialItemBuilder setTimestamp(long timestamp);

        public abstract SocialItem build();
    }
}
