package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

/**
 * Протокол для событий класса "Yes/No" (когда пользователю предлогается выбор до 2-х действий)
 */
public class YesEvents extends AnalyticsFactory {

    public YesEvents(String baseName) {
        super(baseName);
    }

    /**
     * The name is the base name followed by "Yes_Action", with no params.
     */
    public AnalyticsEvent yesAction() {
        return newEvent("Yes_Action");
    }

}
