/*
 * Navigates on the outcome of a Boolean stream. False goes back one step, true does nothing, and
 * an error returns to the root.
 */
package belvario.carpool.ride.share.ui.createtrip.price;

import belvario.carpool.ride.share.navigation.Router;

import rx.Observer;

public class TripPriceResultSubscriber implements Observer<Boolean> {

    private final Router navigator;

    public TripPriceResultSubscriber(Router navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        navigator.backToRoot();
    }

    public void handleResult(Boolean result) {
        // A null result throws NullPointerException when it is unboxed here.
        if (!result) {
            navigator.back();
        }
    }

    @Override
    public void onNext(Boolean aBoolean) {
        handleResult(aBoolean);
    }
}
