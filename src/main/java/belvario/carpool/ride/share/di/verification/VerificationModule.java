/*
 * Supplies the objects for the document verification screens. The VerifyActivity is returned as a
 * FragmentActivity and then as a Context, and together with a ChromeNavigator and a delegate it
 * goes into a DocumentNavigator; that navigator and a Router are paired in a
 * RouterLifecycleBinder. The remaining providers each read one section of a single
 * DocumentVerifyConfig.
 */
package belvario.carpool.ride.share.di.verification;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.session.SessionStore;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.repository.ContactRepository;
import belvario.carpool.ride.share.ui.profile.verification.BackPressHandler;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;
import belvario.carpool.ride.share.ui.profile.verification.IntroScreen;
import belvario.carpool.ride.share.ui.profile.verification.VerifyActivity;
import belvario.carpool.ride.share.ui.profile.verification.available.AvailableConfig;
import belvario.carpool.ride.share.ui.profile.verification.send.DocumentTag;
import belvario.carpool.ride.share.ui.profile.verification.navigation.DocumentNavigator;
import belvario.carpool.ride.share.ui.profile.verification.navigation.VerificationComponent;
import belvario.carpool.ride.share.ui.profile.verification.edit.PassportLabels;
import belvario.carpool.ride.share.ui.profile.verification.intro.IntroConfig;
import belvario.carpool.ride.share.ui.profile.verification.scan.ScanStepConfig;

public class VerificationModule {

    /**
     * Returns the activity unchanged and only widens its declared type, so code that asks for a
     * FragmentActivity gets the VerifyActivity.
     */
    public FragmentActivity provideActivity(VerifyActivity verifyActivity) {
        return verifyActivity;
    }

    /**
     * The Context is that same activity object again, not the application context.
     */
    public Context provideContext(FragmentActivity activity) {
        return activity;
    }

    /**
     * Each call builds a new Router; the binder and IntroScreen share one only if the same
     * instance is passed to both.
     */
    public Router provideVerificationState() {
        return new Router();
    }

    /**
     * ContactRepository requests are answered with a new SessionStore on each call.
     */
    ContactRepository provideRemoteSource() {
        return new SessionStore();
    }

    /**
     * R.id.container is passed to DocumentNavigator as its view id, and the navigator is exposed
     * only through the Navigator interface.
     */
    public Navigator provideNavigator(FragmentActivity activity, ChromeNavigator chromeNavigator, VerificationComponent navigatorDelegate) {
        return new DocumentNavigator(activity, R.id.container, chromeNavigator, navigatorDelegate);
    }

    RouterLifecycleBinder provideRouterLifecycleBinder(Router router, Navigator navigator) {
        return new RouterLifecycleBinder(router, navigator);
    }

    /**
     * This provider and the config providers below each return one getter's result from the same
     * DocumentVerifyConfig.
     */
    AvailableConfig provideAvailableConfig(DocumentVerifyConfig config) {
        return config.getAvailableConfig();
    }

    /**
     * Back presses are handled by an IntroScreen that holds the ExceptionHandler and Router passed
     * in here.
     */
    BackPressHandler provideBackPressHandler(ExceptionHandler exceptionHandler, Router router) {
        return new IntroScreen(exceptionHandler, router);
    }

    IntroConfig provideIntroConfig(DocumentVerifyConfig config) {
        return config.getIntroConfig();
    }

    PassportLabels providePassportLabels(DocumentVerifyConfig config) {
        return config.getEditConfig();
    }

    ScanStepConfig provideScanStepConfig(DocumentVerifyConfig config) {
        return config.getScanConfig();
    }

    DocumentTag provideDocumentTag(DocumentVerifyConfig config) {
        return config.getSendConfig();
    }
}
