/*
 * Verification state of a document; isVerifiedOrPending groups VERIFIED and PENDING.
 */
package belvario.carpool.ride.share.domain;

public enum DocumentStatus {
	VERIFIED,
	FAILED,
	PENDING,
	NOT_VERIFIED,
	NONE;

	public boolean isVerifiedOrPending() {
		return this == VERIFIED || this == PENDING;
	}
}
