/*
 * List presenter for promo code items whose only own behaviour is click tracking. On a click it
 * checks whether the clicked item has an image and sends a promo event carrying that flag. Loading
 * and showing the items come from AbstractPlateListPresenter.
 */
package belvario.carpool.ride.share.ui.booking;

import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.PromiseAlertConfig;
import belvario.carpool.ride.share.ui.plate.AbstractPlateListPresenter;
import belvario.carpool.ride.share.ui.plate.PlateListPresenter;

public class PromoCodeListPresenter extends AbstractPlateListPresenter<ServiceItem> {

    private final PromoCodeEventFactory promoCodeEventFactory;
    private final AnalyticsTracker analytics;

    public PromoCodeListPresenter(PlateListPresenter.PlateListView<ServiceItem> view,
                                  PromoCodeEventFactory promoCodeEventFactory,
                                  AnalyticsTracker analytics,
                                  PromiseAlertConfig configProvider,
                                  ExceptionHandler errorHandler) {
        super(view, errorHandler, configProvider);
        this.promoCodeEventFactory = promoCodeEventFactory;
        this.analytics = analytics;
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into getItems(). The image check is done by hasImage in
        // the base class.
        boolean isImageUrl = hasImage(getItems().get(position));
        analytics.track(promoCodeEventFactory.promoEvent(isImageUrl));
    }
}
