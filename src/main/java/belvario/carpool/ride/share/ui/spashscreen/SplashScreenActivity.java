package belvario.carpool.ride.share.ui.spashscreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.navigation.ActivityRouter;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.navigation.commands.ShowResult;
import belvario.carpool.ride.share.splash.di.SplashComponent;
import belvario.carpool.ride.share.splash.di.SplashModule;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.tutorial.TutorialActivity;

/**
 * Launcher screen. It builds the splash graph, runs SplashPresenter once per launch and leaves as
 * soon as the presenter has routed: to the tutorial or to the main screen (NavigationActivity),
 * which SplashNavigator opens.
 */
public class SplashScreenActivity extends BaseActivity {

    /**
     * Filled by SplashComponent.inject through SplashScreenActivityMembersInjector.
     */
    SplashPresenter presenter;
    RouterLifecycleBinder routerBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The application context must implement Provider and return the ApplicationComponent.
        ApplicationComponent applicationComponent = (ApplicationComponent) ((Provider) getApplicationContext()).get();
        SplashComponent component = applicationComponent.getAccountComponentBuilder()
                .setModule(new SplashModule(this))
                .build();
        component.inject(this);
        // Added before super.onCreate, as the other screens do, so they see every event.
        addCallback(routerBinder);
        addCallback(component.getErrorHandler());
        addCallback(presenter);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            presenter.start(intent != null ? intent.getData() : null, launchReferrer());
        }
    }

    /**
     * Who opened the app: a browser or the search app hand over their Uri here.
     */
    private Uri launchReferrer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return getReferrer();
        }
        return null;
    }

    /**
     * Opens what the splash presenter routes to; every screen opened from here replaces the splash.
     * "tutorial" opens TutorialActivity; the other names (the main screen among them) go through
     * ActivityRouter's screen table.
     */
    public static class SplashNavigator extends ActivityRouter {

        private final SplashScreenActivity activity;

        public SplashNavigator(SplashScreenActivity activity, ChromeNavigator chromeNavigator) {
            super(activity, chromeNavigator);
            this.activity = activity;
        }

        private boolean route(Screen destination) {
            if ("tutorial".equals(destination.getName())) {
                launchActivity(TutorialActivity.class, destination.getArguments());
                return true;
            }
            return false;
        }

        @Override
        protected void launchActivity(Class<?> clazz, Bundle bundle) {
            super.launchActivity(clazz, bundle);
            activity.finish();
        }

        @Override
        public void navigate(EmptyResult result) {
            activity.finish();
        }

        @Override
        public void navigate(NavigateResult result) {
            activity.finish();
        }

        @Override
        protected boolean handleShow(ShowResult result) {
            return route(result.getDestination());
        }

        @Override
        protected boolean handleError(ErrorResult result) {
            return route(result.getDestination());
        }
    }
}
