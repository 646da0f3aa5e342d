/*
 * Holds the two required values of a car view model, a RideSearchParams and a
 * CarsEmptyView.Status, and bases equals, hashCode and toString on both.
 */
package belvario.carpool.ride.share.ui.widgets.viewmodel;

import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.ui.widgets.CarsEmptyView;

@SuppressWarnings("WeakerAccess")
abstract class CarViewModelData extends CarViewModel {

    private final RideSearchParams car;

    private final CarsEmptyView.Status emptyViewStatus;

    CarViewModelData(RideSearchParams car, CarsEmptyView.Status emptyViewStatus) {
        if (car == null) {
            throw new NullPointerException("Null car");
        }
        this.car = car;
        if (emptyViewStatus == null) {
            throw new NullPointerException("Null emptyViewStatus");
        }
        this.emptyViewStatus = emptyViewStatus;
    }

    @Override
    public RideSearchParams getCar() {
        return car;
    }

    @Override
    public CarsEmptyView.Status getEmptyViewStatus() {
        return emptyViewStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares any CarViewModel through its getters; equality of the search parameters is left
        // to RideSearchParams.equals.
        if (o instanceof CarViewModel) {
            CarViewModel that = (CarViewModel) o;
            return (this.car.equals(that.getCar()))
                 && (this.emptyViewStatus.equals(that.getEmptyViewStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds both hashes in the same order as equals: (1 * 1000003) XOR the car hash, then
        // times 1000003 XOR the status hash, with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= car.hashCode();
        h *= 1000003;
        h ^= emptyViewStatus.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "CarViewModel{"
                + "car=" + car + ", "
                + "emptyViewStatus=" + emptyViewStatus
                + "}";
    }
}
