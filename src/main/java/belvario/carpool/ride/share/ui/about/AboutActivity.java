/*
 * Shows the about screen: a toolbar with an up arrow and a text view that the presenter fills with
 * the app version. onCreate builds an AboutComponent from the application-level component and
 * registers its parts as lifecycle callbacks. It then inflates the layout, and only after that
 * injects the presenter, so the version view exists before the presenter can write to it. The up
 * arrow is forwarded to presenter.onExitClicked rather than finishing the activity here.
 */
package belvario.carpool.ride.share.ui.about;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.about.di.AboutComponent;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.ui.components.BaseActivity;

public class AboutActivity extends BaseActivity implements AboutPresenter.AboutView {

    /**
     * Set by AboutActivityInjector.injectPresenter, the only shown writer of this field. It stays
     * null until inject runs at the end of onCreate.
     */
    AboutPresenter presenter;
    /**************************************************************************************************
     * Views
     */
    private TextView versionView;

    /**************************************************************************************************
     * Initialization
     */

    private void setUpToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // DISPLAY_HOME_AS_UP makes the toolbar emit android.R.id.home when tapped, which
        // onOptionsItemSelected handles.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
    }

    /**************************************************************************************************
     * Menu control
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.onExitClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**************************************************************************************************
     * Implementation of About view
     */

    @Override
    public void showVersion(String version) {
        versionView.setText(version);
    }

    /**************************************************************************************************
     * Activity Lifecycle methods
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The application object must implement Provider and return an ApplicationComponent, or
        // these casts throw ClassCastException.
        ApplicationComponent applicationComponent = (ApplicationComponent) ((Provider) getApplicationContext()).get();
        AboutComponent aboutComponent = applicationComponent.getOnboardingComponentBuilder()
                .setActivity(this)
                .build();
        addCallback(aboutComponent.getRideGateway());
        addCallback(aboutComponent.getErrorHandler());
        addCallback(aboutComponent.getAboutView());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        versionView = (TextView) findViewById(R.id.version);

        setUpToolbar();

        // Injecting last means the presenter is wired up only after the content view and
        // versionView exist.
        aboutComponent.inject(this);
    }
}
