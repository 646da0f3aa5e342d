/*
 * Hosts the web view screen: onCreate builds the activity's dependency component from the intent
 * extras and registers its presenter and error handler as callbacks. It adds the fragment on first
 * creation. The fragment reaches the component through get, and results reported back through
 * onActivityResult2 become the activity's own result.
 */
package belvario.carpool.ride.share.ui.webview;

import android.content.Intent;
import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.webview.WebViewComponent;
import belvario.carpool.ride.share.di.webview.WebViewSubcomponent;
import belvario.carpool.ride.share.ui.ActivityResultListener;
import belvario.carpool.ride.share.ui.components.BaseActivity;

public class WebViewActivity extends BaseActivity implements Provider, ActivityResultListener {
  private WebViewComponent component;

  /**
   * Never returns null: a missing intent or an intent with no extras both yield an empty Bundle.
   */
  private Bundle getExtras() {
    final Intent intent = getIntent();
    final Bundle args = intent == null ? new Bundle() : intent.getExtras();
    return args == null ? new Bundle() : args;
  }

  /**
   * Keys here must match those read by getUrlExtra, getExitUrlExtra and getTitleExtra.
   */
  public static Bundle createArguments(final String uri, final  String exitUri, final String title) {
    final Bundle arguments = new Bundle();
    arguments.putString("extra_url", uri);
    arguments.putString("extra_exit_url", exitUri);
    arguments.putString("extra_title", title);
    return arguments;
  }

  @Override
  public void onActivityResult2(final int requestCode, final int resultCode, final Intent data) {
    final Bundle bundle = getExtras();
    // Result extras are merged over the launch extras, so a key present in both takes its value
    // from data.
    if (data != null && data.getExtras() != null) bundle.putAll(data.getExtras());
    setResult(resultCode, new Intent().putExtras(bundle));
  }

  protected WebViewFragment createContentFragment() {
    return WebViewFragment.newInstance();
  }

  protected String getTitleExtra() {
    return getIntent().getStringExtra("extra_title");
  }

  protected String getExitUrlExtra() {
    return getIntent().getStringExtra("extra_exit_url");
  }

  protected String getUrlExtra() {
    return getIntent().getStringExtra("extra_url");
  }

  public WebViewComponent getActivityComponent() {
    return component;
  }

  protected WebViewComponent buildComponent() {
    return ((WebViewSubcomponent.WebViewSubcomponentBuilder) ((ApplicationComponent) ((Provider) getApplicationContext())
            .get())
            .getRatingComponent()
            .setFragment(this)
            .setTitle(getUrlExtra())
            .setKey(getExitUrlExtra())
            .setSource("")
            .setTag(getTitleExtra()))
        .build();
  }

  @Override
  protected void onCreate(Bundle arguments) {
    // The component and callbacks are set up before super.onCreate, so they already exist when the
    // base class's onCreate runs.
    component = buildComponent();
    addCallback(component.getPresenter());
    addCallback(component.getErrorHandler());

    super.onCreate(arguments);
    setContentView(R.layout.web_view_activity);
    // On recreation the fragment manager restores the existing fragment. Adding one only when
    // there is no saved state avoids a second copy.
    if (arguments == null) getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.container, createContentFragment(), "fragment_tag")
        .commit();

  }

  @Override
  public Object get() {
    return getActivityComponent();
  }
}
