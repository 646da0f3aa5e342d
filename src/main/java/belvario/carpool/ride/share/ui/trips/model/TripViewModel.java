/*
 * Immutable list row holding one trip's display data, filled by TripViewModelMapper from a trip
 * record. isSameItem matches rows by tripId alone, while equals and hashCode cover every field. So
 * two instances can be the same item yet unequal, for example when only the price changes.
 */
package belvario.carpool.ride.share.ui.trips.model;

import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOptions;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.widgets.PickerState;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class TripViewModel extends ListItem {

    /**
     * Row identity and the only field that isSameItem compares.
     */
    private final long tripId;
    private final PickerState routeViewParams;
    private final Location fromLocation, toLocation;
    /**
     * Either value may be Long.MIN_VALUE when TripViewModelMapper found the stop index at or past
     * the end of the stop list.
     */
    private final long departureTime, arrivalTime;
    /**
     * Filled by TripViewModelMapper from the record's booked seat count.
     */
    private final int seatsAvailable;
    private final DriverInfo driver;
    private final DocumentVerification driverDocuments;
    private final TripSettings tripSettings;
    private final TripOptions paymentOptions;
    private final Price price;
    /**
     * Filled by TripViewModelMapper from isReviewed(). It counts in equals and hashCode but not in
     * isSameItem.
     */
    private final boolean isUnoptimal;

    public TripViewModel(
            long tripId,
            PickerState routeViewParams,
            Location fromLocation,
            Location toLocation,
            long departureTime,
            long arrivalTime,
            int seatsAvailable,
            DriverInfo driver,
            DocumentVerification driverDocuments,
            TripSettings tripSettings,
            TripOptions paymentOptions,
            Price price,
            boolean isUnoptimal) {
        // Stores each argument as given. Reference fields may be null, and equals, hashCode and
        // toString all handle null.
        this.tripId = tripId;
        this.routeViewParams = routeViewParams;
        this.fromLocation = fromLocation;
        this.toLocation = toLocation;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.seatsAvailable = seatsAvailable;
        this.driver = driver;
        this.driverDocuments = driverDocuments;
        this.tripSettings = tripSettings;
        this.paymentOptions = paymentOptions;
        this.price = price;
        this.isUnoptimal = isUnoptimal;
    }

    public Location getFromLocation() {
        return fromLocation;
    }

    public Location getToLocation() {
        return toLocation;
    }

    public DocumentVerification getDriverDocuments() {
        return driverDocuments;
    }

    public TripSettings getTripSettings() {
        return tripSettings;
    }

    public DriverInfo getDriver() {
        return driver;
    }

    public int getSeatsAvailable() {
        return seatsAvailable;
    }

    public TripOptions getPaymentOptions() {
        return paymentOptions;
    }

    public Price getPrice() {
        return price;
    }

    public PickerState getRouteViewParams() {
        return routeViewParams;
    }

    public long getDepartureTime() {
        return departureTime;
    }

    public long getArrivalTime() {
        return arrivalTime;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        // Matches rows by tripId only, within exactly the same class. Two trips with id 7 are the
        // same item even if their price or times differ.
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        TripViewModel that = (TripViewModel) other;
        return tripId == that.getTripId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TripViewModel that = (TripViewModel) o;

        if (tripId != that.tripId) {
            return false;
        }
        if (departureTime != that.departureTime) {
            return false;
        }
        if (arrivalTime != that.arrivalTime) {
            return false;
        }
        if (seatsAvailable != that.seatsAvailable) {
            return false;
        }
        if (isUnoptimal != that.isUnoptimal) {
            return false;
        }
        if (routeViewParams != null ? !routeViewParams.equals(that.routeViewParams) : that.routeViewParams != null) {
            return false;
        }
        if (fromLocation != null ? !fromLocation.equals(that.fromLocation) : that.fromLocation != null) {
            return false;
        }
        if (toLocation != null ? !toLocation.equals(that.toLocation) : that.toLocation != null) {
            return false;
        }
        if (driver != null ? !driver.equals(that.driver) : that.driver != null) {
            return false;
        }
        if (driverDocuments != null ? !driverDocuments.equals(that.driverDocuments) : that.driverDocuments != null) {
            return false;
        }
        if (tripSettings != null ? !tripSettings.equals(that.tripSettings) : that.tripSettings != null) {
            return false;
        }
        if (paymentOptions != null ? !paymentOptions.equals(that.paymentOptions) : that.paymentOptions != null) {
            return false;
        }
        return price != null ? price.equals(that.price) : that.price == null;

    }

    public long getTripId() {
        return tripId;
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination over every field that equals compares, so equal instances
        // get equal hashes. Each long is folded as value XOR (value >>> 32); for example, a tripId
        // of 7 starts the result at 7.
        int result = (int) (tripId ^ (tripId >>> 32));
        result = 31 * result + (routeViewParams != null ? routeViewParams.hashCode() : 0);
        result = 31 * result + (fromLocation != null ? fromLocation.hashCode() : 0);
        result = 31 * result + (toLocation != null ? toLocation.hashCode() : 0);
        // For the Long.MIN_VALUE fallback time, this term adds Integer.MIN_VALUE before the
        // multiply by 31 on the next field.
        result = 31 * result + (int) (departureTime ^ (departureTime >>> 32));
        result = 31 * result + (int) (arrivalTime ^ (arrivalTime >>> 32));
        result = 31 * result + seatsAvailable;
        result = 31 * result + (driver != null ? driver.hashCode() : 0);
        result = 31 * result + (driverDocuments != null ? driverDocuments.hashCode() : 0);
        result = 31 * result + (tripSettings != null ? tripSettings.hashCode() : 0);
        result = 31 * result + (paymentOptions != null ? paymentOptions.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        // The flag adds 1 for true and 0 for false.
        result = 31 * result + (isUnoptimal ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Includes every field, and null references print as "null".
        return "TripViewModel{" +
                "tripId=" + tripId +
                ", routeViewParams=" + routeViewParams +
                ", fromLocation=" + fromLocation +
                ", toLocation=" + toLocation +
                ", departureTime=" + departureTime +
                ", arrivalTime=" + arrivalTime +
                ", seatsAvailable=" + seatsAvailable +
                ", driver=" + driver +
                ", driverDocuments=" + driverDocuments +
                ", tripSettings=" + tripSettings +
                ", paymentOptions=" + paymentOptions +
                ", price=" + price +
                ", isUnoptimal=" + isUnoptimal +
                '}';
    }

    public boolean isUnoptimal() {
        return isUnoptimal;
    }
}
