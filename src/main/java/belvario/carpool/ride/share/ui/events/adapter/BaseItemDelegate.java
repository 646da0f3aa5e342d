/*
 * Root of the per-type card binders. The adapter calls bind with an untyped holder and event, and
 * bind casts both to the delegate's own types before handing them to bindItem with the shared
 * EventActions.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripEventFactory;
import belvario.carpool.ride.share.ui.events.EventsNavigator;
import belvario.carpool.ride.share.ui.events.binding.EventData;

import java.text.DateFormat;
import java.util.Calendar;

abstract class BaseItemDelegate<T, H extends EventViewHolder> {

    /**
     * Everything a binding needs from its host: analytics, navigation, three date formats and two
     * reusable calendars.
     */
    interface EventActions {

        AnalyticsTracker getAnalytics();

        TripEventFactory getAnalyticsFactory();

        EventsNavigator getNavigator();

        DateFormat getShortDateFormat();

        DateFormat getDayMonthFormat();

        DateFormat getTimeFormat();

        Calendar getEventCalendar();

        Calendar getNowCalendar();
    }

    abstract void bindItem(H holder, T item, EventActions actions);

    final void bind(EventViewHolder holder, EventData data, EventActions actions) {
        // The caller must pass a holder and data that match this delegate's types. The casts are
        // unchecked, so a mismatch only surfaces as a ClassCastException once bindItem uses the
        // value.
        bindItem((H)holder, (T)data, actions);
    }
}
