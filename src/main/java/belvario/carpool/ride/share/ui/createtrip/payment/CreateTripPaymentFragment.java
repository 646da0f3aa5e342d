/*
 * Builds the payment screen's views and sends every button click, switch change and spinner
 * selection to the presenter, which answers through the PaymentView methods below. The lifecycle
 * order matters: onAttach builds the component, onCreate injects presenter and tripRouter from it,
 * and onCreateView finds every view before calling presenter.onCreate, so the presenter's first
 * callbacks have views to update. The switch and spinner listeners are detached while the
 * presenter sets their values, so its own updates do not come back as user events. Dialog results
 * return through onActivityResult, keyed by request code.
 */
package belvario.carpool.ride.share.ui.createtrip.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.createtrip.payment.PaymentComponent;
import belvario.carpool.ride.share.createtrip.payment.PaymentModule;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.FragmentArgs;
import belvario.carpool.ride.share.ui.createtrip.CreateTripActivity;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.TripCreatedListener;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.util.DimensionUtils;

import java.util.List;

/**
 * Payment step of trip creation. It hands its payment component to others through Provider.get().
 * It is also a TripCreatedListener, so the continue button and that callback both end in
 * presenter.continueTrip().
 */
public class CreateTripPaymentFragment extends BaseFragment implements Provider, TripCreatedListener, CreateTripPaymentPresenter.PaymentView {

    /**
     * Request code for the progress dialog; onActivityResult calls onPaymentVerified only when
     * this code comes back with RESULT_CANCELED.
     */
    private static final int REQUEST_PROGRESS = 1;
    /**
     * Request code for the approval dialog; only RESULT_OK under this code leads to
     * onNeedApproveResult and the save call.
     */
    private static final int REQUEST_NEED_APPROVE = 11;

    /**
     * Package-private so CreateTripPaymentFragmentInjector can assign it; finishFlow is its only
     * user here.
     */
    CreateTripView tripRouter;

    /**
     * Assigned by CreateTripPaymentFragmentInjector; it must be set before onCreateView, which
     * calls presenter.onCreate, and before any listener fires.
     */
    CreateTripPaymentPresenter presenter;

    private SwitchCompat paymentSwitch;
    private Button continueButton;
    private AppCompatSpinner discountSpinner;
    private View onContainer;
    private View offContainer;
    private TextView offText;

    private Button skipButton;
    private View discountContainer;

    /**
     * Held as a single instance so setSwitchChecked can detach it and then reattach the same
     * listener.
     */
    private final SwitchCheckedListener switchListener = new SwitchCheckedListener();
    private final SpinnerSelectionListener spinnerListener = new SpinnerSelectionListener();
    private TextView discountMessage;
    /**
     * Created empty in setupDiscountSpinner; setDiscounts replaces its contents, and its positions
     * are the indexes the presenter uses in onDiscountSelected.
     */
    private ArrayAdapter<String> discountAdapter;

    /**
     * Built in onAttach, so getPaymentComponent and get return null before the fragment is
     * attached.
     */
    private PaymentComponent paymentComponent;

    /**
     * The router destination goes into the arguments bundle through FragmentArgs.withRouter; the
     * fragment is built with no other arguments.
     */
    public static Fragment newInstance(RouterProvider destination) {
        Bundle arguments = FragmentArgs.withRouter(null, destination);

        Fragment fragment = new CreateTripPaymentFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    private void setupSkipButton(View rootView) {
        skipButton = rootView.findViewById(R.id.create_trip_payment_skip_button);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip takes the same presenter path as continue: the card-bind event is logged
                // and the trip is then submitted.
                presenter.onSkipPayment();
            }
        });
    }

    private void setupContinueButton(View rootView) {
        continueButton = rootView.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTripCreated();
            }
        });
    }


    @Override
    public void onTripCreated() {
        presenter.continueTrip();
    }

    private void setupPaymentSwitch(View rootView) {
        paymentSwitch = rootView.findViewById(R.id.create_trip_payment_switch);
        paymentSwitch.setOnCheckedChangeListener(switchListener);
    }

    private void setupDiscountSpinner(View rootView) {
        discountSpinner = rootView.findViewById(R.id.create_trip_payment_discount_spinner);
        // The adapter starts with no items and uses android.R.id.text1 inside spinner_item for the
        // text; no selection listener is set here, onResume and selectDiscount attach it.
        discountAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, android.R.id.text1);
        discountAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        discountSpinner.setAdapter(discountAdapter);
    }

    private void setupAgreementLink(View rootView) {
        TextView agreementView = rootView.findViewById(R.id.create_trip_payment_agreement);

        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAgreementClicked();
            }
        });
    }

    private void setupOnButton(View rootView) {
        Button onButton = rootView.findViewById(R.id.create_trip_payment_on_button);

        onButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onEnableOnlinePayment();
            }
        });
    }

    @Override
    public void showLoading() {
        // The dialog is a child fragment under REQUEST_PROGRESS, so its result reaches this
        // fragment's onActivityResult.
        ProgressDialogFragment.show(getChildFragmentManager(), REQUEST_PROGRESS);
    }

    @Override
    public void hideLoading() {
        ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
    }

    @Override
    public void finishFlow() {
        // The presenter calls this only after a completable has finished, so the trip is handed to
        // tripRouter once the server call has succeeded.
        tripRouter.submitTrip();
    }

    @Override
    public void showOnState() {
        // The on and off containers are shown one at a time: showOnState hides the off container,
        // and showOffText hides the on container.
        offContainer.setVisibility(View.GONE);
        onContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDiscount() {
        discountContainer.setVisibility(View.GONE);
    }

    @Override
    public void showDiscountMotivation() {
        discountMessage.setText(R.string.create_trip_payment_discount_motivation);
        discountMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_small, 0, 0, 0);
        // The 8 dp gap between the icon and the text is converted to pixels for the current screen
        // density; showDiscountThanks uses the same gap.
        discountMessage.setCompoundDrawablePadding(DimensionUtils.dpToPx(getResources(), 8));
    }

    @Override
    public void showDiscountThanks() {
        discountMessage.setText(R.string.create_trip_payment_discount_thanks);
        discountMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_smile, 0, 0, 0);
        discountMessage.setCompoundDrawablePadding(DimensionUtils.dpToPx(getResources(), 8));
    }

    public PaymentComponent getPaymentComponent() {
        return paymentComponent;
    }

    @Override
    public void setDiscounts(List<String> discounts) {
        // The adapter is cleared before addAll so that position n in the spinner is item n of the
        // new list, which is the index the presenter reads back.
        discountAdapter.clear();
        discountAdapter.addAll(discounts);
        discountContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSwitchChecked(boolean checked) {
        // Without detaching, setChecked would reach onOnlineChecked or onOnlineUnchecked, which
        // would request observeTripWithFlag again and loop back here with the result. The switch
        // becomes visible only once the presenter has set a value.
        paymentSwitch.setOnCheckedChangeListener(null);
        paymentSwitch.setChecked(checked);
        paymentSwitch.setVisibility(View.VISIBLE);
        paymentSwitch.setOnCheckedChangeListener(switchListener);
    }

    @Override
    public void setContinueVisible(boolean visible) {
        // Continue and skip always share one visibility, which the presenter sets from each
        // canEditSeats value.
        continueButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        skipButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNeedApproveDialog(String serverError) {
        // Shown as a child fragment tagged need_approve_dialog; its answer arrives in
        // onActivityResult under REQUEST_NEED_APPROVE.
        DialogProvider.showFragment(new DialogProvider.ApproveBuilder()
                .setMessage(serverError)
                .create(), "need_approve_dialog", REQUEST_NEED_APPROVE, getChildFragmentManager());
    }

    @Override
    public void showOffText(String text) {
        onContainer.setVisibility(View.GONE);
        offContainer.setVisibility(View.VISIBLE);
        offText.setText(text);
    }

    @Override
    public void setSwitchText(int resId) {
        paymentSwitch.setText(resId);
    }

    @Override
    public void selectDiscount(int position) {
        // The listener is removed during setSelection. Otherwise onItemSelected would call
        // onDiscountSelected, which applies the payment state and calls selectDiscount again.
        discountSpinner.setOnItemSelectedListener(null);
        discountSpinner.setSelection(position);
        discountSpinner.setOnItemSelectedListener(spinnerListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be CreateTripActivity; any other host throws
        // ClassCastException here.
        CreateTripActivity activity = (CreateTripActivity) getActivity();
        activity.setTitles(getResources().getString(R.string.edit_trip_payment_title), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes other than these two are only passed to super, which runs after the switch for
        // every code.
        switch (requestCode) {
            case REQUEST_PROGRESS:
                if (resultCode == Activity.RESULT_CANCELED) {
                    presenter.onPaymentVerified();
                }
                break;
            case REQUEST_NEED_APPROVE:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onNeedApproveResult();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The component is built from the host activity, which must implement Provider and return
        // a CreateTripComponent from get(). It must exist before onCreate injects from it.
        paymentComponent = ((CreateTripComponent)((Provider)getActivity()).get())
                .getPaymentComponentBuilder()
                .setModule(new PaymentModule(this))
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // paymentComponent comes from onAttach; injection runs before super.onCreate, so presenter
        // and tripRouter are set for the rest of the lifecycle.
        paymentComponent.inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.create_trip_payment_fragment, container, false);

        setupPaymentSwitch(rootView);
        setupContinueButton(rootView);
        setupDiscountSpinner(rootView);

        onContainer = rootView.findViewById(R.id.create_trip_payment_on_container);
        offContainer = rootView.findViewById(R.id.create_trip_payment_off_container);
        offText = rootView.findViewById(R.id.create_trip_payment_off_text);
        discountContainer = rootView.findViewById(R.id.create_trip_payment_discount_container);
        discountMessage = rootView.findViewById(R.id.create_trip_payment_discount_message);

        rootView.findViewById(R.id.create_trip_bank_card_view);

        setupSkipButton(rootView);
        setupOnButton(rootView);
        setupAgreementLink(rootView);

        // Both containers and the continue button start hidden; showOnState, showOffText and
        // setContinueVisible reveal them once data arrives.
        onContainer.setVisibility(View.GONE);
        offContainer.setVisibility(View.GONE);
        continueButton.setVisibility(View.GONE);

        // This call comes last so every view field above is assigned before the presenter's first
        // callbacks, such as setContinueVisible from canEditSeats or showLoading.
        presenter.onCreate(savedInstanceState);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The discount selection listener is attached on each resume; setupDiscountSpinner never
        // attaches it, so no discount selection reaches the presenter before this point unless
        // selectDiscount has already run.
        discountSpinner.setOnItemSelectedListener(spinnerListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter starts after super.onStart and stops before super.onStop, so its started
        // period lies inside the fragment's own.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public Object get() {
        // The host's other fragments or views reach the payment component through this Provider
        // method.
        return getPaymentComponent();
    }

    private class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only user changes arrive here, because setSwitchChecked detaches this listener while
            // it sets the value.
            if (isChecked) {
                presenter.onOnlineChecked();
            } else {
                presenter.onOnlineUnchecked();
            }
        }
    }

    private class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes both the adapter and the presenter's discounts list, because
            // setDiscounts fills the adapter from that list in order.
            presenter.onDiscountSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
