/*
 * Hosts the car-adding screen. onCreate builds a CarAddComponent from the application's component,
 * injects the activity, and registers the component's error handler and router as callbacks, all
 * before super.onCreate. It then inflates the layout, sets up the toolbar and adds a
 * CarAddFragment unless one with the same tag already exists. The component is exposed through
 * Provider.get so the child fragment can build its own component from it. The nested router sets
 * RESULT_OK on its activity before delegating navigation.
 */
package belvario.carpool.ride.share.ui.car;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.caradd.di.CarAddComponent;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.ui.components.BaseActivity;

public class CarAddActivity extends BaseActivity implements Provider {

  /**
   * Built in onCreate; getActivityComponent and get() return null before that.
   */
  private CarAddComponent activityComponent;

  /**
   * Router variant whose navigate records RESULT_OK on the hosting activity and then runs the base
   * router's navigation.
   */
  public static class CarAddResultFragment extends DefaultActivityRouter {

    public CarAddResultFragment(android.support.v4.app.FragmentActivity fragmentManager,
        ChromeNavigator navigator) {
      super(fragmentManager, navigator);
    }

    @Override
    public void navigate(EmptyResult result) {
      getActivity().setResult(RESULT_OK);
      super.navigate(result);
    }
  }

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // Shows the up arrow, which onOptionsItemSelected handles by finishing.
    getSupportActionBar().setDisplayOptions(
        ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
  }

  public CarAddComponent getActivityComponent() {
    return activityComponent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // The Application object must implement Provider and return an ApplicationComponent from
    // get(); otherwise the casts throw ClassCastException.
    ApplicationComponent applicationComponent =
        (ApplicationComponent) ((Provider) getApplication()).get();
    activityComponent =
        applicationComponent.getAddressComponentBuilder().carAddActivity(this).build();
    // Injection and both callback registrations happen before super.onCreate, so they are already
    // in place when BaseActivity's onCreate runs.
    activityComponent.inject(this);
    addCallback(activityComponent.errorHandler());
    addCallback(activityComponent.router());

    super.onCreate(savedInstanceState);
    setContentView(R.layout.car_add_activity);

    setupToolbar();

    // After recreation the fragment manager restores the earlier fragment under this tag, so this
    // check keeps a second CarAddFragment from being stacked in the container.
    if (getSupportFragmentManager().findFragmentByTag("car_add_fragment") == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, new CarAddFragment(), "car_add_fragment").commit();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Up finishes without calling setResult, so a caller that started this screen for a result
      // receives the default RESULT_CANCELED.
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public Object get() {
    return getActivityComponent();
  }
}
