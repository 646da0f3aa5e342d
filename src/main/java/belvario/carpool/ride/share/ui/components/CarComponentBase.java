/*
 * Abstract Parcelable base whose subclasses build a ListScreenPresenter from a context, a
 * ComponentCallback and an ExceptionHandler.
 */
package belvario.carpool.ride.share.ui.components;

import android.content.Context;
import android.os.Parcelable;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;

public abstract class CarComponentBase<P> implements Parcelable {

    /**
     * Parcelable's methods are left abstract too, so subclasses must implement them.
     */
    public abstract ListScreenPresenter createPresenter(final Context context,
            final ListScreenPresenter.ComponentCallback callback,
            final ExceptionHandler exceptionHandler);
}
