/*
 * Shows the add-car button and implements CarAddView for the presenter. onCreateView binds the
 * button, disables it, and routes clicks to presenter.onLoad. Only later, in onActivityCreated, is
 * a CarFragmentComponent built from the host activity's CarAddComponent; that component injects
 * the presenter. The presenter then receives the saved state and is registered for later lifecycle
 * events. Progress, the invalid-car toast and the button's enabled state are all driven by the
 * presenter through the view methods.
 */
package belvario.carpool.ride.share.ui.car;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.caradd.di.CarAddComponent;
import belvario.carpool.ride.share.caradd.di.CarFragmentComponent;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;

public class CarAddFragment extends BaseFragment
    implements Provider, CarAddPresenter.CarAddView {

  private Button addButton;
  private CarFragmentComponent component;

  /**
   * Package-private so CarAddFragmentInjector can assign it; null until component.inject runs in
   * onActivityCreated.
   */
  CarAddPresenter presenter;

  @Override public void showProgress() {
    ProgressDialogFragment.showDefault(getChildFragmentManager());
  }

  @Override public void hideProgress() {
    // Dismisses only while the fragment is attached to an activity, so a call from the presenter
    // after detach does nothing.
    if (isAdded()) ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
  }

  public CarFragmentComponent getComponent() {
    return component;
  }

  @Override public void showInvalidCarError() {
    Toast.makeText(getContext(), R.string.car_invalid_error, Toast.LENGTH_SHORT).show();
  }

  @Override public void setAddEnabled(boolean enabled) {
    // addButton is bound in onCreateView, so this must not be called before the view exists.
    addButton.setEnabled(enabled);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The host activity must implement Provider and return a CarAddComponent from get(), as
    // CarAddActivity does.
    Provider provider = (Provider) getActivity();
    CarAddComponent carAddComponent = (CarAddComponent) provider.get();
    // setView(this) hands this fragment to the component as the presenter's CarAddView.
    this.component = carAddComponent.carFragmentBuilder().setView(this).build();
    this.component.inject(this);
    // The presenter gets the saved state directly; PresenterLifecycle then forwards the fragment's
    // later lifecycle events to it.
    presenter.onCreate(savedInstanceState);
    addComponent(new PresenterLifecycle(presenter));
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.car_add_fragment, container, false);

    addButton = (Button) root.findViewById(R.id.car_add_new_button);
    addButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        presenter.onLoad();
      }
    });
    // The button starts disabled until the presenter enables it through setAddEnabled(true).
    setAddEnabled(false);
    return root;
  }

  /**
   * Returns null if asked before onActivityCreated has built the component.
   */
  @Override public Object get() {
    return getComponent();
  }
}
