/*
 * Edits one car on its own screen, with an embedded CarFragment for the form. onCreate builds a
 * CarEditStandaloneComponent through the application's component and injects the presenter. It
 * registers the error handler, the car service and a PresenterLifecycle as callbacks, all before
 * super.onCreate. After inflating the layout it looks up the CarFragment and passes the car from
 * the intent to presenter.updateCar. Toolbar actions go to the presenter: up to exitScreen, submit
 * to loadCar. On every resume the presenter learns whether a photo was requested and can answer
 * through showCropper, which hands the crop settings to CarFragment. The component also serves as
 * the CarComponentHolder that CarFragment obtains through get().
 */
package belvario.carpool.ride.share.ui.car;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.car.di.CarComponentHolder;
import belvario.carpool.ride.share.caredit.di.CarEditStandaloneComponent;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;

public class CarEditStandaloneActivity extends BaseActivity
    implements Provider, CarEditStandaloneView.CarEditStandaloneCallbacks {

  private CarEditStandaloneComponent component;

  /**
   * Assigned by component.inject in onCreate; its type is the callback target declared by
   * CarEditStandaloneView.
   */
  CarEditStandaloneView presenter;

  /**
   * Declared in the layout rather than added in code, so it is found after setContentView.
   */
  private CarFragment carFragment;

  /**
   * The keys must match getCarFromIntent and isAddPhotoRequested, which read them from the
   * launching intent, so the caller must place this bundle in the intent's extras.
   */
  public static Bundle createArguments(RideSearchParams car, boolean addPhoto) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("extra_car", car);
    bundle.putBoolean("extra_add_photo", addPhoto);
    return bundle;
  }

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.car_edit_title);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayOptions(
        ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
  }

  private boolean isAddPhotoRequested() {
    // Missing extra means false, so no photo step is requested.
    return getIntent().getBooleanExtra("extra_add_photo", false);
  }

  @Override public void showProgress() {
    ProgressDialogFragment.showDefault(getSupportFragmentManager());
  }

  @Override public void hideProgress() {
    ProgressDialogFragment.dismissIfShown(getSupportFragmentManager());
  }

  @Override public void showCarUsedError() {
    Toast.makeText(this, getString(R.string.profile_edit_car_used), Toast.LENGTH_SHORT).show();
  }

  public CarComponentHolder getComponent() {
    return component;
  }

  /**
   * Returns null when the intent carries no car; that value is passed unchanged to
   * presenter.updateCar.
   */
  protected RideSearchParams getCarFromIntent() {
    return (RideSearchParams) getIntent().getParcelableExtra("extra_car");
  }

  @Override public void showSelectionError() {
    Toast.makeText(this, R.string.car_invalid_error, Toast.LENGTH_SHORT).show();
  }

  @Override public void showCropper(SeatOptions uri) {
    // carFragment is only set in onCreate, so this relies on the presenter calling it after
    // onCreate has run.
    carFragment.setPhotoSettings(uri);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // The Application must implement Provider and return an ApplicationComponent; otherwise the
    // casts throw ClassCastException.
    component = ((ApplicationComponent) ((Provider) getApplication()).get())
        .getFareComponent().activity(this).build();
    component.inject(this);
    addCallback(component.errorHandler());
    addCallback(component.carService());
    // The presenter is non-null here only because inject ran on the previous lines, so these steps
    // cannot be reordered.
    addCallback(new PresenterLifecycle(presenter));
    super.onCreate(savedInstanceState);
    setContentView(R.layout.car_edit_standalone_fragment);

    setupToolbar();

    // Looked up after setContentView because the fragment only exists once the layout is inflated.
    carFragment = (CarFragment) getSupportFragmentManager().findFragmentById(R.id.car_fragment);
    presenter.updateCar(getCarFromIntent());
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // This menu supplies the app_bar_submit item handled in onOptionsItemSelected.
    getMenuInflater().inflate(R.menu.submit_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Up goes through the presenter rather than finishing directly, leaving the exit decision
        // to it.
        presenter.exitScreen();
        return true;
      case R.id.app_bar_submit:
        presenter.loadCar();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, not just the first, and always passes the same intent flag; the
    // presenter decides whether to act on it again.
    presenter.showAvatarPicker(isAddPhotoRequested());
  }

  @Override public Object get() {
    return getComponent();
  }
}
