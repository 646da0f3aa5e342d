/*
 * Presenter for a card that shows one ServiceDescriptor. Binding sets the title, button and icon
 * state on top of the base binding. A button tap navigates to the item's deep link and starts
 * clearing the interactor's cache. The current item is kept in a field that onBind sets during the
 * base bind.
 */
package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.domain.ErrorDetails;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.interactor.PlateInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.PromiseAlertConfig;
import belvario.carpool.ride.share.util.StringUtils;

import rx.functions.Actions;

public class PlateCardPresenterImpl extends PlateCardBasePresenter {

    /**
     * Starts at ServiceDescriptor.DEFAULT, so currentItem returns a value before the first bind.
     */
    private ServiceDescriptor item = ServiceDescriptor.DEFAULT;
    private final PlateInteractor interactor;

    public PlateCardPresenterImpl(PlateCardView view, Router navigator, PlateInteractor interactor,
                                  AnalyticsTracker analytics, PromoCodeEventFactory eventFactory,
                                  PromiseAlertConfig remoteConfig) {
        super(view, eventFactory, analytics, navigator, remoteConfig);
        this.interactor = interactor;
    }

    @Override
    protected void onBind(final ErrorDetails item) {
        // Casts the item, so binding anything other than a ServiceDescriptor throws
        // ClassCastException.
        setItem((ServiceDescriptor) item);
    }

    public void showItem(ServiceDescriptor item) {
        // Runs the base binding first; it stores the item through onBind, so getItem returns this
        // item afterwards.
        super.bind(item);
        if (!StringUtils.isNullOrEmpty(item.title())) {
            getView().setTitle(item.title());
        } else {
            getView().hideTitle();
        }
        getView().setButtonVisible(!StringUtils.isNullOrEmpty(item.getName()));
        // Text is set even when the button is hidden, so a null or empty name is passed to
        // setButtonText as it is.
        getView().setButtonText(item.getName());
        getView().setIconVisible(false);
    }

    @Override
    protected ErrorDetails currentItem() {
        return getItem();
    }

    @Override
    public void onButtonClick() {
        super.onButtonClick();
        // Uses the item stored by the last bind; if getCategory returns null, calling
        // toDestination throws NullPointerException.
        final DeepLink deepLink = getItem().getCategory();
        getNavigator().navigateTo(deepLink.toDestination());
        // Fire and forget: completion and errors are ignored
        interactor.clearCache().subscribe(Actions.empty(), Actions.empty());
    }

    protected ServiceDescriptor getItem() {
        return item;
    }

    @Override
    public void bind(final ErrorDetails item) {
        // Sends every bind, including calls from BasePlateView.setData, through showItem, so the
        // title and button are refreshed along with the base fields.
        showItem((ServiceDescriptor) item);
    }

    protected void setItem(final ServiceDescriptor item) {
        this.item = item;
    }
}
