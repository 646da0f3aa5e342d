/*
 * Shared logic for one plate card. bind fills in the message, info button, image and background
 * from an item, and each of the two tap handlers logs an analytics event before acting. Subclasses
 * store the item in onBind and return it from currentItem, so every step after onBind reads the
 * item the subclass stored.
 */
package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.ErrorDetails;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.PromiseAlertConfig;
import belvario.carpool.ride.share.util.StringUtils;

public abstract class PlateCardBasePresenter<T extends ErrorDetails> implements PlateCardPresenter<T> {

    private final AnalyticsTracker analytics;
    private final PromoCodeEventFactory eventFactory;
    private final Router navigator;
    private final PlateCardView view;
    private final PromiseAlertConfig remoteConfig;

    protected PlateCardBasePresenter(PlateCardView view, PromoCodeEventFactory eventFactory,
                                     AnalyticsTracker analytics, Router navigator,
                                     PromiseAlertConfig remoteConfig) {
        this.view = view;
        this.eventFactory = eventFactory;
        this.analytics = analytics;
        this.navigator = navigator;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Called first in bind; it must store the item so that currentItem returns it in the steps
     * that follow.
     */
    protected abstract void onBind(T item);

    protected abstract T currentItem();

    @Override
    public void onInfoClick() {
        analytics.track(eventFactory.iAction());
        // Opens a custom-tab screen for the current item's kind; bind shows the info button only
        // when kind is non-empty.
        navigator.navigateTo(Screens.chromeCustomTabsScreen(currentItem().kind()));
    }

    @Override
    public void onButtonClick() {
        analytics.track(eventFactory.applyAction());
        // The view decides what a button tap does beyond the tracked event; PlateView's handler is
        // empty.
        view.onButtonClicked();
    }

    protected PlateCardView getView() {
        return view;
    }

    @Override
    public void bind(T item) {
        onBind(item);
        if (!StringUtils.isNullOrEmpty(currentItem().message())) {
            getView().setMessage(currentItem().message());
        } else {
            getView().hideMessage();
        }
        view.setInfoButtonVisible(!StringUtils.isNullOrEmpty(currentItem().kind()));
        // Reads detail from the argument rather than from currentItem; the two are the same object
        // when onBind stores the item unchanged. For example, with the switch on and a detail
        // present, the image is shown over a dark gray card; any other case clears the image and
        // uses the blue card.
        if (remoteConfig.isPromiseAlertShowImage() &&
                !StringUtils.isNullOrEmpty(item.detail())) {
            view.setImageUrl(item.detail());
            view.setBackground(R.drawable.card_background_dark_gray);
        } else {
            view.setImageUrl("");
            view.setBackground(R.drawable.bg_card_blue);
        }
    }

    protected Router getNavigator() {
        return navigator;
    }
}
