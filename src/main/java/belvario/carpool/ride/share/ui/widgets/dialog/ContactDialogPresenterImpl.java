/*
 * Maps the contact dialog's rows to channels and carries out the chosen one. setContactInfo must
 * run first: it keeps each available value and records, position by position, which channel that
 * row stands for, or tells the view to exit when nothing is available. onItemSelected then looks
 * the position up, asks the view to launch the channel or navigates to the trip's comments screen,
 * and sends an analytics event.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AnalyticsEventSet;
import belvario.carpool.ride.share.ui.comments.CommentSelection;
import belvario.carpool.ride.share.util.StringUtils;

public class ContactDialogPresenterImpl implements ContactDialogPresenter {

    private final ContactDialogView view;
    private final Router navigator;
    private final AnalyticsEventSet analyticsFactory;
    private final AnalyticsTracker analytics;

    private String phone;
    private String sms;
    private String email;
    private TripRecord trip;
    // Action for each list position, in the order the items are shown
    private int[] actionOrder;

    public ContactDialogPresenterImpl(ContactDialogView view,
                                      Router navigator,
                                      AnalyticsEventSet analyticsFactory,
                                      AnalyticsTracker analytics) {
        this.view = view;
        this.navigator = navigator;
        this.analyticsFactory = analyticsFactory;
        this.analytics = analytics;
    }

    @Override
    public void setContactInfo(String phone, String sms, String email, TripRecord trip) {
        final int DIALOG_ACTIONS_COUNT = 4;
        int actionsCount = 0;
        // The table always has four slots; slots past the available channels stay 0.
        actionOrder = new int[DIALOG_ACTIONS_COUNT];
        if (!StringUtils.isNullOrEmpty(phone)) {
            this.phone = phone;
            // Example: phone and email set, SMS empty, no trip, gives actionOrder {CALL, EMAIL, 0,
            // 0}, so position 1 opens email.
            actionOrder[actionsCount++] = ACTION_CALL;
        }
        if (!StringUtils.isNullOrEmpty(sms)) {
            this.sms = sms;
            actionOrder[actionsCount++] = ACTION_SMS;
        }
        if (!StringUtils.isNullOrEmpty(email)) {
            this.email = email;
            actionOrder[actionsCount++] = ACTION_EMAIL;
        }
        if (trip != null) {
            this.trip = trip;
            actionOrder[actionsCount++] = ACTION_ASK_A_QUESTION;
        }
        if (actionsCount == 0) {
            view.exit();
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Bounds are checked against the table length, not the number of channels; a position that
        // lands on a 0 slot falls through every branch and does nothing.
        if (position < 0 || position >= actionOrder.length) {
            return;
        }
        final int action = actionOrder[position];
        if (action == ACTION_CALL) {
            view.callPhone(phone);
            analytics.track(analyticsFactory.callAction());
        } else if (action == ACTION_SMS) {
            view.sendSms(sms);
            analytics.track(analyticsFactory.cancelAction());
        } else if (action == ACTION_EMAIL) {
            view.openEmail(email);
            analytics.track(analyticsFactory.confirmAction());
        } else if (action == ACTION_ASK_A_QUESTION) {
            if (trip == null) {
                return;
            }
            // The comments screen opens for this trip with an empty comment selection; the view is
            // then told the trip was sent, which dismisses it.
            navigator.navigateTo(Screens.tripCommentsScreen(trip,
                    CommentSelection.forNoComments(),
                    true)
            );
            view.onTripSent();
            analytics.track(analyticsFactory.declineAction());
        }
    }

    /**
     * All four are nonzero, so the 0 left in unused slots of actionOrder never matches one.
     */
    static final int ACTION_CALL = 1;
    static final int ACTION_SMS = 2;
    static final int ACTION_EMAIL = 3;
    static final int ACTION_ASK_A_QUESTION = 4;
}
