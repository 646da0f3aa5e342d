/*
 * Fragment for editing one car, whose id travels in the fragment arguments. In onActivityCreated
 * it builds its own DI component from the host activity's ProfileEditComponent, injects the
 * presenter, calls the presenter's onCreate and ties it to the fragment lifecycle. The remove
 * button calls presenter.removeCar. The resulting onCarRemove callback forwards the id to the
 * activity if it implements CarEditListener. Child code can reach the component through
 * Provider.get.
 */
package belvario.carpool.ride.share.ui.car;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.car.di.CarComponentHolder;
import belvario.carpool.ride.share.caredit.di.CarEditComponent;
import belvario.carpool.ride.share.caredit.di.CarEditModule;
import belvario.carpool.ride.share.profile.di.ProfileEditComponent;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public class CarEditFragment extends BaseFragment implements Provider, CarRemovePresenter.CarRemoveListener {

    /**
     * Package-private so CarEditFragmentInjector can assign it; null until injection in
     * onActivityCreated.
     */
    CarRemovePresenter presenter;

    private CarEditComponent component;

    public static CarEditFragment newInstance(long carId) {
        CarEditFragment fragment = new CarEditFragment();
        Bundle args = new Bundle();
        // The key must match the one read in getCarId.
        args.putLong("extra_car_id", carId);
        fragment.setArguments(args);
        return fragment;
    }

    protected long getCarId() {
        // Needs arguments set by newInstance; without them getArguments() returns null and this
        // call throws.
        return getArguments().getLong("extra_car_id");
    }

    public CarComponentHolder getComponent() {
        // Null until onActivityCreated has built the component.
        return component;
    }

    @Override
    public void onCarRemove(long carId) {
        // If the activity is missing or does not implement CarEditListener, the removal is dropped
        // without notice.
        if (getActivity() instanceof CarEditListener)
            ((CarEditListener) getActivity()).onCarRemoved(carId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement Provider and return a ProfileEditComponent; otherwise
        // these casts throw ClassCastException.
        ProfileEditComponent activityComponent = (ProfileEditComponent) ((Provider) getActivity()).get();
        component = activityComponent.fieldBuilder()
                .carEditModule(new CarEditModule(this, getCarId()))
                .build();
        component.inject(this);
        // onCreate is called directly here, before PresenterLifecycle takes over the later
        // lifecycle callbacks.
        presenter.onCreate(savedInstanceState);
        addComponent(new PresenterLifecycle(presenter));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_edit_fragment, container, false);
        view.findViewById(R.id.car_remove_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeCar();
            }
        });
        return view;
    }

    @Override
    public Object get() {
        return getComponent();
    }

    public interface CarEditListener {

        void onCarRemoved(long carId);
    }
}
