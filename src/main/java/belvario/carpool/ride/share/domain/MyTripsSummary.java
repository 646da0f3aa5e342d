/*
 * Pairs a passenger ReadStatus and a driver ReadStatus behind the EndpointPair accessors first()
 * and second(), both required, with value-based equals, hashCode and toString.
 */
package belvario.carpool.ride.share.domain;

abstract class MyTripsSummary extends EndpointPair {

	MyTripsSummary (final ReadStatus passengerSummary, final ReadStatus driverSummary) {
		if (passengerSummary == null) {
			throw new NullPointerException("Null passengerSummary");
		}
		this.passengerSummary = passengerSummary;
		if (driverSummary == null) {
			throw new NullPointerException("Null driverSummary");
		}
		this.driverSummary = driverSummary;
	}

	private final ReadStatus passengerSummary;

	@Override
	public ReadStatus first() {
		return passengerSummary;
	}

	private final ReadStatus driverSummary;

	@Override
	public ReadStatus second() {
		return driverSummary;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof EndpointPair) {
			// Matches any EndpointPair with equal first() and second(); position counts, so
			// swapping the passenger and driver values gives an unequal pair unless the two
			// summaries are themselves equal.
			EndpointPair that = (EndpointPair) o;
			return this.passengerSummary.equals(that.first())
				&& this.driverSummary.equals(that.second());
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= this.passengerSummary.hashCode();
		h *= 1000003;
		h ^= this.driverSummary.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "MyTripsSummary{"
			+ "passengerSummary=" + passengerSummary + ", "
			+ "driverSummary=" + driverSummary
			+ "}";
	}
}
