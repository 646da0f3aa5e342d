/*
 * Declares four analytics events, for call, confirm, decline and cancel actions, in a type that
 * can be passed around as a Parcelable.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import android.os.Parcelable;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public interface AnalyticsEventSet extends Parcelable {

    AnalyticsEvent callAction();

    AnalyticsEvent confirmAction();

    AnalyticsEvent declineAction();

    AnalyticsEvent cancelAction();
}
