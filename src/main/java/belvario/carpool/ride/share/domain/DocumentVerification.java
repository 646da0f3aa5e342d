/*
 * Parcelable pair of DocumentStatus values for the front and back, with checks for whether either
 * side is verified or pending.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DocumentVerification implements Parcelable {
    /**
     * Both sides start at NONE, so hasVerified and hasPending both return false for this instance.
     */
    public static final DocumentVerification DEFAULT = of(DocumentStatus.NONE, DocumentStatus.NONE);

    public abstract DocumentStatus getFrontStatus();

    public abstract DocumentStatus getBackStatus();

    public static DocumentVerification of(DocumentStatus frontStatus, DocumentStatus backStatus) {
        return new ParcelableDocumentStatuses(frontStatus, backStatus);
    }

    /**
     * True when at least one side is VERIFIED; with front VERIFIED and back PENDING, this and
     * hasPending both return true.
     */
    public boolean hasVerified() {
        return getFrontStatus() == DocumentStatus.VERIFIED || getBackStatus() == DocumentStatus.VERIFIED;
    }

    public boolean hasPending() {
        return getFrontStatus() == DocumentStatus.PENDING || getBackStatus() == DocumentStatus.PENDING;
    }
}
