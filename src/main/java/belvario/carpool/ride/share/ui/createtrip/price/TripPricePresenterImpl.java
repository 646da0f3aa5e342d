/*
 * Drives the trip price screen on top of PricePresenterImpl. Each user action builds an Rx chain
 * on the interactor. The chain shows a price in the view as a side effect inside flatMap, then
 * maps that price to a price volume, and the volume recolours either the whole-trip price or one
 * stop row. Every subscription goes through addSubscription, so clearSubscriptions cancels them
 * together. onCreate wires the price-override result to the router, and showTrip binds one volume
 * subscription per stop.
 */
package belvario.carpool.ride.share.ui.createtrip.price;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter.ObservablePresenter;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPriceInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;
import belvario.carpool.ride.share.ui.createtrip.firststep.price.PricePresenterImpl;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Presenter: Trip price
 */
public class TripPricePresenterImpl extends PricePresenterImpl<TripPricePresenter.TripPriceView> implements TripPricePresenter {
    /**
     * Used only in onCreate, where it is handed to the subscriber for the price-override result.
     */
    private final Router navigator;
    /**
     * Read only for its edit-mode flag in showTripDetails.
     */
    private final TripEditState tripDetails;

    TripPricePresenterImpl(TripPricePresenter.TripPriceView view, CreateTripPriceInteractor interactor, Router navigator,
                        ExceptionHandler errorHandler, AnalyticsTracker tracker, PriceEvents tripViewAnalyticsFactory,
                        TripEditState tripDetails) {
        super(view, interactor, errorHandler, tracker, tripViewAnalyticsFactory);
        this.tripDetails = tripDetails;
        this.navigator = navigator;
    }

    private void showTripDetails() {
        // The continue action is visible exactly when the trip is in edit mode, and hidden
        // otherwise.
        getView().setContinueVisible(tripDetails.getEditMode());
    }

    private void bindPriceItems(List<TripPoint> pointList) {
        // The loop index doubles as the row position, so stop i is coloured in row i. For example,
        // a trip with three stops produces three subscriptions, for positions 0, 1 and 2.
        for (int index = 0; index < pointList.size(); index++) {
            TripPoint point = pointList.get(index);
            // These subscriptions are added to the shared set and stay there until
            // clearSubscriptions runs, for example from onTripPointRemoved.
            addSubscription(getInteractor().getPriceVolume(point.getPrice()).subscribe(new PriceVolumeObserver(index)));
        }
    }

    /**
     * Observer bound to one row position. It turns each emitted volume into a colour call on the
     * view for that row only.
     */
    private class PriceVolumeObserver extends ObservablePresenter<Price.PriceVolume> {
        private final int position;

        private PriceVolumeObserver(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onNext(Price.PriceVolume priceVolume) {
            // Only LOW and HIGH have dedicated styles. Any other volume value falls through to the
            // normal style.
            switch (priceVolume) {
                case LOW:
                    getView().setPointLow(position);
                    break;
                case HIGH:
                    getView().setPointRed(position);
                    break;
                default:
                    getView().setPointNormal(position);
                    break;
            }
        }

    }

    @Override
    public void onTripPointRemoved(){
        // Cancels every subscription collected so far, including the per-stop bindings and any
        // price load still pending. Nothing is re-subscribed here.
        clearSubscriptions();
    }
    @Override
    public void loadPriceAndVolume() {
        // The event is tracked before the chain is built, so it is recorded even when no price is
        // emitted afterwards.
        getTracker().track(getTrackerFactory().raisePriceTotal());
        Observable<Price.PriceVolume> priceObservable = getInteractor().isPriceCheckEnabled()
                .flatMap(new Func1<Boolean, Observable<Price>>() {
                    @Override
                    public Observable<Price> call(Boolean isEnabled) {
                        // When the flag is true, the view shows the no-price state and the chain
                        // completes empty, so neither the second flatMap nor VolumeSubscriber
                        // receives a value. The minimum price is fetched only when the flag is
                        // false.
                        if (isEnabled) {
                            getView().showNoPrice();
                            return Observable.empty();
                        } else {
                            return getInteractor().getMinPrice();
                        }
                    }
                })
                .flatMap(new Func1<Price, Observable<Price.PriceVolume>>() {
                    @Override
                    public Observable<Price.PriceVolume> call(Price price) {
                        // The price is shown before its volume is looked up, so the view displays
                        // it even if the volume lookup later fails.
                        getView().showPrice(price);
                        return getInteractor().getPriceVolume(price);
                    }
                });
        addSubscription(priceObservable.subscribe(new VolumeSubscriber()));
    }

    @Override
    public void reloadPrice() {
        // Same chain as loadPriceAndVolume, but without the flag check and without tracking. The
        // minimum price is always fetched.
        final Observable<Price.PriceVolume> priceObservable = getInteractor().getMinPrice()
                .flatMap(new Func1<Price, Observable<Price.PriceVolume>>() {
                    @Override
                    public Observable<Price.PriceVolume> call(Price price) {
                        getView().showPrice(price);
                        return getInteractor().getPriceVolume(price);
                    }
                });
        addSubscription(priceObservable.subscribe(new VolumeSubscriber()));
    }

    @Override
    public void loadPreviousPrice() {
        getTracker().track(getTrackerFactory().descentPriceTotal());
        // Mirrors reloadPrice, but starts from the maximum price and tracks a total-descent event
        // first.
        final Observable<Price.PriceVolume> priceObservable = getInteractor().getMaxPrice()
                .flatMap(new Func1<Price, Observable<Price.PriceVolume>>() {
                    @Override
                    public Observable<Price.PriceVolume> call(Price price) {
                        getView().showPrice(price);
                        return getInteractor().getPriceVolume(price);
                    }
                });
        addSubscription(priceObservable.subscribe(new VolumeSubscriber()));
    }

    @Override
    public void onPriceChanged(int pointPosition, Price price) {
        // Fetches no new price. It only evaluates the volume of the given price and colours the
        // row at pointPosition.
        final Observable<Price.PriceVolume> priceObservable = getInteractor().getPriceVolume(price);
        addSubscription(priceObservable.subscribe(new PriceVolumeObserver(pointPosition)));
    }

    @Override
    public void onIncrease(final int position) {
        getTracker().track(getTrackerFactory().raisePricePartial(position));
        Observable<Price.PriceVolume> priceObservable = getInteractor().isSeatAvailable(position)
                .flatMap(new Func1<Boolean, Observable<Price>>() {
                    @Override
                    public Observable<Price> call(Boolean isSeatAvailable) {
                        // If a seat is available, the chain opens the edit dialog for this row and
                        // emits nothing. Otherwise it fetches the stop price, writes it into the
                        // row and colours the row by its volume.
                        if (isSeatAvailable) {
                            getView().showEditDialog(position);
                            return Observable.empty();
                        } else {
                            return getInteractor().getPriceForStop(position);
                        }
                    }
                })
                .flatMap(new Func1<Price, Observable<Price.PriceVolume>>() {
                    @Override
                    public Observable<Price.PriceVolume> call(Price price) {
                        getView().updatePrice(price, position);
                        return getInteractor().getPriceVolume(price);
                    }
                });
        addSubscription(priceObservable.subscribe(new PriceVolumeObserver(position)));
    }

    @Override
    public void onTripPointEdited(final int pointPosition) {
        // Equivalent to the unavailable-seat branch of onIncrease, without tracking or a seat
        // check.
        final Observable<Price.PriceVolume> priceObservable = getInteractor().getPriceForStop(pointPosition)
                .flatMap(new Func1<Price, Observable<Price.PriceVolume>>() {
                    @Override
                    public Observable<Price.PriceVolume> call(Price price) {
                        getView().updatePrice(price, pointPosition);
                        return getInteractor().getPriceVolume(price);
                    }
                });
        addSubscription(priceObservable.subscribe(new PriceVolumeObserver(pointPosition)));
    }

    @Override
    public void onDecrease(final int position) {
        getTracker().track(getTrackerFactory().descentPricePartial(position));
        // Unlike onIncrease and onTripPointEdited, the price here comes from getPriceForSeat
        // rather than getPriceForStop.
        final Observable<Price.PriceVolume> priceObservable = getInteractor().getPriceForSeat(position)
                .flatMap(new Func1<Price, Observable<Price.PriceVolume>>() {
                    @Override
                    public Observable<Price.PriceVolume> call(Price price) {
                        getView().updatePrice(price, position);
                        return getInteractor().getPriceVolume(price);
                    }
                });
        addSubscription(priceObservable.subscribe(new PriceVolumeObserver(position)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The override subscription is added after the base class's onCreate and before the
        // continue visibility is applied.
        addSubscription(getInteractor().hasPriceOverride().subscribe(new TripPriceResultSubscriber(navigator)));
        showTripDetails();
    }

    @Override
    protected void showTrip(TripOffer tripOffer) {
        // The base class handles the trip first, then the per-stop rows are bound.
        super.showTrip(tripOffer);

        final List<TripPoint> pointList = tripOffer.stops();
        // The header is shown only for more than two stops. For example, three stops show it and
        // two stops hide it.
        getView().setHeaderVisible(pointList.size() > 2);
        bindPriceItems(pointList);
    }
}
