/*
 * Builds analytics events for shared dialogs, under a screen name read from a string resource at
 * construction. Apart from the ok action, every event is named "View", and the dialogs are told
 * apart by a single parameter. That parameter is dlg_type for most dialogs, and type for the
 * online-payment and face-detection views.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class CommonDialogFactory extends AnalyticsFactory {

    public CommonDialogFactory(ResourceProvider resourceProvider) {
        super(resourceProvider.getString(R.string.common_dialog));
    }

    public AnalyticsEvent okAction() {
        return newEvent("Ok_Action");
    }

    public AnalyticsEvent cancelBookingView() {
        return newBuilder("View")
                .put("dlg_type", "cancel_booking_by_pas")
                .build();
    }

    public AnalyticsEvent bookConfirmAttachCardView() {
        return newBuilder("View")
                .put("dlg_type", "book_confirm_attach_card ")
                .build();
    }

    public AnalyticsEvent routeBreakPaymentView() {
        return newBuilder("View")
                .put("dlg_type", "edit_route_break_payment")
                .build();
    }

    /**
     * This view and faceDetectionFailedView put their value under type, not dlg_type, so a report
     * grouped by dlg_type does not include them.
     */
    public AnalyticsEvent onlinePaymentView() {
        return newBuilder("View")
                .put("type", "online_payment_processing")
                .build();
    }

    /**
     * The dialog offering to retry after an internal error.
     */
    public AnalyticsEvent retryDialogView() {
        return newBuilder("View")
                .put("dlg_type", "retry")
                .build();
    }

    public AnalyticsEvent faceDetectionFailedView() {
        return newBuilder("View")
                .put("type", "face_detection_failed")
                .build();
    }
}
