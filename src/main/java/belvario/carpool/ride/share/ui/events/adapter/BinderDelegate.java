/*
 * Maps each event kind to a view type and a binder. The adapter uses getViewType to choose a row
 * layout and bind to fill it. Each constant creates its binder once, so every row of that kind
 * shares one instance. Binders must therefore keep no per-row state: StatusTextBinder and the
 * badge binders hold only resource ids fixed at construction. Per-row data arrives through bind,
 * and click listeners capture it at bind time.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.CountEvent;
import belvario.carpool.ride.share.ui.events.binding.EventData;

public enum BinderDelegate {
    /**
     * Several kinds share a view type. In the binders whose code appears here, 1 pairs with
     * SingleActionViewHolder, 2 with ResultViewHolder and 3 with ConfirmationViewHolder. Type 0 is
     * used with simple or base holders, and 4 appears only for the passenger list.
     */
    PLANE(0, new EventCardDelegate<>()),
    PLANE_AVATAR(0, new AvatarDelegate<>()),
    NEW_REQUEST(2, new BookingStatusBinder()),
    NEW_REQUEST_PENDING(3, new PassengerAcceptBinder()),
    /**
     * An inline binder for a deleted request. Its row tap opens a profile only when the count is
     * positive. Compare DeletedRequestBinder, which opens a profile even for a count of 0.
     */
    REQUEST_DELETED(0, new AvatarDelegate<CountEvent, EventViewHolder.SimpleViewHolder>(){

        @Override
        void bindItem(EventViewHolder.SimpleViewHolder holder, final CountEvent countEvent,
                  final EventActions actions) {
            super.bindItem(holder, countEvent, actions);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a count of 0 or less, the tap does nothing at all, not even the
                    // analytics call.
                    if (countEvent.getCount() > 0) {
                        actions.getAnalytics().track(actions.getAnalyticsFactory().passengerDeclinedBookSrc());
                        actions.getNavigator().openProfile(countEvent.getCount());
                    }
                }
            });
        }
    }),
    REQUEST_DELETED_REVIEW(1, new ReviewDeletedBinder()),
    REQUEST_DELETED_REVIEW_RESOLVED(2, new ResultFeedbackBinder()),
    REQUEST_APPROVED(1, new ApprovedContactBinder()),
    REQUEST_APPROVED_PLANE_BINDER(0, new ApprovedPlaneBinder()),
    REQUEST_APPROVED_REJECTED_BINDER(2, new ApprovedRejectedBinder()),
    /**
     * REQUEST_DECLINED and APPROVED_REQUEST_DECLINED render identically. Each holds its own
     * DeclinedRequestBinder instance, so the two can be changed apart.
     */
    REQUEST_DECLINED(1, new DeclinedRequestBinder()),
    APPROVED_REQUEST_DECLINED(1, new DeclinedRequestBinder()),
    APPROVED_REQUEST_DECLINED_REVIEW(1, new GiveFeedbackBinder()),
    APPROVED_REQUEST_DECLINED_RESOLVED(2, new ResultClickBinder()),
    NEW_APPROVED_PASSENGER_WITH_CONTACTS(1, new ApprovedPassengerContactBinder()),
    NEW_APPROVED_PASSENGER(0, new DeletedRequestBinder<>()),
    NEED_REVIEW_DRIVER(1, new GiveFeedbackClickBinder()),
    NEED_REVIEW_DRIVER_DONE(2, new ResultOverdueBinder()),
    NEED_REVIEW_PASSENGERS(4, new PassengerListBinder()),
    GOT_REVIEW(1, new FeedbackEventBinder()),
    GOT_REVIEW_DONE(2, new ReviewFeedbackBinder()),
    CORRECT_REVIEW(1, new CorrectionDelegate()),
    CORRECT_REVIEW_DONE(2, new CorrectedBadgeDelegate()),
    CORRECT_PROFILE(1, new CorrectionNeededDelegate()),
    CORRECT_PROFILE_DONE(2, new CorrectedDelegate()),
    CORRECT_PROFILE_AVATAR(1, new ProfilePhotoAddDelegate()),
    CORRECT_PROFILE_AVATAR_DONE(2, new ProfilePhotoAlreadyDelegate()),
    CORRECT_TRIP(1, new CorrectionAvatarDelegate()),
    CORRECT_TRIP_DONE(2, new CorrectedAvatarBadgeDelegate()),
    CORRECT_CAR_AVATAR(1, new CarAvatarAddDelegate()),
    CORRECT_CAR_AVATAR_DONE(2, new CarAvatarAddedDelegate()),
    TRIP_SUBSCRIPTION_OFFER(0, new PassengerActionBinder()),
    TRIP_SUBSCRIPTION_BOOK(1, new RideActionBinder()),
    TRIP_SUBSCRIPTION_RESULT(2, new PassengerStatusBinder()),
    CREATE_TRIP(1, new CreateTripDelegate()),
    SEARCH_TRIP(1, new SearchTripsBinder()),
    TRIP_REMIND(1, new ShareWithFriendsBinder()),
    INFORMATION_ACTION(1, new InformationActionBinder()),
    INFORMATION_PLANE(0, new InformationPlaneBinder()),
    RATE_APP(3, new RateAppBinder()),
    ADD_CHAT_COMMENT(0, new ChatCommentBinder()),
    APPEAL_PROFILE_AVATAR(1, new AddPhotoBinder()),
    /**
     * Every resolved-appeal badge reuses one binder class and differs only in its constructor
     * arguments. Some pass a text only, and some also pass an icon.
     */
    APPEAL_PROFILE_AVATAR_RESOLVED(2, new AcceptedBadgeDelegate(R.string.profile_add_photo_already)),
    APPEAL_PASSPORT(1, new ConfirmProfileBinder()),
    APPEAL_PASSPORT_RESOLVED(2, new AcceptedBadgeDelegate(R.string.profile_add_passport_already, R.drawable.ic_late)),
    APPEAL_PROFILE_INFO(1, new AddInfoBinder()),
    APPEAL_PROFILE_INFO_RESOLVED(2, new AcceptedBadgeDelegate(R.string.profile_add_profile_info_already)),
    APPEAL_TRIP_CAR(1, new AddCarBinder()),
    APPEAL_TRIP_CAR_RESOLVED(2, new AcceptedBadgeDelegate(R.string.trip_car_add_ok)),
    APPEAL_TRIP_CAR_AVATAR(1, new AddCarPhotoBinder()),
    APPEAL_TRIP_CAR_AVATAR_RESOLVED(2, new AcceptedBadgeDelegate(R.string.trip_car_photo_add_ok)),
    APPEAL_TRIP_MEET_POINT(1, new AddTripPointDelegate()),
    APPEAL_TRIP_MEET_POINT_RESOLVED(2, new AcceptedBadgeDelegate(R.string.event_add_trip_point_ok)),
    APPEAL_TRIP_ONLINE_PAYMENT(1, new TripOnlinePaymentDelegate()),
    APPEAL_TRIP_ONLINE_PAYMENT_RESOLVED(2, new AcceptedBadgeDelegate(R.string.event_online_payment_enabled)),
    PASSPORT_VALIDATION_FAILED(1, new PassportFailedBinder()),
    /**
     * The two validation outcomes differ only in the text and icon given to StatusTextBinder. The
     * event itself does not choose them.
     */
    PASSPORT_VALIDATION_FAILED_PENDING(2, new StatusTextBinder(R.string.social_status_pending, R.drawable.ic_late)),
    PASSPORT_VALIDATION_FAILED_VERIFIED(2, new StatusTextBinder(R.string.social_status_verified, R.drawable.ic_accepted)),
    ;

    /**
     * The adapter uses this to pick a layout. A constant must carry a type whose holder matches
     * its binder's holder class.
     */
    private final int viewType;
    /**
     * Stored with wildcards so that constants with different event and holder types fit one field.
     * bind restores the concrete types by casting.
     */
    private final BaseItemDelegate<?, ?> binder;

    BinderDelegate(int viewType, BaseItemDelegate<?, ?> binder) {
        this.binder = binder;
        this.viewType = viewType;
    }

    int getViewType() {
        return viewType;
    }

    // The holder and event handed in always match the types this constant's binder was built for.
    <T extends EventData, H extends EventViewHolder> void bind(EventViewHolder holder, T eventData, BaseItemDelegate.EventActions actions) {
        // Both casts are unchecked: the compiler cannot tie T and H to this binder. The pairing
        // rests entirely on each constant's viewType and binder being declared together, so a
        // mismatch is not caught here.
        @SuppressWarnings("unchecked")
        BaseItemDelegate<T, H> delegate = (BaseItemDelegate<T, H>) binder;
        @SuppressWarnings("unchecked")
        H baseHolder = (H) holder;
        delegate.bind(baseHolder, eventData, actions);
    }
}
