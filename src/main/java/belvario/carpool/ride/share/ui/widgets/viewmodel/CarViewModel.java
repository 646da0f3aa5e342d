/*
 * Pairs a RideSearchParams with an empty-view status; create builds a CarValue, whose constructor
 * rejects null for either argument.
 */
package belvario.carpool.ride.share.ui.widgets.viewmodel;

import android.os.Parcelable;

import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.ui.widgets.CarsEmptyView;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CarViewModel implements Parcelable {

    public static CarViewModel create(RideSearchParams car, CarsEmptyView.Status status) {
        return new CarValue(car, status);
    }

    public abstract RideSearchParams getCar();

    public abstract CarsEmptyView.Status getEmptyViewStatus();
}
