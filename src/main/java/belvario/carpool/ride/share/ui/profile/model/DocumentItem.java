/*
 * Describes one identity-document row of a profile as a document Type, an optional appeal status
 * and a VerificationStatus, all made through create. Each Type carries the Android resource ids a
 * view needs for the row: a name, an icon, and one text each for the verified, pending and
 * declined outcomes. A renderer can therefore read the text for a status off the Type itself.
 */
package belvario.carpool.ride.share.ui.profile.model;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.AppealStatus;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DocumentItem {

    /**
     * Values pass straight to the value class, so a null type or status throws
     * NullPointerException here, while a null appeal status is kept.
     */
    public static DocumentItem create(Type type, AppealStatus appealStatus, VerificationStatus status) {
        return new AutoValue_DocumentItem(type, appealStatus, status);
    }

    public abstract Type getType();

    /**
     * null means that not appeal process
     */
    public abstract AppealStatus getAppealStatus();

    public abstract VerificationStatus getVerificationStatus();

    public enum Type {
        UNVERIFIED_PROFILE(R.string.doc_passport_and_licence, R.drawable.ic_verified_passport,
                R.string.social_status_verified, R.string.social_status_pending, R.string.social_status_declined),
        PASSPORT(R.string.doc_passport, R.drawable.ic_verified_passport,
                R.string.social_status_verified_male, R.string.social_status_pending, R.string.social_status_declined_male),
        DRIVER_LICENCE(R.string.doc_driver_licence, R.drawable.ic_verified_dr_licence,
                R.string.social_status_verified_neuter, R.string.social_status_pending_neuter, R.string.social_status_declined_neuter),
        /**
         * The status text resources are the same as UNVERIFIED_PROFILE's. Its name slot holds the
         * row's icon drawable, which DocumentItemMapper's social row reads; that row's title is
         * profile_social_verification_title.
         */
        SOCIAL_VERIFICATION(R.drawable.ic_social_verification, R.drawable.ic_verified_social,
                R.string.social_status_verified, R.string.social_status_pending, R.string.social_status_declined);

        private final int nameRes;
        private final int iconRes;
        private final int verifiedRes;
        private final int pendingRes;
        private final int declinedRes;

        /**
         * Argument order is name, icon, then the verified, pending and declined texts; every id is
         * a plain int, so swapping two of them still compiles but shows the wrong resource.
         */
        Type(int nameRes, int iconRes, int verifiedRes, int pendingRes, int declinedRes) {
            this.nameRes = nameRes;
            this.iconRes = iconRes;
            this.verifiedRes = verifiedRes;
            this.pendingRes = pendingRes;
            this.declinedRes = declinedRes;
        }

        public int getNameRes() {
            return nameRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getVerifiedRes() {
            return verifiedRes;
        }

        public int getPendingRes() {
            return pendingRes;
        }

        public int getDeclinedRes() {
            return declinedRes;
        }
    }

    /**
     * Four outcomes, while Type holds texts under only three names: verified, pending and
     * declined.
     */
    public enum VerificationStatus {
        VERIFIED, PENDING, FAILED, NOT_VERIFIED
    }
}
