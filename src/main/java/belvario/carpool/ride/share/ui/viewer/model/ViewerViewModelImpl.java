/*
 * Concrete value class and builder behind ViewerViewModel. The builder keeps each required
 * primitive in a boxed field so that null means never set, and build() checks them all before
 * calling the private constructor. equals, hashCode and toString then cover all ten fields.
 * Instances compare equal to any ViewerViewModel with matching getter values, not only to this
 * class.
 */
package belvario.carpool.ride.share.ui.viewer.model;

import belvario.carpool.ride.share.domain.Profile;

/**
 * Immutable: every field is final and assigned once in the private constructor, which only
 * Builder.build calls.
 */
final class ViewerViewModelImpl extends ViewerViewModel {
    private final long userId;
    /**
     * avatarUrl and userInfo are optional and may be null; equals and hashCode both handle that
     * case.
     */
    private final String avatarUrl;
    private final String userInfo;
    /**
     * Never null, because the builder rejects a null gender and requires one to be set.
     */
    private final Profile.Gender gender;
    private final double rating;
    private final int votes;
    private final int numberOfViews;
    private final long lastVisitTime;
    private final boolean anonymousUser;
    private final boolean online;

    private ViewerViewModelImpl(
            long userId,
            String avatarUrl,
            String userInfo,
            Profile.Gender gender,
            double rating,
            int votes,
            int numberOfViews,
            long lastVisitTime,
            boolean anonymousUser,
            boolean online) {
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.userInfo = userInfo;
        this.gender = gender;
        this.rating = rating;
        this.votes = votes;
        this.numberOfViews = numberOfViews;
        this.lastVisitTime = lastVisitTime;
        this.anonymousUser = anonymousUser;
        this.online = online;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public Profile.Gender getGender() {
        return gender;
    }

    @Override
    public double getRating() {
        return rating;
    }

    @Override
    public int getNumberOfViews() {
        return numberOfViews;
    }

    @Override
    public long getLastVisitTime() {
        return lastVisitTime;
    }

    @Override
    public String getUserInfo() {
        return userInfo;
    }

    @Override
    public boolean isAnonymousUser() {
        return anonymousUser;
    }

    @Override
    public int getVotes() {
        return votes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's getters, so any ViewerViewModel implementation with
        // equal values matches; null and other types fail instanceof and give false.
        if (o instanceof ViewerViewModel) {
            ViewerViewModel that = (ViewerViewModel) o;
            // rating is compared with Double.doubleToLongBits, so NaN equals NaN while 0.0 and
            // -0.0 differ, which keeps equals consistent with hashCode.
            return (this.userId == that.getUserId())
                    && ((this.avatarUrl == null) ? (that.getAvatarUrl() == null) : this.avatarUrl.equals(that.getAvatarUrl()))
                    && ((this.userInfo == null) ? (that.getUserInfo() == null) : this.userInfo.equals(that.getUserInfo()))
                    && (this.gender.equals(that.getGender()))
                    && (Double.doubleToLongBits(this.rating) == Double.doubleToLongBits(that.getRating()))
                    && (this.votes == that.getVotes())
                    && (this.numberOfViews == that.getNumberOfViews())
                    && (this.lastVisitTime == that.getLastVisitTime())
                    && (this.anonymousUser == that.isAnonymousUser())
                    && (this.online == that.isOnline());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field into h in the same order as equals, multiplying by 1000003 and XOR-ing
        // in the field's hash. Changing the field list means updating equals, hashCode and
        // toString together.
        int h = 1;
        h *= 1000003;
        // A long is folded by XOR-ing its high and low 32 bits. For example, userId 4294967297
        // (high 1, low 1) folds to 0, the same as userId 0.
        h ^= (int) ((userId >>> 32) ^ userId);
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (userInfo == null) ? 0 : userInfo.hashCode();
        h *= 1000003;
        h ^= gender.hashCode();
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(rating) >>> 32) ^ Double.doubleToLongBits(rating));
        h *= 1000003;
        h ^= votes;
        h *= 1000003;
        h ^= numberOfViews;
        h *= 1000003;
        h ^= (int) ((lastVisitTime >>> 32) ^ lastVisitTime);
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= anonymousUser ? 1231 : 1237;
        h *= 1000003;
        h ^= online ? 1231 : 1237;
        return h;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    /**
     * The boxed fields start null and record whether a setter was called, which a primitive could
     * not tell apart from 0 or false.
     */
    static final class Builder extends ViewerViewModel.Builder {
        private Long userId;
        private Profile.Gender gender;
        private Double rating;
        private Integer numberOfViews;
        private String avatarUrl;
        private Integer votes;
        private Boolean online;
        private String userInfo;
        private Long lastVisitTime;
        private Boolean anonymousUser;

        @Override
        public ViewerViewModel.Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public ViewerViewModel.Builder setLastVisitTime(long value) {
            this.lastVisitTime = value;
            return this;
        }

        @Override
        public ViewerViewModel.Builder setAnonymousUser(boolean value) {
            this.anonymousUser = value;
            return this;
        }

        @Override
        public ViewerViewModel.Builder setOnline(boolean value) {
            this.online = value;
            return this;
        }

        @Override
        public ViewerViewModel.Builder setGender(Profile.Gender gender) {
            // Rejects null at once with NullPointerException instead of waiting for build().
            if (gender == null) {
                throw new NullPointerException("Null gender");
            }
            this.gender = gender;
            return this;
        }

        @Override
        public ViewerViewModel.Builder setVotes(int votes) {
            this.votes = votes;
            return this;
        }

        /**
         * No null check: avatar URL and user info are optional.
         */
        @Override
        public ViewerViewModel.Builder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        @Override
        public ViewerViewModel.Builder setUserInfo(String userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        @Override
        public ViewerViewModel.Builder setNumberOfViews(int numberOfViews) {
            this.numberOfViews = numberOfViews;
            return this;
        }

        @Override
        public ViewerViewModel.Builder setRating(double rating) {
            this.rating = rating;
            return this;
        }

        @Override
        public ViewerViewModel build() {
            // Collects the name of every unset required field so that one exception lists them
            // all. For example, unset rating and online give "Missing required properties: rating
            // isOnline".
            String missing = "";
            if (this.userId == null) {
                missing += " userId";
            }
            if (this.gender == null) {
                missing += " gender";
            }
            if (this.rating == null) {
                missing += " rating";
            }
            if (this.votes == null) {
                missing += " votes";
            }
            if (this.numberOfViews == null) {
                missing += " numberOfViews";
            }
            if (this.lastVisitTime == null) {
                missing += " lastVisitTime";
            }
            if (this.anonymousUser == null) {
                missing += " anonymousUser";
            }
            if (this.online == null) {
                missing += " isOnline";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing here cannot throw, because the checks above ensure that every boxed field
            // is set.
            return new ViewerViewModelImpl(
                    this.userId,
                    this.avatarUrl,
                    this.userInfo,
                    this.gender,
                    this.rating,
                    this.votes,
                    this.numberOfViews,
                    this.lastVisitTime,
                    this.anonymousUser,
                    this.online);
        }
    }

    /**
     * Prints every field, labelling online as isOnline to match the getter.
     */
    @Override
    public String toString() {
        return "ViewerViewModel{" +
                "userId=" + userId +
                ", avatarUrl=" + avatarUrl +
                ", userInfo=" + userInfo +
                ", gender=" + gender +
                ", rating=" + rating +
                ", votes=" + votes +
                ", numberOfViews=" + numberOfViews +
                ", lastVisitTime=" + lastVisitTime +
                ", anonymousUser=" + anonymousUser +
                ", isOnline=" + online +
                "}";
    }
}
