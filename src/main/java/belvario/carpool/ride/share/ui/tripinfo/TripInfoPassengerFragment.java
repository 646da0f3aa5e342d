/*
 * Shows a trip's details to a passenger and turns each tap, menu choice and returned screen result
 * into a call on the injected trip presenter (TripInfoView) or the booking price presenter.
 * onCreateView looks up and wires all views. onActivityCreated then builds the Dagger component
 * from the host activity and injects both presenters, so presenter callbacks can only reach this
 * view after both steps. The presenter drives the screen back through the many show/hide/set
 * methods. Dialogs and child activities are started with numeric request codes, and
 * onActivityResult maps each code back to a presenter call.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.tripinfo.di.TripDetailsComponent;
import belvario.carpool.ride.share.tripinfo.di.TripInfoActivityComponent;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.domain.TripAction;
import belvario.carpool.ride.share.interactor.trip.ViewersPlateInteractor;
import belvario.carpool.ride.share.ui.bankcard.BookingPaymentActivity;
import belvario.carpool.ride.share.ui.booking.BookingActivity;
import belvario.carpool.ride.share.ui.booking.BookingPricePresenter;
import belvario.carpool.ride.share.ui.booking.PromoCodesViewGroup;
import belvario.carpool.ride.share.ui.complain.ComplainView;
import belvario.carpool.ride.share.ui.mytrips.TripShareDialog;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;
import belvario.carpool.ride.share.ui.plate.PlateViewGroup;
import belvario.carpool.ride.share.ui.profile.adapter.SocialAdapter;
import belvario.carpool.ride.share.ui.profile.adapter.SocialHolder;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;
import belvario.carpool.ride.share.ui.profile.model.SocialItemListItem;
import belvario.carpool.ride.share.ui.profile.verification.documents.AvailableDocumentsDialog;
import belvario.carpool.ride.share.ui.returntrip.ReturnTripDialog;
import belvario.carpool.ride.share.ui.serviceclosedwarning.ServiceClosedWarningActivity;
import belvario.carpool.ride.share.ui.tripinfo.model.TripNotice;
import belvario.carpool.ride.share.ui.tripinfo.model.TripPermissions;
import belvario.carpool.ride.share.ui.tripinfo.widget.SeatsPicker;
import belvario.carpool.ride.share.ui.tripinfo.widget.TripInfoBookingView;
import belvario.carpool.ride.share.ui.widgets.DriverInfoView;
import belvario.carpool.ride.share.ui.widgets.LastActiveView;
import belvario.carpool.ride.share.ui.widgets.TripPointsView;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateAdapter;
import belvario.carpool.ride.share.ui.widgets.dialog.CallDialog;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.dialog.VerifyPassportTooDialog;
import belvario.carpool.ride.share.ui.widgets.viewmodel.AppealTryDialogViewModel;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarEmptyViewModel;
import belvario.carpool.ride.share.util.DateFormatter;
import belvario.carpool.ride.share.util.DimensionUtils;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.List;

/**
 * Acts as a Provider so nested views can reach the trip component through get(). It receives
 * booking-price callbacks and also serves as the view that the trip presenter drives.
 */
public class TripInfoPassengerFragment extends AbstractTripInfoFragment implements Provider, BookingPricePresenter.BookingPriceListener, TripInfoView.Presenter {

    /**
     * The "already asked" label in the online-payment appeal block. showPhoneAppealResult and
     * showPhoneAppealAction switch between this label and appealButton.
     */
    private TextView appealAskedView;
    private Button appealButton;
    private TextView appealTextView;
    /**
     * Holds the contact rows shown in phoneRecycler. It is created in setupPhoneList and filled by
     * showContacts.
     */
    private DelegateAdapter phoneAdapter;
    private Button leaveReviewButton;
    private Button connectButton;
    /**
     * Created in code by setupBookingView, not inflated. Its current count is what the book button
     * sends to the presenter.
     */
    private SeatsPicker seatsPicker;
    private LastActiveView lastActiveView;
    /**
     * Package-private so the component's inject(this) in onActivityCreated can assign it. It is
     * null before that call.
     */
    TripInfoView tripInfoPresenter;
    private DriverInfoView driverInfoView;
    /**
     * A banner that showViewersCount animates in and setBookTimerVisible animates out.
     */
    private TextView watchersPlate;
    private View instantBookingDescription;
    private View driverInfoLayout;
    private View bottomButtonsLayout;
    private View bookingStatusInfoLayout;
    private PlateViewGroup plateGroup;
    private TextView tripFullLabel;
    private TextView bookingExtraInfo;
    private View insuranceLayout;
    private TripInfoBookingView bookingView;
    private RecyclerView phoneRecycler;
    private TextView searchNewRouteLabel;
    private PromoCodesViewGroup promoCodesGroup;
    private TextView insuranceText;
    private TextView onlinePaymentDiscountTitle;
    private ViewGroup onlinePaymentDiscountLayout;
    private TextView onlinePaymentDiscountDescription;
    private TextView tripPriceText;
    private TextView bookingWarningText;
    private View bookingLicenceLayout;
    private View clientSupportLayout;
    private TextView cancelTripButton;
    private View onlinePaymentAppealLayout;
    private View bookingShadow;
    private View onlinePaymentLayout;
    /**
     * Created in onCreateView and used only by showMessage to format the date line.
     */
    private DateFormatter dateFormatter;

    /**
     * Stays null until onActivityCreated builds it, so get() returns null before then.
     */
    private TripDetailsComponent tripInfoComponent;
    /**
     * Injected together with tripInfoPresenter. It handles card payment results (request code 10)
     * and the cash booking confirmation.
     */
    BookingPricePresenter bookingPresenter;
    /**
     * Kept so the set*VerifiedVisible overrides can look up their description views after
     * onCreateView has returned.
     */
    private View rootView;

    /**
     * Packs the ids as longs and the action as a Serializable under fixed argument keys. Anything
     * that reads these arguments must use the same key strings.
     */
    public static Fragment newInstance(
            long tripId,
            long fromId,
            long toId,
            TripAction tripAction
    ) {
        Fragment fragment = new TripInfoPassengerFragment();
        Bundle args = new Bundle();
        args.putLong("extra_trip_id", tripId);
        args.putLong("from_id", fromId);
        args.putLong("to_id", toId);
        args.putSerializable("trip_action", tripAction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.trip_info_passenger_fragment;
    }

    @Override
    TripInfoPresenter getPresenter() {
        // The base class reaches the presenter only through this accessor, so it sees the same
        // injected TripInfoView instance.
        return getTripPresenter();
    }

    TripInfoView getTripPresenter() {
        return tripInfoPresenter;
    }

    public TripDetailsComponent getTripInfoComponent() {
        return tripInfoComponent;
    }

    @Override
    public Object get() {
        return getTripInfoComponent();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The super call runs first so the complain item is made visible regardless of what the
        // base class did with the menu.
        super.onPrepareOptionsMenu(menu);
        MenuItem complain = menu.findItem(R.id.menu_complain);
        complain.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_complain:
                // The "top" source tag separates the toolbar entry from the "bottom" tag that the
                // complain view in the layout sends.
                getTripPresenter().onComplainClicked("top");
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a DelegateAdapter with a single SocialAdapter delegate, so each SocialItemListItem
     * passed to showContacts is bound by that delegate. Primary taps on a row go through
     * socialListener.
     */
    private void setupPhoneList(SocialClickListener socialListener) {
        phoneAdapter = new DelegateAdapter();
        phoneAdapter.registerDelegate(new SocialAdapter(socialListener));
        phoneRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        phoneRecycler.setAdapter(phoneAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host activity must implement Provider and return a TripInfoActivityComponent,
        // otherwise this cast fails. This fragment is passed in as the view when the component is
        // built.
        tripInfoComponent = ((TripInfoActivityComponent) ((Provider) getActivity()).get()).tripDetailsBuilder()
                .view(this)
                .build();
        // Injection and the two subcomponent hand-offs happen before the super call, so
        // tripInfoPresenter and bookingPresenter are set when the base class continues. plateGroup
        // and promoCodesGroup already exist because onCreateView runs earlier in the fragment
        // lifecycle.
        tripInfoComponent.inject(this);
        plateGroup.inject(tripInfoComponent.getRatingSubcomponent());
        promoCodesGroup.inject(tripInfoComponent.getPaymentSubcomponent());
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each code matches one dialog or activity started in this class. 2 is both radio dialogs,
        // 4 the masked-phone booking dialog, 5 passport verification, 6 passport appeal, 7 cancel
        // approval, 8 BookingActivity, 9 payment processing, 10 card payment, 11 avatar appeal, 12
        // add avatar, 13 online-payment appeal, 14 masked phone notice and 15 the service-closed
        // screen.
        switch (requestCode) {

            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen radio position comes back under "extra_result". If that extra is
                    // absent, position 0 is reported.
                    int selectedReason = data.getIntExtra("extra_result", 0);
                    getTripPresenter().onAbandonReasonSelected(selectedReason);
                }
                break;

            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    // This is a second route into onBookClicked besides the book button: the seat
                    // count comes back inside the dialog's result Intent.
                    getTripPresenter().onBookClicked(DriverPhoneMaskedDialog.getSeatsCount(data));
                }
                break;

            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    getTripPresenter().onVerifyPassportConfirmed();
                } else {
                    getTripPresenter().onVerifyPassportDismissed();
                }
                break;

            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    getTripPresenter().onPassportAppealConfirmed();
                } else {
                    getTripPresenter().onPassportAppealCanceled();
                }
                break;

            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    // This reads the "reason_id" extra from the result Intent; showNeedApprove
                    // placed the same key into the dialog's arguments.
                    String reasonId = data.getStringExtra("reason_id");
                    getTripPresenter().onCancelReasonApproved(reasonId);
                } else {
                    getTripPresenter().onCancelReasonDismissed();
                }
                break;

            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    getTripPresenter().onBookingFinished();
                }
                break;

            case 9:
                if (resultCode == Activity.RESULT_OK) {
                    getTripPresenter().onPaymentProcessingConfirmed();
                } else {
                    getTripPresenter().onPaymentProcessingDismissed();
                }
                break;

            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful card screen returns the Price it settled on. That Price, not
                    // any local value, is passed on to the booking presenter.
                    Price price = (Price) data.getParcelableExtra("price");
                    bookingPresenter.onPayWithCard(price);
                } else {
                    bookingPresenter.onPaymentCancelled();
                }
                break;

            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    getTripPresenter().onAvatarAppealConfirmed();
                } else {
                    getTripPresenter().onAvatarAppealCanceled();
                }
                break;

            case 12:
                if (resultCode == Activity.RESULT_OK) {
                    getTripPresenter().onAddAvatarConfirmed();
                } else {
                    getTripPresenter().onAddAvatarDismissed();
                }
                break;

            case 13:
                if (resultCode == Activity.RESULT_OK) {
                    getTripPresenter().onPaymentAppealConfirmed();
                } else {
                    getTripPresenter().onPaymentAppealCanceled();
                }
                break;

            case 14:
                if (resultCode == Activity.RESULT_OK) {
                    getTripPresenter().onMaskedPhoneConfirmed();
                }
                break;

            case 15:
                if (resultCode == Activity.RESULT_OK) {
                    getTripPresenter().onServiceClosedWarningAccepted();
                }
                break;

            default:
                break;
        }
        // Called for every code, including the ones handled above, so the base class still sees
        // all results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Every view field below is assigned only here, so
        // presenter callbacks that touch views depend on this having run.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        dateFormatter = new DateFormatter();

        plateGroup = (PlateViewGroup) rootView.findViewById(R.id.trip_info_plates);
        promoCodesGroup = (PromoCodesViewGroup) rootView.findViewById(R.id.trip_info_promo_codes);

        bookingStatusInfoLayout = rootView.findViewById(R.id.booking_status_info_layout);
        bottomButtonsLayout = rootView.findViewById(R.id.bottom_buttons_layout);
        cancelTripButton = (TextView) rootView.findViewById(R.id.cancel_trip_btn);

        phoneRecycler = (RecyclerView) rootView.findViewById(R.id.phone_recycler);
        tripFullLabel = (TextView) rootView.findViewById(R.id.trip_full_label);
        searchNewRouteLabel = (TextView) rootView.findViewById(R.id.search_new_route_label);
        driverInfoLayout = rootView.findViewById(R.id.driver_info_layout);
        onlinePaymentLayout = rootView.findViewById(R.id.trip_has_online_payment);

        driverInfoView = (DriverInfoView) rootView.findViewById(R.id.driver_info_view);
        lastActiveView = (LastActiveView) rootView.findViewById(R.id.driver_last_active);
        bookingWarningText = (TextView) rootView.findViewById(R.id.booking_warning_text);
        bookingExtraInfo = (TextView) rootView.findViewById(R.id.booking_extra_info);
        instantBookingDescription = rootView.findViewById(R.id.instant_booking_description);
        onlinePaymentDiscountLayout = (ViewGroup) rootView.findViewById(R.id.online_payment_discount_layout);
        onlinePaymentDiscountTitle = (TextView) rootView.findViewById(R.id.online_payment_discount_title);
        onlinePaymentDiscountDescription = (TextView) rootView.findViewById(R.id.online_payment_discount_description);
        tripPriceText = (TextView) rootView.findViewById(R.id.trip_price);

        ComplainView complainView = (ComplainView) rootView.findViewById(R.id.complain_view);
        complainView.setVisibility(View.VISIBLE);
        // Sends the "bottom" source tag, in contrast to "top" from the toolbar menu item.
        complainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTripPresenter().onComplainClicked("bottom");
            }
        });

        leaveReviewButton = (Button) rootView.findViewById(R.id.leave_review_button);
        leaveReviewButton.setOnClickListener(new LeaveReviewClickListener());
        connectButton = (Button) rootView.findViewById(R.id.connect_button);
        connectButton.setOnClickListener(new ConnectClickListener());
        searchNewRouteLabel.setOnClickListener(new SearchRouteClickListener());
        watchersPlate = (TextView) rootView.findViewById(R.id.watchers_plate);

        bookingShadow = rootView.findViewById(R.id.booking_shadow);
        cancelTripButton.setOnClickListener(new CancelClickListener());
        // The same button is relabelled here as a request to cancel, and CancelClickListener
        // routes it to the presenter's onCancel.
        cancelTripButton.setText(R.string.trip_cancel_request);
        driverInfoLayout.setOnClickListener(new DriverInfoClickListener());

        bookingLicenceLayout = rootView.findViewById(R.id.booking_licence_layout);
        bookingLicenceLayout.setOnClickListener(new LicenceClickListener());

        insuranceLayout = rootView.findViewById(R.id.insurance_layout);
        insuranceLayout.setOnClickListener(new InsuranceClickListener());
        insuranceText = (TextView) rootView.findViewById(R.id.insurance_text);

        clientSupportLayout = rootView.findViewById(R.id.client_support_layout);
        rootView.findViewById(R.id.trip_info_support_btn).setOnClickListener(new SupportClickListener());

        // The booking view, appeal block and phone list are set up after all the lookups above.
        // setupPhoneList depends on phoneRecycler already being found.
        setupBookingView(rootView);
        setupAppealView(rootView);
        getRoutePointsView().setMode(TripPointsView.Mode.SIMPLE);
        setupPhoneList(new SocialClickListener());
        return rootView;
    }

    /**
     * Wraps the seats picker in wrap-content margin params with a 4dp start margin. It is placed
     * into the booking view as its custom view, and the book button reads the picker's seat count
     * at click time.
     */
    private void setupBookingView(View view) {
        bookingView = (TripInfoBookingView) view.findViewById(R.id.booking_view);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(DimensionUtils.dpToPx(getResources(), 4));

        seatsPicker = new SeatsPicker(getContext());
        seatsPicker.setLayoutParams(layoutParams);

        bookingView.setCustomView(seatsPicker);
        bookingView.setBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTripPresenter().onBookClicked(seatsPicker.getSeats());
            }
        });
    }

    /**
     * Both the appeal button and the appeal text are looked up inside onlinePaymentAppealLayout.
     * appealAskedView is looked up from the root view instead.
     */
    private void setupAppealView(View rootView) {
        onlinePaymentAppealLayout = rootView.findViewById(R.id.trip_info_online_payment_appeal);
        appealButton = (Button) onlinePaymentAppealLayout.findViewById(R.id.appeal_button);
        appealAskedView = (TextView) rootView.findViewById(R.id.appeal_asked);
        appealButton.setOnClickListener(new AppealClickListener());
        appealTextView = (TextView) onlinePaymentAppealLayout.findViewById(R.id.appeal_text);
        appealButton.setText(R.string.trip_online_payment_passenger_appeal_button);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The booking presenter starts after the fragment and stops before it, mirroring the
        // lifecycle order.
        bookingPresenter.onStart();
    }

    @Override
    public void onStop() {
        bookingPresenter.onStop();
        super.onStop();
    }

    /**
     * Always shows the list under request code 2, so any selection from either radio dialog ends
     * in onAbandonReasonSelected.
     */
    private void showRadioDialog(List<String> data, String title) {
        new DialogProvider.ListBuilder()
                .setMessage(title)
                .setItems(data)
                .setAppearance(DialogProvider.ListAppearance.RADIO)
                .show(getChildFragmentManager(), 2);
    }

    @Override
    public void showRestrictions(List data) {
        // Uses a raw List, and the items are passed on to the dialog as its string entries.
        showRadioDialog(data, getString(R.string.abandon_request_title));
    }

    @Override
    public void showShareDialog(TripCriteria tripCriteria) {
        TripShareDialog.show(TripInfoPassengerFragment.this, tripCriteria);
    }

    @Override
    public void showTripTimes(long tripId, long fromId, long toId, int requestCode) {
        // The requestCode argument only travels inside BookingActivity's extras. The activity is
        // always started with code 8, and a RESULT_OK under that code calls onBookingFinished.
        Intent intent = new Intent(getActivity(), BookingActivity.class);
        intent.putExtras(BookingActivity.createArguments(tripId, fromId, toId, requestCode));
        startActivityForResult(intent, 8);
    }

    @Override
    public void showBookedTrip(long fromId, long toId, long tripId) {
        // The third value is the return date (the time limit the presenter computed), not an id.
        ReturnTripDialog.show(this, fromId, toId, tripId);
    }

    @Override
    public void showPassportAppealSent(String message) {
        // An OK under code 6 confirms the passport appeal; any other result cancels it.
        DialogProvider.showFragment(
                new DialogProvider.SimpleBuilder()
                        .setTitle(getString(R.string.verify_passport_passport_validation))
                        .setMessage(message)
                        .setOkButtonRes(R.string.ask)
                        .setCancelButtonRes(R.string.cancel)
                        .create(),
                "send_passport_appeal_information",
                6,
                getChildFragmentManager()
        );
    }

    @Override
    public void showAvatarAppealDialog(String message) {
        DialogProvider.showFragment(
                new DialogProvider.SimpleBuilder()
                        .setTitle(getString(R.string.avatar_appeal_dialog_title))
                        .setMessage(message)
                        .setOkButtonRes(R.string.ask)
                        .setCancelButtonRes(R.string.cancel)
                        .create(),
                "send_avatar_appeal_information",
                11,
                getChildFragmentManager()
        );
    }

    @Override
    public void showPhoneMessage(String messageAppeal) {
        // Code -1 is not handled in onActivityResult, so closing this information dialog triggers
        // nothing here.
        DialogProvider.showFragment(
                new DialogProvider.InfoBuilder()
                        .setMessage(messageAppeal)
                        .setOkButtonRes(android.R.string.ok)
                        .create(),
                "information_dialog",
                -1,
                getChildFragmentManager()
        );
    }

    @Override
    public void showPaymentProcessing(String message) {
        DialogProvider.showFragment(
                new DialogProvider.InfoBuilder()
                        .setMessage(message)
                        .setTitleRes(R.string.trip_payment_processing_title)
                        .setOkButtonRes(R.string.trip_payment_processing_ok)
                        .create(),
                "payment_processing",
                9,
                getChildFragmentManager()
        );
    }

    @Override
    public void showCancelReasonsWithDriver(List<String> data, String abandonRequestLate) {
        // The late-cancel value is formatted into the title. The list then goes through the same
        // code-2 radio dialog as showRestrictions.
        String runningText = getString(R.string.abandon_request_late_title, abandonRequestLate);
        showRadioDialog(data, runningText);
    }

    @Override
    public void setFreeSeats(int seats) {
        // Caps the seats picker, so the book button can never send more seats than this value.
        seatsPicker.setMaxSeats(seats);
    }

    @Override
    public void setReviewButtonVisible(boolean enabled) {
        leaveReviewButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReviewForbiddenVisible(boolean enabled) {
        instantBookingDescription.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoteVisible(boolean enabled) {
        bookingWarningText.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoteLinkVisible(boolean enabled) {
        // Passing null removes click handling, so the note text is only tappable while the link is
        // enabled.
        bookingWarningText.setOnClickListener(enabled ? new AddCommentClickListener() : null);
    }

    @Override
    public void setExtraNoteVisible(boolean enabled) {
        bookingExtraInfo.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBookTimerVisible(boolean enabled) {
        // When enabled, the plate slides down by the offset while fading to alpha 0. Its
        // visibility is left unchanged and only alpha reaches 0. When disabled, the plate is
        // removed at once.
        if (enabled) {
            int offset = getResources().getDimensionPixelSize(R.dimen.watchers_plate_animation_offset);
            watchersPlate.setTranslationY(0f);
            watchersPlate.animate()
                    .translationY(offset)
                    .alpha(0f)
                    .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator())
                    .setListener(null)
                    .start();
        } else {
            watchersPlate.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCallEnabled(boolean enabled) {
        clientSupportLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCashPaymentConfirmation(NewTripRequest tripDetails, Price fare) {
        // Cash confirmation is delegated to the booking price presenter, together with the trip
        // request and fare.
        bookingPresenter.onBookClicked(tripDetails, fare);
    }

    @Override
    public void showViewersCount(ViewersPlateInteractor.ViewersPlateData plate) {
        // The plate becomes visible but starts at the offset with alpha 0, then slides up to 0 and
        // fades in. The background color comes from the state in the plate data.
        watchersPlate.setVisibility(View.VISIBLE);
        watchersPlate.setBackgroundColor(ContextCompat.getColor(getContext(), plate.getState().getColorRes()));
        watchersPlate.setText(plate.message());
        watchersPlate.setTranslationY(getResources().getDimensionPixelSize(R.dimen.watchers_plate_animation_offset));
        watchersPlate.setAlpha(0f);
        watchersPlate.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The presenter learns the plate is on screen only when the entry
                        // animation ends, not when it starts.
                        getTripPresenter().onWatchersPlateShown();
                    }
                })
                .start();
    }

    @Override
    public void hidePlates() {
        plateGroup.setVisibility(View.GONE);
    }

    @Override
    public void hideStatuses() {
        // setBookingVisible(true) shows bookingView, its shadow, bookingStatusInfoLayout and the
        // licence row. The following calls then hide the status and the bottom buttons.
        setBookingVisible(true);
        setBookingStatusVisibility(View.GONE);
        setBottomButtonsVisibility(View.GONE);
    }

    /**
     * Toggles four views as one block, so the booking button, shadow, status info and licence row
     * are always shown or hidden together.
     */
    private void setBookingVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        bookingView.setVisibility(visibility);
        bookingShadow.setVisibility(visibility);
        bookingStatusInfoLayout.setVisibility(visibility);
        bookingLicenceLayout.setVisibility(visibility);
    }

    @Override
    public void showTripHeader(final DriverInfo model, boolean ratingEnabled) {
        driverInfoView.setDriverInfo(model);
        driverInfoView.setReviewButtonTransparent(ratingEnabled);
        driverInfoView.setAppealClickListener(new DriverInfoListener());
        driverInfoView.setOnReviewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTripPresenter().onReviewClicked(model.getUserId());
            }
        });
    }

    @Override
    public void showInfoText(String statusText) {
        insuranceLayout.setVisibility(View.VISIBLE);
        insuranceText.setText(statusText);
    }

    @Override
    public void setBookable(boolean visible) {
        connectButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setContentVisible(boolean visible) {
        driverInfoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAddCommentVisible(boolean visible) {
        super.setAddCommentVisible(visible);
        getAddCommentButton().setText(R.string.trip_comments_ask_btn);
    }

    @Override
    public void setLicenceVerifiedVisible(boolean visible) {
        super.setLicenceVerifiedVisible(visible);
        rootView.findViewById(R.id.licence_verified_description).setVisibility(View.VISIBLE);
    }

    @Override
    public void setPassportVerifiedVisible(boolean visible) {
        super.setPassportVerifiedVisible(visible);
        rootView.findViewById(R.id.passport_verified_description).setVisibility(View.VISIBLE);
    }

    @Override
    public void setSocialVerifiedVisible(boolean visible) {
        super.setSocialVerifiedVisible(visible);
        rootView.findViewById(R.id.social_verified_description).setVisibility(View.VISIBLE);
    }

    @Override
    public void showPendingStatus(int message) {
        // Pending, approved and paid keep the bottom buttons (including cancel) visible. Declined
        // and removed hide them.
        setBottomButtonsVisibility(View.VISIBLE);
        showBookingWithDescription(R.color.contrast_orange, R.string.trip_request_pending, R.string.trip_request_pending_descr, message);
    }

    @Override
    public void showApprovedStatus(int message) {
        setBottomButtonsVisibility(View.VISIBLE);
        showBookingWithDescription(R.color.colorPrimary, R.string.trip_request_approved, R.string.trip_request_approved_descr, message);
    }

    @Override
    public void showPaidStatus(int message) {
        setBottomButtonsVisibility(View.VISIBLE);
        showBookingWithDescription(R.color.colorPrimary, R.string.trip_request_approved, R.string.trip_online_payment_request_approved_descr, message);
    }

    @Override
    public void showDeclinedStatus(int message) {
        setBottomButtonsVisibility(View.GONE);
        showBookingWithDescription(R.color.contrast_red, R.string.trip_request_declined, R.string.trip_request_declined_descr, message);
    }

    @Override
    public void showRemovedStatus(int message) {
        setBottomButtonsVisibility(View.GONE);
        showBookingWithDescription(R.color.contrast_red, R.string.trip_request_canceled, R.string.trip_request_declined_descr, message);
    }

    @Override
    public void setTotal(int priceMessage) {
        // The leading space keeps the number apart from the icon placed at the start of the same
        // TextView. For example, 5 is shown as " 5" next to the views-count drawable.
        getPriceView().setText(" " + String.valueOf(priceMessage));
        getPriceView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ride_card_views_count, 0, 0, 0);
        setPriceVisible(true);
    }

    @Override
    public void setVerifiedEnabled(boolean enabled) {
        // Extends the base enable state to the price and online-payment views. showNoFreeSeats
        // passes false to disable them all.
        super.setVerifiedEnabled(enabled);
        tripPriceText.setEnabled(enabled);
        onlinePaymentLayout.setEnabled(enabled);
        onlinePaymentDiscountLayout.setEnabled(enabled);
    }

    @Override
    public void showTitle(String myId) {
        getPriceView().setText(getString(R.string.full_price_label, myId));
        // Clears the start drawable that setTotal sets, so the icon does not linger next to the
        // price label.
        getPriceView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        setPriceVisible(true);
    }

    @Override
    public void showVerifyPassportDialog(String message) {
        // Reuses VerifyPassportTooDialog with a passport model. The result comes back as code 5;
        // showAddAvatarDialog uses the same dialog class with an avatar model and code 12.
        DialogProvider.showFragment(
                VerifyPassportTooDialog.newInstance(
                        AppealTryDialogViewModel.builder()
                                .setTitle(getString(R.string.verify_passport_too_title))
                                .setMessage(message)
                                .setButtonText(getString(R.string.confirm))
                                .setImageIcon(R.drawable.passport)
                                .setImageBackground(R.drawable.passport_background)
                                .build()
                ),
                "verify_passport_too",
                5,
                getChildFragmentManager()
        );
    }

    @Override
    public void showAddAvatarDialog(String appealMessage) {
        DialogProvider.showFragment(
                VerifyPassportTooDialog.newInstance(
                        AppealTryDialogViewModel.builder()
                                .setTitle(getString(R.string.add_avatar_too_title))
                                .setMessage(appealMessage)
                                .setButtonText(getString(R.string.add))
                                .setImageIcon(R.drawable.ic_avatar)
                                .setImageBackground(R.drawable.passport_background)
                                .build()
                ),
                "add_avatar_too",
                12,
                getChildFragmentManager()
        );
    }

    @Override
    public void showDriverName(String driverName) {
        bookingView.setBookBtnTitle(driverName);
    }

    @Override
    public void showExtraNote(String vehicleModel) {
        bookingExtraInfo.setText(vehicleModel);
    }

    @Override
    public void showCars(CarEmptyViewModel model, CarEmptyViewModel emptyContentModel) {
        super.showCars(model, emptyContentModel);
        // After the base class fills the cars view, it is marked as not the current user's
        // profile, because a passenger is looking at the driver's cars.
        getCarsView().setIsCurrentProfile(false);
    }

    @Override
    public void showServices(List<ServiceItem> codes) {
        promoCodesGroup.setVisibility(View.VISIBLE);
        promoCodesGroup.setData(codes);
    }

    @Override
    public void hideServices() {
        promoCodesGroup.setVisibility(View.GONE);
    }

    @Override
    public void finishWithResult() {
        // Ends the booking in the same way as a RESULT_OK from BookingActivity (code 8).
        getTripPresenter().onBookingFinished();
    }

    @Override
    public void hideSimilarTrips() {
        searchNewRouteLabel.setVisibility(View.GONE);
    }

    @Override
    public void hideTripFullLabel() {
        tripFullLabel.setVisibility(View.GONE);
    }

    @Override
    public void showNoFreeSeats() {
        // Shows the booking block but with the button disabled, hides the seat count and shows the
        // trip-full label. It then locks the picker, hides the status and buttons, disables the
        // verified and price views and shows only the main note.
        setBookingVisible(true);
        bookingView.showDisabled();
        getSeatsView().setVisibility(View.GONE);
        tripFullLabel.setVisibility(View.VISIBLE);

        showBlockedBooking();
        setBookingStatusVisibility(View.GONE);
        setBottomButtonsVisibility(View.GONE);
        setVerifiedEnabled(false);
        setNoteVisible(true);
        setExtraNoteVisible(false);

        // This must follow setNoteVisible(true), which makes bookingWarningText visible before its
        // text is set.
        bookingWarningText.setText(R.string.trip_info_full_description);
    }

    @Override
    public void showAppealsWithServices() {
        appealTextView.setText(R.string.trip_online_payment_passenger_promocodes_appeal);
    }

    @Override
    public void showPhoneAppealResult() {
        // Shows the block in its "already asked" state: the button is hidden and the label shown.
        // showPhoneAppealAction does the reverse.
        appealButton.setVisibility(View.GONE);
        appealAskedView.setVisibility(View.VISIBLE);
        onlinePaymentAppealLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppeals() {
        onlinePaymentAppealLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPhoneAppealAction() {
        appealAskedView.setVisibility(View.GONE);
        appealButton.setVisibility(View.VISIBLE);
        onlinePaymentAppealLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAppealsWithoutServices() {
        appealTextView.setText(R.string.trip_online_payment_passenger_appeal);
    }

    @Override
    public void showBlockedBooking() {
        seatsPicker.setTextEnabled(false);
    }

    @Override
    public void showPendingPhoneMessage() {
        // Code 14 reports only a confirmation; cancelling this dialog triggers nothing in
        // onActivityResult.
        DialogProvider.showFragment(
                new DialogProvider.CancelableBuilder()
                        .setTitleRes(R.string.masked_phone_dialog_title)
                        .setMessageRes(R.string.masked_phone_dialog_text)
                        .setOkButtonRes(R.string.masked_phone_dialog_ok)
                        .setCancelButtonRes(R.string.cancel)
                        .create(),
                "open_comments_dialog_tag",
                14,
                getChildFragmentManager()
        );
    }

    @Override
    public void showLoadingState() {
        // Hides the whole booking block and the bottom buttons, then shows a red status message
        // using the trip_canceled string.
        setBookingVisible(false);
        setBottomButtonsVisibility(View.GONE);
        showBookingStatusMessage(R.color.contrast_red, R.string.trip_canceled);
    }

    @Override
    public void hideLoadingState() {
        bookingWarningText.setVisibility(View.GONE);
    }

    @Override
    public void showTollRow() {
        // Hides the bottom buttons and shows an orange payment-in-processing status. The booking
        // block itself is left as it was.
        setBottomButtonsVisibility(View.GONE);
        showBookingStatusMessage(R.color.contrast_orange, R.string.trip_payment_in_processing);
    }

    @Override
    public void showTripDetails(TripPermissions permissions) {
        // The outer online-payment row is shown when the permissions are enabled or dismissible,
        // independent of which branch below sets the title.
        onlinePaymentLayout.setVisibility(permissions.isEnabled() || permissions.isDismissible() ? View.VISIBLE : View.GONE);

        // Branch order decides the title: isVisible first, then isRequired, isEnabled and
        // isDismissible. For example, a trip that is both required and enabled gets the "maybe"
        // discount title, not the plain online-payment one.
        if (permissions.isVisible()) {
            String discount = getString(R.string.online_payment_discount_title, permissions.getHelpText());
            onlinePaymentDiscountTitle.setText(discount);
            onlinePaymentDiscountLayout.setVisibility(View.VISIBLE);

            tripPriceText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.discount_label));
            tripPriceText.setVisibility(View.VISIBLE);
            tripPriceText.setText(permissions.getSecondaryText());

            String description = permissions.getPrimaryText();
            if (StringUtils.isNullOrEmpty(description)) {
                onlinePaymentDiscountDescription.setVisibility(View.GONE);
            } else {
                onlinePaymentDiscountDescription.setText(getString(R.string.online_payment_discount_description, description));
                onlinePaymentDiscountDescription.setVisibility(View.VISIBLE);
            }
            // The early return skips the reset below, so the price keeps the discount color and
            // the secondary text.
            return;
        } else if (permissions.isRequired()) {
            String discount = getString(R.string.online_payment_discount_title_maybe, permissions.getHelpText());
            onlinePaymentDiscountTitle.setText(discount);
            onlinePaymentDiscountLayout.setVisibility(View.VISIBLE);
            onlinePaymentDiscountDescription.setVisibility(View.GONE);
        } else if (permissions.isEnabled()) {
            onlinePaymentDiscountTitle.setText(getString(R.string.online_payment));
            onlinePaymentDiscountLayout.setVisibility(View.VISIBLE);
            onlinePaymentDiscountDescription.setVisibility(View.GONE);
        } else if (permissions.isDismissible()) {
            onlinePaymentDiscountTitle.setText(getString(R.string.online_payment_available));
            onlinePaymentDiscountLayout.setVisibility(View.VISIBLE);
            onlinePaymentDiscountDescription.setVisibility(View.GONE);
        } else {
            onlinePaymentDiscountLayout.setVisibility(View.GONE);
        }

        // Every non-discount branch, including the one that hides the discount layout, falls
        // through to here. The price always shows the primary text in the normal color.
        tripPriceText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.text_primary_color));
        tripPriceText.setVisibility(View.VISIBLE);
        tripPriceText.setText(permissions.getPrimaryText());
    }

    @Override
    public void showServiceClosed() {
        // A RESULT_OK under code 15 reports that the warning was accepted; other results are
        // ignored.
        startActivityForResult(new Intent(getContext(), ServiceClosedWarningActivity.class), 15);
    }

    @Override
    public void showBookingDialog(TripNotice model) {
        DialogProvider.showFragment(DriverPhoneMaskedDialog.newInstance(model), "phone_masked_dialog", 4,
                getChildFragmentManager());
    }

    @Override
    public void showDriverDialog(long driverId) {
        // Uses the fragment's own fragment manager rather than the child manager used by the other
        // dialogs here.
        CallDialog.show(getFragmentManager(), false, driverId);
    }

    @Override
    public void showProfile(ProfileSummary profileSummary) {
        lastActiveView.setLastActive(profileSummary);
    }

    @Override
    public void showBookWarning(String rating, int message, boolean chatVisible) {
        bookingWarningText.setText(rating);
        // A null or empty warning hides the text. The booking view still gets the same values
        // through updateState.
        bookingWarningText.setVisibility(StringUtils.isNullOrEmpty(rating) ? View.GONE : View.VISIBLE);
        setExtraNoteVisible(false);
        bookingView.updateState(rating, message, chatVisible);
    }

    /**
     * Applied to both views so the cancel button never stays visible without the rest of the
     * bottom buttons, or the reverse.
     */
    private void setBottomButtonsVisibility(int visibility) {
        bottomButtonsLayout.setVisibility(visibility);
        cancelTripButton.setVisibility(visibility);
    }

    @Override
    protected void openMap(long rideId, Location.MapProvider mapProvider) {
        // Ignores the map provider and only hands the ride id to the presenter.
        getTripPresenter().showRideId(rideId);
    }

    @Override
    public void showMessage(String fromTitle, String toTitle, long message) {
        searchNewRouteLabel.setVisibility(View.VISIBLE);
        // Builds two lines: "from — to" and then the timestamp formatted with the "dd MMMM"
        // pattern (day and full month name).
        String data = String.format("%1$s — %2$s\n%3$s", fromTitle, toTitle, dateFormatter.formatDate("dd MMMM", message));
        searchNewRouteLabel.setText(data);
    }

    @Override
    public void showNote(String emergencyContact, String message) {
        String text = emergencyContact + " " + message;
        SpannableString spannableString = new SpannableString(text);
        // The span runs from the end of emergencyContact to the end of the text. For "ab" and
        // "cd", the text "ab cd" colors positions 2 to 5, which is the space plus the message.
        // Inclusive bounds also color text typed at either edge.
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                emergencyContact.length(),
                text.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        bookingWarningText.setText(spannableString);
    }

    @Override
    public void showNeedApprove(String myId, String messagePendingPayment) {
        DialogFragment approveDialog = new DialogProvider.ApproveBuilder()
                .setMessage(messagePendingPayment)
                .create();
        // The id is added to the dialog's own arguments under "reason_id", which is the same key
        // onActivityResult reads for code 7.
        Bundle args = approveDialog.getArguments();
        args.putString("reason_id", myId);
        approveDialog.setArguments(args);
        DialogProvider.showFragment(approveDialog, "approve_cancel_request_dialog_tag", 7, getChildFragmentManager());
    }

    @Override
    public void openPaymentScreen(String rideId, Price fare) {
        // Started with code 10. On RESULT_OK, the returned "price" extra goes to
        // bookingPresenter.onPayWithCard; any other result calls onPaymentCancelled.
        Bundle args = BookingPaymentActivity.buildArgs(rideId, fare);
        startActivityForResult(
                new Intent(getActivity(), BookingPaymentActivity.class).putExtras(args),
                10
        );
    }

    @Override
    protected void setBookingStatus(int color, String text) {
        // The booking block is hidden before the base class shows the status, so a status never
        // sits next to an active book button.
        setBookingVisible(false);
        super.setBookingStatus(color, text);
    }

    @Override
    public void showPlates(List<ServiceDescriptor> data) {
        plateGroup.setVisibility(View.VISIBLE);
        plateGroup.setData(data);
    }

    @Override
    public void showContacts(List<SocialItemListItem> contactModels) {
        // Replaces the phone list's items. Taps on them go to SocialClickListener, which was
        // registered in setupPhoneList.
        phoneAdapter.setItems(contactModels);
    }

    @Override
    public void showCommentsEmpty() {
        super.showCommentsEmpty();
        // Runs after the base call so the passenger wording replaces the base empty-comments text.
        getCommentsEmptyLabel().setText(R.string.trip_comments_passenger_empty);
    }

    @Override
    public void showDocuments(DocumentVerification paymentDocumentVerification) {
        AvailableDocumentsDialog.show(getChildFragmentManager(), paymentDocumentVerification);
    }

    @Override
    public void showOnlinePaymentDialog() {
        // Code 13: OK confirms the payment appeal, and anything else cancels it.
        DialogProvider.showFragment(new DialogProvider.CancelableBuilder()
                        .setTitleRes(R.string.trip_online_payment_passenger_appeal_send_dialog_title)
                        .setMessageRes(R.string.trip_online_payment_passenger_appeal_send_dialog_message)
                        .setOkButtonRes(R.string.trip_online_payment_passenger_appeal_send_dialog_action)
                        .setCancelButtonRes(android.R.string.cancel)
                        .create(),
                "online_payment_appeal_tag",
                13,
                getChildFragmentManager()
        );
    }

    @Override
    public void setBookButtonVisible(boolean visible) {
        // Toggles only the booking view, unlike setBookingVisible, which also toggles the shadow,
        // status info and licence row.
        bookingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The driver looks at their own trip: neither the booking block nor the bottom buttons apply.
     */
    @Override
    public void hideBookingControls() {
        setBookingVisible(false);
        setBottomButtonsVisibility(View.GONE);
    }

    @Override
    public void showBookControls() {
        setBookingVisible(true);
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showTripFinished() {
        // The booking block and bottom buttons are hidden before the base class shows the finished
        // state.
        setBookingVisible(false);
        setBottomButtonsVisibility(View.GONE);
        super.showTripFinished();
    }

    private class ConnectClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getTripPresenter().onConnectClicked();
        }
    }

    private class SearchRouteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getTripPresenter().onSearchNewRouteClicked();
        }
    }

    private class SupportClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getTripPresenter().onSupportClicked();
        }
    }

    private class DriverInfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getTripPresenter().onDriverInfoClicked();
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getTripPresenter().onCancel();
        }
    }

    private class LicenceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getTripPresenter().onLicenceClicked();
        }
    }

    /**
     * Only the primary action does anything: it adds the item as a contact through the presenter.
     * The secondary action is ignored.
     */
    private class SocialClickListener implements SocialHolder.SocialListener {

        @Override
        public void onSocialPrimary(SocialItem item) {
            getTripPresenter().addContact(item);
        }

        @Override
        public void onSocialSecondary(SocialItem item) {

        }
    }

    private class AppealClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getTripPresenter().onPaymentAppealClicked();
        }
    }

    private class InsuranceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getTripPresenter().onInsuranceClicked();
        }
    }

    private class LeaveReviewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getTripPresenter().onLeaveReviewClicked();
        }
    }

    /**
     * Forwards each of the four photo and passport actions from the driver header to the presenter
     * method of the same name.
     */
    private class DriverInfoListener implements DriverInfoView.AppealClickListener {
        @Override
        public void onAskPhotoClicked() {
            getTripPresenter().onAskPhotoClicked();
        }

        @Override
        public void onAskPassportClicked() {
            getTripPresenter().onAskPassportClicked();
        }

        @Override
        public void onPassportInfoClicked() {
            getTripPresenter().onPassportInfoClicked();
        }

        @Override
        public void onPhotoInfoClicked() {
            getTripPresenter().onPhotoInfoClicked();
        }
    }
}
