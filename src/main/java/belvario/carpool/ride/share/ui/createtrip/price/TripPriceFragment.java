/*
 * Hosts the trip price step of trip creation. It shows the route label and full distance, an
 * editor for the whole trip's price and the per-point price list. Every user action goes to the
 * injected TripPricePresenter, which answers through the TripPriceView methods. The component is
 * built in onAttach and injected in onCreate before super.onCreate, and the presenter is loaded in
 * onViewCreated and driven by onStart and onStop. Dialogs are shown in the child fragment manager
 * with request codes 10, 11 and 12, and onActivityResult routes their results either to the
 * presenter or to the tripFlow step navigator.
 */
package belvario.carpool.ride.share.ui.createtrip.price;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.di.createtrip.price.PriceComponent;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.FragmentArgs;
import belvario.carpool.ride.share.ui.createtrip.CreateTripActivity;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.SecondStepView;
import belvario.carpool.ride.share.ui.createtrip.TripCreatedListener;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.ValueEditView;
import belvario.carpool.ride.share.ui.widgets.VerticalSpaceItemDecoration;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;

import java.util.List;

public class TripPriceFragment extends BaseFragment implements TripCreatedListener,
        SecondStepView.SecondStepViewListener, TripPricePresenter.TripPriceView {

    /**
     * This is the request code for the approve dialog. The high-price and progress dialogs use the
     * literal codes 10 and 12.
     */
    private static final int APPROVE_ASK_DIALOG = 11;
    private PriceComponent component;
    private View container;
    private View headerLayout;
    private TextView tripDescription;
    private ProgressBar progressView;
    private EmptyView emptyView;
    private TextView fullTripDistance;
    private TextView fullTripPriceTitle;
    private ValueEditView entirePriceView;
    private RecyclerView tripPointsList;
    private Button continueButton;
    private TripPointPriceAdapter adapter;

    @Inject
    TripPricePresenter presenter;

    @Inject
    CreateTripView navigator;

    @Inject
    SecondStepView tripFlow;

    /**
     * Both showNoPrice and showEditDialog use this builder with request code 10, so either result
     * ends up in handleTripPointResult.
     */
    private DialogProvider.SimpleBuilder createHighPriceDialog() {
        return new DialogProvider.SimpleBuilder()
                .setTitleRes(R.string.high_price_dialog_title)
                .setMessageRes(R.string.high_price_message)
                .setOkButtonRes(R.string.high_price_ok_btn);
    }

    public static Fragment newInstance(RouterProvider destination) {
        // Only the router destination is placed in the arguments bundle.
        Bundle args = FragmentArgs.withRouter(null, destination);
        Fragment fragment = new TripPriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On RESULT_OK with a trip_point_extra, which only showEditDialog adds, the presenter is told
     * which point to edit. On RESULT_OK without it, which is the case for the showNoPrice dialog,
     * the whole price is reloaded. Any other result code is ignored.
     */
    private void handleTripPointResult(int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            if (result != null && result.hasExtra("trip_point_extra")) {
                int position = result.getIntExtra("trip_point_extra", 0);
                presenter.onTripPointEdited(position);
            } else {
                presenter.reloadPrice();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((CreateTripActivity) getActivity()).setTitles(
                getResources().getString(R.string.edit_trip_price_title),
                "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        switch (requestCode) {
            // Code 10 comes from the dialogs built by createHighPriceDialog.
            case 10: // high price dialog
                handleTripPointResult(resultCode, result);
                break;
            case APPROVE_ASK_DIALOG:
                handleHighPriceResult(resultCode);
                break;
            // When the progress dialog is cancelled, the presenter is told a trip point was
            // removed; other results for this code are ignored.
            case 12: // progress dialog
                if (resultCode == Activity.RESULT_CANCELED) {
                    presenter.onTripPointRemoved();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component is built here so that it exists before onCreate injects from it. The casts
        // assume the activity implements Provider and that its get() returns a
        // CreateTripComponent.
        component = ((CreateTripComponent) ((Provider) getActivity()).get())
                .getPriceComponentBuilder()
                .withView(this)
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter, navigator and tripFlow are already
        // set when the base class's onCreate runs.
        component.inject(this);
        addComponent(component.getView());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_trip_price_fragment, container, false);
        this.container = view.findViewById(R.id.container);
        headerLayout = view.findViewById(R.id.header_layout);
        tripDescription = (TextView) view.findViewById(R.id.trip_description);
        progressView = (ProgressBar) view.findViewById(R.id.progress_view);
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        fullTripDistance = (TextView) view.findViewById(R.id.full_trip_distance);
        fullTripPriceTitle = (TextView) view.findViewById(R.id.full_trip_price_title);
        // The whole-price editor and the adapter are created here, before onViewCreated asks the
        // presenter to load, so the presenter's first callbacks find them in place.
        setupEntirePriceView(view);
        setupTripPointsList(view);
        continueButton = (Button) view.findViewById(R.id.continue_btn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue sends the flow back to step one.
                tripFlow.showStepOne();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void showLoading(boolean isLoading) {
        progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // The progress bar and the content are shown in turn, never together, and the empty view
        // is always hidden; showError reverses this by hiding both and showing the empty view.
        container.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter receives the saved state before the first price load is started.
        presenter.onCreate(savedInstanceState);
        presenter.loadPrice();
    }

    @Override
    public void showPrice(Price price) {
        entirePriceView.setValue(price.toString());
        // The buttons follow the same inverted-flag rule as each row's TripDistanceView.
        entirePriceView.setDecreaseBtnEnabled(!price.isBelowMaxAmount());
        entirePriceView.setIncreaseBtnEnabled(!price.isAboveMinAmount());
    }

    @Override
    public void showTrip(TripOffer trip) {
        showRouteLabel(trip);
        // The distance text is updated only when the route is non-null; otherwise it keeps its
        // previous text.
        if (trip.route() != null) {
            fullTripDistance.setText(trip.route().toString());
        }
        // The adapter keeps the stops list by reference and later writes new prices into it
        // through updatePrice.
        adapter.setTripPoints(trip.stops());
        adapter.notifyDataSetChanged();
    }

    private void setupTripPointsList(View container) {
        tripPointsList = (RecyclerView) container.findViewById(R.id.trip_points_list);
        tripPointsList.setNestedScrollingEnabled(false);
        tripPointsList.setLayoutManager(new LinearLayoutManager(getContext()));
        int space = getResources().getDimensionPixelSize(R.dimen.create_trip_price_list_padding);
        tripPointsList.addItemDecoration(new VerticalSpaceItemDecoration(space));
        adapter = new TripPointPriceAdapter(new TripPointActionListener());
        tripPointsList.setAdapter(adapter);
        // With no item animator, rows rebound by notifyItemChanged from updatePrice change without
        // animation.
        tripPointsList.setItemAnimator(null);
    }

    private void setupEntirePriceView(View container) {
        entirePriceView = (ValueEditView) container.findViewById(R.id.entire_price_view);
        entirePriceView.setIncreaseClickListener(new ValueEditView.ValueEditListener() {

            @Override
            public void onValueClicked(String value) {
                // Increase on the whole-trip price calls loadPriceAndVolume, and decrease calls
                // loadPreviousPrice; the value string is ignored.
                presenter.loadPriceAndVolume();
            }
        });
        entirePriceView.setDecreaseClickListener(new ValueEditView.ValueEditListener() {
            @Override
            public void onValueClicked(String value) {
                presenter.loadPreviousPrice();
            }
        });
    }

    private void handleHighPriceResult(int responseCode) {
        // RESULT_OK from the approve dialog moves on to the approve step; any other code shows the
        // trip summary.
        if (responseCode == Activity.RESULT_OK) {
            tripFlow.showApproveStep();
        } else {
            tripFlow.showTripSummary();
        }
    }

    private TripPointPriceAdapter.TripPointViewHolder findTripPointHolder(int position) {
        // The index is taken among the currently attached child views. When no child sits at that
        // index, null is returned and the setPoint methods skip coloring.
        View itemView = tripPointsList.getChildAt(position);
        return itemView == null ? null :
                (TripPointPriceAdapter.TripPointViewHolder) tripPointsList.getChildViewHolder(itemView);
    }

    private void showRouteLabel(TripOffer tripOffer) {
        List<TripPoint> points = tripOffer.stops();
        // A null or empty stop list leaves the route label unchanged.
        if (points == null || points.isEmpty()) {
            return;
        }
        TripPoint first = points.get(0);
        TripPoint last = points.get(points.size() - 1);
        // The label uses the first and last stops. For stops A, B and C, the label is built from A
        // and C.
        String routeLabel = getString(R.string.create_trip_price_route_label,
                first.getLocation().name(),
                last.getLocation().name());
        tripDescription.setText(routeLabel);
    }

    @Override
    public void onTripCreated() {
        tripFlow.showStepTwo();
    }

    @Override
    public void showProgress() {
        // Nothing is shown when the fragment is not added, so a call that arrives after detaching
        // does nothing.
        if (isAdded()) {
            // Request code 12 ties the dialog's cancellation to the onActivityResult branch that
            // reports a removed trip point.
            ProgressDialogFragment.show(getChildFragmentManager(), 12);
        }
    }

    @Override
    public void hideProgress() {
        if (isAdded()) {
            ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
        }
    }

    @Override
    public void onBackToStart() {
        navigator.submitTrip();
    }

    @Override
    public void showCreationError() {
        // With request code -1, no branch in onActivityResult handles this dialog's result.
        DialogProvider.showFragment(new DialogProvider.InfoBuilder()
                        .setMessageRes(R.string.edit_trip_with_passengers_error)
                        .create(),
                "confirmation_dialog_tag", -1, getChildFragmentManager());
    }

    @Override
    public void showTooEarlyFromDateError() {
        Toast.makeText(getActivity(), R.string.old_date_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHighPrice() {
        // There are three price levels. High uses red text and the high-price message, medium uses
        // black price text with a secondary-color title, and low uses the primary color.
        entirePriceView.setTextColor(getResources().getColor(R.color.contrast_red));
        fullTripPriceTitle.setText(R.string.high_price_message);
        fullTripPriceTitle.setTextColor(getResources().getColor(R.color.contrast_red));
    }

    @Override
    public void showMediumPrice() {
        entirePriceView.setTextColor(getResources().getColor(android.R.color.black));
        fullTripPriceTitle.setText(R.string.trip_price_normal);
        fullTripPriceTitle.setTextColor(getResources().getColor(R.color.textSecondary));
    }

    @Override
    public void showLowPrice() {
        entirePriceView.setTextColor(getResources().getColor(R.color.colorPrimary));
        fullTripPriceTitle.setText(R.string.trip_price_low);
        fullTripPriceTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void showNoPrice() {
        // No extras are attached, so a RESULT_OK from this dialog reloads the whole price in
        // handleTripPointResult.
        DialogProvider.SimpleBuilder dialogBuilder = createHighPriceDialog();
        dialogBuilder.show(getChildFragmentManager(), 10);
    }

    @Override
    public void updatePrice(Price price, int position) {
        // This delegates to the adapter, which replaces the point at that position and rebinds the
        // row.
        adapter.updatePrice(price, position);
    }

    private class TripPointActionListener implements TripPointPriceAdapter.PriceChangeListener {
        @Override
        public void onPriceChanged(int index, Price price) {
            // This class bridges the row callbacks to the presenter, keeping the row index
            // unchanged.
            presenter.onPriceChanged(index, price);
        }

        @Override
        public void onIncrease(int position) {
            presenter.onIncrease(position);
        }

        @Override
        public void onDecrease(int position) {
            presenter.onDecrease(position);
        }
    }

    @Override
    public void showError(EmptyView.Type type) {
        progressView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        emptyView.setType(type);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setContinueVisible(boolean visible) {
        continueButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        tripDescription.setVisibility(visible ? View.VISIBLE : View.GONE);
        fullTripDistance.setVisibility(visible ? View.VISIBLE : View.GONE);
        headerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showApproveError(String message) {
        // Request code 11 sends the user's answer to handleHighPriceResult.
        DialogProvider.showFragment(new DialogProvider.ApproveBuilder().setMessage(message).create(),
                "approve_cancel_request_dialog_tag", APPROVE_ASK_DIALOG,
                getChildFragmentManager());
    }

    @Override
    public void setPointRed(int index) {
        TripPointPriceAdapter.TripPointViewHolder tripPointHolder = findTripPointHolder(index);
        if (tripPointHolder != null) {
            // A holder for a row that is not on screen is null, so that row is not colored.
            tripPointHolder.setColor(getResources().getColor(R.color.contrast_red));
        }
    }

    @Override
    public void setPointNormal(int index) {
        TripPointPriceAdapter.TripPointViewHolder tripPointHolder = findTripPointHolder(index);
        if (tripPointHolder != null) {
            // Black is the value TripDistanceView checks for to give the distance label the
            // secondary text color.
            tripPointHolder.setColor(getResources().getColor(android.R.color.black));
        }
    }

    @Override
    public void setPointLow(int index) {
        TripPointPriceAdapter.TripPointViewHolder tripPointHolder = findTripPointHolder(index);
        if (tripPointHolder != null) {
            tripPointHolder.setColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void showEditDialog(int position) {
        Bundle extras = new Bundle();
        // The key must match the one read in handleTripPointResult; that extra is what tells a
        // point edit apart from a full price reload.
        extras.putInt("trip_point_extra", position);
        createHighPriceDialog()
                .setExtras(extras)
                .show(getChildFragmentManager(), 10);
    }

}
