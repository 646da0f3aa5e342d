/*
 * Shows the edit-car step of trip creation. onCreateView inflates the layout and wires both
 * buttons to the presenter. onActivityCreated then builds the subcomponent from the host activity,
 * injects presenter and navigator, and starts the presenter. The presenter calls back to switch
 * the add-car button between its add and choose-other forms, show or hide next, report errors, and
 * move to another step or submit through the navigator. The click listeners read the presenter
 * field at click time, and that field is set only by injection in onActivityCreated.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.car.di.CarComponentHolder;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.di.provider.createtrip.EditCarSubcomponent;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.createtrip.CreateTripActivity;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.TripCreatedListener;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.util.DimensionUtils;


/**
 * Fragment for the edit-car step of trip creation. It builds its own subcomponent from the hosting
 * activity and hands that subcomponent out through get().
 */
public class EditCarFragment extends BaseFragment implements Provider<CarComponentHolder>, EditCarPresenter.EditCarView, TripCreatedListener {


    /**
     * Package-private so EditCarFragmentInjector can assign both fields.
     */
    EditCarPresenter presenter;
    CreateTripView navigator;

    private TextView addCarButton;
    private Button nextButton;

    private EditCarSubcomponent component;

    /**
     * The button references found here are used by the visibility and text callbacks, so those
     * callbacks depend on onCreateView having run first.
     */
    private void bindButtons(View view) {
        addCarButton = (TextView) view.findViewById(R.id.add_car_btn);
        addCarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAddCarClicked();
            }
        });

        nextButton = (Button) view.findViewById(R.id.next_btn);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onNextClicked();
            }
        });
    }

    public static Fragment newInstance() {
        return new EditCarFragment();
    }

    /**
     * When the trip is created, the presenter reloads the car through loadCar.
     */
    @Override
    public void onTripCreated() {
        presenter.loadCar();
    }

    @Override
    public void showProgress() {
        ProgressDialogFragment.showDefault(getChildFragmentManager());
    }

    @Override
    public void hideProgress() {
        // Progress can be hidden after the fragment is detached, when getChildFragmentManager
        // would throw; in that case the method returns without doing anything.
        if (!isAdded()) {
            return;
        }

        ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
    }

    @Override
    public void showCarUsedError() {
        Toast.makeText(getContext(), getString(R.string.profile_edit_car_used), Toast.LENGTH_SHORT).show();
    }

    public CarComponentHolder getComponent() {
        return component;
    }

    @Override
    public void showSelectionError() {
        Toast.makeText(getContext(), R.string.car_invalid_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateNext() {
        navigator.submitTrip();
    }

    /**
     * Restores the add-car look: the icon goes on the left and padding is zero, which undoes the
     * changes made by showChooseOtherButton.
     */
    @Override
    public void showAddCarButtonForCar() {
        addCarButton.setVisibility(View.VISIBLE);
        addCarButton.setText(R.string.profile_edit_add_car);
        addCarButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
        addCarButton.setPadding(0, 0, 0, 0);
    }

    @Override
    public void showChooseOtherButton() {
        addCarButton.setVisibility(View.VISIBLE);
        addCarButton.setText(R.string.create_trip_car_choose_other);
        addCarButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // The text-only form has no icon and instead gets 8 dp, converted to pixels, on every
        // side.
        int padding = DimensionUtils.dpToPx(getResources(), 8);
        addCarButton.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void hideAddCarButton() {
        addCarButton.setVisibility(View.GONE);
    }

    @Override
    public void setNextButtonVisible(boolean visible) {
        nextButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateToStep(EditTripStep step) {
        navigator.goToStep(step);
    }

    @Override
    public CarComponentHolder get() {
        return getComponent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The activity must be a CreateTripActivity and also a Provider whose get() returns a
        // CreateTripComponent. Otherwise these casts throw ClassCastException.
        super.onActivityCreated(savedInstanceState);
        ((CreateTripActivity) getActivity()).setTitles(getResources().getString(R.string.edit_trip_edit_car_title), "");
        // The hosting activity provides the parent component for this screen's subcomponent
        CreateTripComponent parent = (CreateTripComponent) ((Provider) getActivity()).get();
        // The subcomponent receives this fragment as its activity binding. inject then fills
        // presenter and navigator, which the next two lines rely on.
        component = parent.getEditTripSubcomponent2Builder()
                .activity(this)
                .build();
        component.inject(this);
        // The presenter is registered with the base fragment's lifecycle components before its
        // onCreate runs.
        addComponent(new PresenterLifecycle(presenter));
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container serves only to supply layout parameters.
        View view = inflater.inflate(R.layout.edit_trip_edit_car_fragment, container, false);

        bindButtons(view);

        return view;
    }
}
