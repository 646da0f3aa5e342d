/*
 * Logs an analytics view event whenever the slider reports a position, using the item's extras and
 * whether the item would show an image.
 */
package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.PromiseAlertConfig;

public class PlateItemClickPresenter extends AbstractPlateListPresenter<ServiceDescriptor> {

    private final PromoCodeEventFactory eventFactory;
    private final AnalyticsTracker analytics;

    PlateItemClickPresenter(PlateListView<ServiceDescriptor> view, PromoCodeEventFactory eventFactory,
                            AnalyticsTracker analytics, ExceptionHandler handler, PromiseAlertConfig remoteConfig) {
        super(view, handler, remoteConfig);
        this.eventFactory = eventFactory;
        this.analytics = analytics;
    }

    @Override
    public void onItemClick(int position) {
        // The position must fall within the list last passed to setData, or List.get throws
        // IndexOutOfBoundsException; before any setData the list is empty, so every position
        // throws.
        ServiceDescriptor item = getItems().get(position);
        boolean hasImage = hasImage(item);
        analytics.track(eventFactory.viewEvent(item.getExtras(), hasImage));
    }
}
