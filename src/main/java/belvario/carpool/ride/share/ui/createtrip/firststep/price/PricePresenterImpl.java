/*
 * Loads the proposed price for a new trip and sorts it into a volume band for the screen. Each
 * load method subscribes to an interactor stream and pushes the price to the view as soon as it
 * arrives. It then asks the interactor for that price's volume, and a VolumeSubscriber turns the
 * volume into a high, medium or low display. Every subscription is registered with addSubscription
 * and uses a PriceErrorHandler, so network and server failures become matching error states on the
 * view. Two of the loads also record an analytics event before they subscribe.
 */
package belvario.carpool.ride.share.ui.createtrip.firststep.price;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPriceInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import rx.Observable;
import rx.functions.Func1;

public class PricePresenterImpl<View extends PricePresenter.PriceView> extends BasePresenter implements PricePresenter {
    private final AnalyticsTracker tracker;
    final View view;
    private final CreateTripPriceInteractor interactor;
    private final PriceEvents trackerFactory;


    public PricePresenterImpl(View view,
                              CreateTripPriceInteractor interactor,
                              ExceptionHandler handler,
                              AnalyticsTracker tracker,
                              PriceEvents trackerFactory) {
        super(handler);
        this.view = view;
        this.interactor = interactor;
        this.tracker = tracker;
        this.trackerFactory = trackerFactory;
    }

    public AnalyticsTracker getTracker() {
        return tracker;
    }

    @Override
    public void loadPrice() {
        // The spinner is turned off only in handleTrip or onErrorHook, so it stays visible until
        // the trip stream either emits or fails.
        view.showLoading(true);
        ObservablePresenter presenter = new ObservablePresenter<TripOffer>(new PriceErrorHandler()) {
            @Override
            protected void onErrorHook() {
                view.showLoading(false);
                view.showError(EmptyView.Type.SERVER_ERROR);
            }

            public void handleTrip(TripOffer trip) {
                view.showLoading(false);
                showTrip(trip);
            }

            @Override
            public void onNext(TripOffer trip) {
                handleTrip(trip);
            }
        };
        addSubscription(interactor.getTripInfo().subscribe((rx.Observer) presenter));
    }

    @Override
    public void loadPriceAndVolume() {
        tracker.track(trackerFactory.raisePriceTotal());

        // When the flag is false, the price for stop 1 is fetched. The empty result of the true
        // branch means the second flatMap and VolumeSubscriber never receive a value.
        addSubscription(interactor.isPriceCheckEnabled()
                .flatMap(new Func1<Boolean, Observable<Price>>() {
                    @Override
                    public Observable<Price> call(Boolean isEnabled) {
                        // With the check enabled no price is emitted, only the "no price" state is shown
                        if (isEnabled) {
                            view.showNoPrice();
                            return Observable.empty();
                        } else {
                            return interactor.getPriceForStop(1);
                        }
                    }
                })
                .flatMap(new Func1<Price, Observable<Price.PriceVolume>>() {
                    @Override
                    public Observable<Price.PriceVolume> call(Price price) {
                        // The price is shown before its volume is requested, so it stays on screen
                        // even if the volume lookup then fails and the view shows an error.
                        view.showPrice(price);
                        return interactor.getPriceVolume(price);
                    }
                })
                .subscribe(new VolumeSubscriber()));
    }

    @Override
    public void reloadPrice() {
        // Uses the same price-then-volume chain as loadPriceAndVolume, but with no analytics event
        // and no price-check flag. It always asks for stop 1.
        addSubscription(interactor.getPriceForStop(1)
                .flatMap(new Func1<Price, Observable<Price.PriceVolume>>() {
                    @Override
                    public Observable<Price.PriceVolume> call(Price price) {
                        view.showPrice(price);
                        return interactor.getPriceVolume(price);
                    }
                })
                .subscribe(new VolumeSubscriber()));
    }

    @Override
    public void loadPreviousPrice() {
        tracker.track(trackerFactory.descentPriceTotal());
        // Tracks the descent event, then uses the seat-based price lookup instead of the
        // stop-based one.
        addSubscription(interactor.getPriceForSeat(1)
                .flatMap(new Func1<Price, Observable<Price.PriceVolume>>() {
                    @Override
                    public Observable<Price.PriceVolume> call(Price price) {
                        view.showPrice(price);
                        return interactor.getPriceVolume(price);
                    }
                })
                .subscribe(new VolumeSubscriber()));
    }

    protected View getView() {
        return view;
    }

    public PriceEvents getTrackerFactory() {
        return trackerFactory;
    }

    public CreateTripPriceInteractor getInteractor() {
        return interactor;
    }

    /**
     * Shows a loaded trip with its base price, then starts a separate volume lookup for that same
     * base price.
     */
    protected void showTrip(TripOffer trip) {
        view.showTrip(trip);
        view.showPrice(trip.basePrice());
        addSubscription(interactor.getPriceVolume(trip.basePrice())
                .subscribe(new VolumeSubscriber()));
    }

    /**
     * Renders each volume band that a stream emits. A fresh instance, with its own
     * PriceErrorHandler, is created for each subscription.
     */
    public class VolumeSubscriber extends ObservablePresenter<Price.PriceVolume> {

        public VolumeSubscriber() {
            super(new PriceErrorHandler());
        }

        public void showVolume(Price.PriceVolume priceVolume) {
            switch (priceVolume) {
                case LOW:
                    view.showLowPrice();
                    break;
                case HIGH:
                    view.showHighPrice();
                    break;
                // Any value other than LOW or HIGH falls back to the medium display, not only a
                // medium value.
                default:
                    view.showMediumPrice();
                    break;
            }
        }

        @Override
        public void onNext(Price.PriceVolume volume) {
            showVolume(volume);
        }
    }

    /**
     * Maps network and server exceptions to the view's matching error type. Any other exception
     * goes to the handler from getErrorHandler(), which is given to the forwarding base.
     */
    public class PriceErrorHandler extends ForwardingExceptionHandler {
        public PriceErrorHandler() {
            super(getErrorHandler());
        }

        @Override
        public void onNetworkError(NetworkErrorException error) {
            view.showError(EmptyView.Type.NETWORK_ERROR);
        }

        @Override
        public void onServerError(ServerErrorException error) {
            view.showError(EmptyView.Type.SERVER_ERROR);
        }
    }
}
