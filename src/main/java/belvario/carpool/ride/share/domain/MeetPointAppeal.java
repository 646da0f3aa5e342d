/*
 * Pairs a long location id with a required AppealStatus behind the MeetPointAppealStatus
 * accessors, with value-based equals, hashCode and toString over those two fields.
 */
package belvario.carpool.ride.share.domain;

abstract class MeetPointAppeal extends MeetPointAppealStatus {

	MeetPointAppeal (final long locationId, final AppealStatus status) {
		this.locationId = locationId;
		if (status == null) {
			throw new NullPointerException("Null status");
		}
		this.status = status;
	}

	private final long locationId;

	@Override
	public long id() {
		return locationId;
	}

	private final AppealStatus status;

	@Override
	public AppealStatus status() {
		return status;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof MeetPointAppealStatus) {
			MeetPointAppealStatus that = (MeetPointAppealStatus) o;
			// Equal to any MeetPointAppealStatus with the same id() and status(); the hash folds the long
			// id as Long.hashCode does.
			return this.locationId == that.id()
				&& this.status.equals(that.status());
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		// Worked example: for locationId 5 the fold is 5, so after this step h is 1000003 ^ 5 =
		// 1000006, before the next multiply.
		h ^= (int) ((this.locationId >>> 32) ^ this.locationId);
		h *= 1000003;
		h ^= this.status.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "MeetPointAppeal{"
			+ "locationId=" + locationId + ", "
			+ "status=" + status
			+ "}";
	}
}
