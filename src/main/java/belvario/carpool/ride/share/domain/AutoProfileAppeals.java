/*
 * Holds three required AppealStatus values, avatar, info and profileDocument, returned by
 * getStatusA, getStatusB and getStatusC in that order. The constructor rejects null for each, so
 * equals and hashCode work on them without null guards. The nested builder gathers the three one
 * at a time, rejecting null in each setter, and build lists every unset one before creating a
 * ParcelableAppealStatuses. toBuilder preloads a builder from an existing value so a single status
 * can be replaced.
 */
package belvario.carpool.ride.share.domain;

abstract class AutoProfileAppeals extends AppealResult {

    private final AppealStatus avatar;
    private final AppealStatus info;
    private final AppealStatus profileDocument;

    AutoProfileAppeals(AppealStatus avatar, AppealStatus info, AppealStatus profileDocument) {
        if (avatar == null) {
            throw new NullPointerException("Null avatar");
        }
        this.avatar = avatar;
        if (info == null) {
            throw new NullPointerException("Null info");
        }
        this.info = info;
        if (profileDocument == null) {
            throw new NullPointerException("Null profileDocument");
        }
        this.profileDocument = profileDocument;
    }

    /**
     * Returns avatar appeal status.
     */
    @Override
    public AppealStatus getStatusA() {
        return avatar;
    }

    /**
     * Returns info appeal status.
     */
    @Override
    public AppealStatus getStatusB() {
        return info;
    }

    /**
     * Returns profileDocument appeal status.
     */
    @Override
    public AppealStatus getStatusC() {
        return profileDocument;
    }

    @Override
    public Builder toBuilder() {
        return new AutoProfileAppealsBuilder(this);
    }

    /**
     * Matches any AppealResult whose three getters return equal statuses, so only values count,
     * not the concrete class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AppealResult) {
            AppealResult that = (AppealResult) o;
            return avatar.equals(that.getStatusA())
                    && info.equals(that.getStatusB())
                    && profileDocument.equals(that.getStatusC());
        }
        return false;
    }

    /**
     * Same multiply-by-1000003-then-XOR scheme as the profile hash, applied to the three statuses
     * in equals order.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= avatar.hashCode();
        h *= 1000003;
        h ^= info.hashCode();
        h *= 1000003;
        h ^= profileDocument.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ProfileAppeals{avatar=" + avatar + ", info=" + info + ", profileDocument=" + profileDocument + "}";
    }

    static final class AutoProfileAppealsBuilder extends Builder {

        private AppealStatus avatar;
        private AppealStatus info;
        private AppealStatus profileDocument;

        AutoProfileAppealsBuilder() {
        }

        private AutoProfileAppealsBuilder(AppealResult source) {
            this.avatar = source.getStatusA();
            this.info = source.getStatusB();
            this.profileDocument = source.getStatusC();
        }

        /**
         * With only info unset the message is Missing required properties: info; a builder from
         * toBuilder always passes because its source's three statuses were checked at
         * construction.
         */
        @Override
        public AppealResult build() {
            String missing = "";
            if (this.avatar == null) {
                missing += " avatar";
            }
            if (this.info == null) {
                missing += " info";
            }
            if (this.profileDocument == null) {
                missing += " profileDocument";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableAppealStatuses(this.avatar, this.info, this.profileDocument);
        }

        /**
         * Setter letters map A to avatar, B to info and C to profileDocument, and each null
         * message uses the field name.
         */
        @Override
        public Builder setStatusA(AppealStatus statusA) {
            if (statusA == null) {
                throw new NullPointerException("Null avatar");
            }
            this.avatar = statusA;
            return this;
        }

        @Override
        public Builder setStatusB(AppealStatus statusB) {
            if (statusB == null) {
                throw new NullPointerException("Null info");
            }
            this.info = statusB;
            return this;
        }

        @Override
        public Builder setStatusC(AppealStatus statusC) {
            if (statusC == null) {
                throw new NullPointerException("Null profileDocument");
            }
            this.profileDocument = statusC;
            return this;
        }

    }

}
