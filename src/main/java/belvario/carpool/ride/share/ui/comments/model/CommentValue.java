/*
 * Holds the shared implementation behind Comment: final fields, accessors, value-based equals,
 * hashCode and toString, and the builder that checks and assembles values. The builder keeps each
 * property in a boxed field whose null means "not set". build() checks all required properties at
 * once and then creates the Parcelable subclass CommentViewModel, and toBuilder() copies an
 * existing comment back into a builder. Null checks in both the setters and the constructor keep
 * NonNull fields non-null however an instance is made.
 */
package belvario.carpool.ride.share.ui.comments.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripComment;

abstract class CommentValue extends Comment {

    /**
     * Checks the NonNull arguments in parameter order and throws NullPointerException naming the
     * first null one. replyUserName is stored without a check because it may be null, and
     * primitive arguments cannot be null.
     */
    CommentValue(long commentId, @NonNull String avatarUrl, @NonNull String name, long userId, @NonNull Profile.Gender gender, @NonNull TripComment.Role role, long time, @NonNull String text, @Nullable String replyUserName, @NonNull TripComment.ModificationStatus status, boolean fromDescription, boolean isComplainEnabled, boolean isOnline) {
        this.commentId = commentId;
        if (avatarUrl == null) {
            throw new NullPointerException("Null avatarUrl");
        } else {
            this.avatarUrl = avatarUrl;
            if (name == null) {
                throw new NullPointerException("Null name");
            } else {
                this.name = name;
                this.userId = userId;
                if (gender == null) {
                    throw new NullPointerException("Null gender");
                } else {
                    this.gender = gender;
                    if (role == null) {
                        throw new NullPointerException("Null role");
                    } else {
                        this.role = role;
                        this.time = time;
                        if (text == null) {
                            throw new NullPointerException("Null text");
                        } else {
                            this.text = text;
                            this.replyUserName = replyUserName;
                            if (status == null) {
                                throw new NullPointerException("Null status");
                            } else {
                                this.status = status;
                                this.fromDescription = fromDescription;
                                this.isComplainEnabled = isComplainEnabled;
                                this.isOnline = isOnline;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * All fields are final and set once in the constructor, so an instance never changes after
     * build(). A changed value needs a new instance through toBuilder().
     */
    private final long commentId;
    @NonNull private final String avatarUrl;
    @NonNull private final String name;
    private final long userId;
    @NonNull private final Profile.Gender gender;
    @NonNull private final TripComment.Role role;
    private final long time;
    @NonNull private final String text;
    @Nullable private final String replyUserName;
    @NonNull private final TripComment.ModificationStatus status;
    private final boolean fromDescription;
    private final boolean isComplainEnabled;
    private final boolean isOnline;

    @Override
    public long getCommentId() {
        return commentId;
    }

    @Override
    @NonNull
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @NonNull
    @Override
    public Profile.Gender getGender() {
        return gender;
    }

    @Override
    public long getTime() {
        return time;
    }

    @NonNull
    @Override
    public String getText() {
        return text;
    }

    @NonNull
    @Override
    public TripComment.Role getRole() {
        return role;
    }

    @Nullable
    @Override
    public String getReplyUserName() {
        return replyUserName;
    }

    @NonNull
    @Override
    public TripComment.ModificationStatus getStatus() {
        return status;
    }

    @Override
    public boolean isFromDescription() {
        return fromDescription;
    }

    @Override
    public boolean isComplainEnabled() {
        return isComplainEnabled;
    }

    @Override
    public Builder toBuilder() {
        // The new builder holds a copy of every value, so setters on it leave this comment
        // unchanged.
        return new CommentValueBuilder(this);
    }

    /**
     * Prints every field, including a null replyUserName. The prefix is the name of the concrete
     * subclass CommentViewModel.
     */
    public String toString() {
        return "CommentViewModel{commentId=" + this.commentId + ", avatarUrl=" + this.avatarUrl + ", name=" + this.name + ", userId=" + this.userId + ", gender=" + this.gender + ", role=" + this.role + ", time=" + this.time + ", text=" + this.text + ", replyUserName=" + this.replyUserName + ", status=" + this.status + ", fromDescription=" + this.fromDescription + ", isComplainEnabled=" + this.isComplainEnabled + ", isOnline=" + this.isOnline + "}";
    }

    /**
     * Compares against any Comment through its accessors, not only against CommentValue, so
     * equality rests on values alone and all thirteen properties must match.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof Comment) {
                Comment that = (Comment) o;
                // replyUserName is the one nullable property, hence its null-aware comparison. The
                // other object fields are never null after construction, so calling equals on them
                // cannot throw.
                if (this.commentId == that.getCommentId() && this.avatarUrl.equals(that.getAvatarUrl()) && this.name.equals(that.name()) && this.userId == that.getUserId() && this.gender.equals(that.getGender()) && this.role.equals(that.getRole()) && this.time == that.getTime() && this.text.equals(that.getText()) && (this.replyUserName == null ? that.getReplyUserName() == null : this.replyUserName.equals(that.getReplyUserName())) && this.status.equals(that.getStatus()) && this.fromDescription == that.isFromDescription() && this.isComplainEnabled == that.isComplainEnabled() && this.isOnline == that.isOnline()) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Folds every property that equals uses into one int: the running value is multiplied by
     * 1000003, then the next field's hash is XORed in, so equal comments hash the same. A new
     * property must be added here and in equals alike.
     */
    public int hashCode() {
        int h1 = 1;
        h1 *= 1000003;
        // A long is reduced to an int by XORing its high and low 32 bits. commentId 1 gives 0 ^ 1
        // = 1, and 4294967297 gives 1 ^ 4294967297 = 4294967296, which truncates to int 0.
        h1 ^= (int) (commentId >>> 32 ^ commentId);
        h1 *= 1000003;
        h1 ^= avatarUrl.hashCode();
        h1 *= 1000003;
        h1 ^= name.hashCode();
        h1 *= 1000003;
        h1 ^= (int) (userId >>> 32 ^ userId);
        h1 *= 1000003;
        h1 ^= gender.hashCode();
        h1 *= 1000003;
        h1 ^= role.hashCode();
        h1 *= 1000003;
        h1 ^= (int) (time >>> 32 ^ time);
        h1 *= 1000003;
        h1 ^= text.hashCode();
        h1 *= 1000003;
        // A null replyUserName adds 0.
        h1 ^= replyUserName == null ? 0 : replyUserName.hashCode();
        h1 *= 1000003;
        h1 ^= status.hashCode();
        h1 *= 1000003;
        // Booleans map to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        h1 ^= fromDescription ? 1231 : 1237;
        h1 *= 1000003;
        h1 ^= isComplainEnabled ? 1231 : 1237;
        h1 *= 1000003;
        h1 ^= isOnline ? 1231 : 1237;
        return h1;
    }

    @NonNull
    @Override
    public String name() {
        return name;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    @Override
    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Mutable builder whose boxed fields tell a property never set (null) apart from one set to 0
     * or false.
     */
    static final class CommentValueBuilder extends Builder {
        private Long commentId;
        private String avatarUrl;
        private String name;
        private Long userId;
        private Profile.Gender gender;
        private TripComment.Role role;
        private Long time;
        private String text;
        private String replyUserName;
        private TripComment.ModificationStatus status;
        private Boolean fromDescription;
        private Boolean isComplainEnabled;
        private Boolean isOnline;

        /**
         * Starts with nothing set. Comment.builder() then applies the defaults.
         */
        CommentValueBuilder() {
        }

        /**
         * Copies all thirteen values, so build() succeeds without further setters. toBuilder()
         * uses this.
         */
        private CommentValueBuilder(Comment source) {
            this.commentId = source.getCommentId();
            this.avatarUrl = source.getAvatarUrl();
            this.name = source.name();
            this.userId = source.getUserId();
            this.gender = source.getGender();
            this.role = source.getRole();
            this.time = source.getTime();
            this.text = source.getText();
            this.replyUserName = source.getReplyUserName();
            this.status = source.getStatus();
            this.fromDescription = source.isFromDescription();
            this.isComplainEnabled = source.isComplainEnabled();
            this.isOnline = source.isOnline();
        }

        @Override
        public Builder setCommentId(long commentId) {
            this.commentId = commentId;
            return this;
        }

        @Override
        public Builder setAvatarUrl(String avatarUrl) {
            // Null is rejected here at once, so at build() a null field can only mean a property
            // that was never set.
            if (avatarUrl == null) {
                throw new NullPointerException("Null avatarUrl");
            } else {
                this.avatarUrl = avatarUrl;
                return this;
            }
        }

        @Override
        public Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            } else {
                this.name = name;
                return this;
            }
        }

        @Override
        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public Builder setGender(Profile.Gender gender) {
            if (gender == null) {
                throw new NullPointerException("Null gender");
            } else {
                this.gender = gender;
                return this;
            }
        }

        @Override
        public Builder setRole(TripComment.Role role) {
            if (role == null) {
                throw new NullPointerException("Null role");
            } else {
                this.role = role;
                return this;
            }
        }

        @Override
        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        @Override
        public Builder setText(String text) {
            if (text == null) {
                throw new NullPointerException("Null text");
            } else {
                this.text = text;
                return this;
            }
        }

        @Override
        public Builder setReplyUserName(@Nullable String replyUserName) {
            this.replyUserName = replyUserName;
            return this;
        }

        @Override
        public Builder setStatus(TripComment.ModificationStatus status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            } else {
                this.status = status;
                return this;
            }
        }

        @Override
        public Builder setFromDescription(boolean fromDescription) {
            this.fromDescription = fromDescription;
            return this;
        }

        @Override
        public Builder setIsComplainEnabled(boolean isComplainEnabled) {
            this.isComplainEnabled = isComplainEnabled;
            return this;
        }

        @Override
        public Builder setIsOnline(boolean isOnline) {
            this.isOnline = isOnline;
            return this;
        }

        @Override
        public Comment build() {
            // Collects the name of every unset required property so that one exception reports
            // them all. replyUserName is not required. Starting from Comment.builder() with no
            // setters, the message is "Missing required properties: avatarUrl name text".
            String missing = "";
            if (this.commentId == null) {
                missing = missing + " commentId";
            }

            if (this.avatarUrl == null) {
                missing = missing + " avatarUrl";
            }

            if (this.name == null) {
                missing = missing + " name";
            }

            if (this.userId == null) {
                missing = missing + " userId";
            }

            if (this.gender == null) {
                missing = missing + " gender";
            }

            if (this.role == null) {
                missing = missing + " role";
            }

            if (this.time == null) {
                missing = missing + " time";
            }

            if (this.text == null) {
                missing = missing + " text";
            }

            if (this.status == null) {
                missing = missing + " status";
            }

            if (this.fromDescription == null) {
                missing = missing + " fromDescription";
            }

            if (this.isComplainEnabled == null) {
                missing = missing + " isComplainEnabled";
            }

            if (this.isOnline == null) {
                missing = missing + " isOnline";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // The Long and Boolean fields are unboxed only after each has passed the checks
                // above. The result is the Parcelable CommentViewModel.
                return new CommentViewModel(this.commentId, this.avatarUrl, this.name, this.userId, this.gender, this.role, this.time, this.text, this.replyUserName, this.status, this.fromDescription, this.isComplainEnabled, this.isOnline);
            }
        }
    }
}
