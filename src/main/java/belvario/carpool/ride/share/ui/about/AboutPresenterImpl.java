/*
 * Presents the app version and handles exit on the about screen. On onStart it subscribes to the
 * version stream from AppVersionProvider and hands the subscription to addSubscription. It turns
 * each emitted string into display text for AboutView, and exit taps go straight to the router.
 */
package belvario.carpool.ride.share.ui.about;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.appversion.AppVersionProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.util.StringUtils;

public class AboutPresenterImpl extends BasePresenter implements AboutPresenter {

    /**************************************************************************************************
     * Fields
     */

    final AboutView view;
    final ResourceProvider resources;
    private final Router navigator;
    /**
     * Holds the AppVersionProvider passed in as versionProvider.
     */
    private final AppVersionProvider userService;

    public AboutPresenterImpl(ExceptionHandler exceptionHandler,
                              AboutView view,
                              Router navigator,
                              AppVersionProvider versionProvider,
                              ResourceProvider resources) {
        super(exceptionHandler);
        this.navigator = navigator;
        this.view = view;
        userService = versionProvider;
        this.resources = resources;
    }

    @Override
    public void onExitClicked() {
        navigator.exit();
    }

    @Override
    public void onStart() {
        // Each call to onStart adds a new subscription, so a restarted screen subscribes again and
        // may receive the version again.
        addSubscription(userService.getAppVersion()
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        handleVersion((String) o);
                    }

                    public void handleVersion(String s) {
                        // A null or empty version yields blank text. Otherwise the value becomes
                        // the format argument of R.string.version, so "1.2" is shown through that
                        // resource rather than as is.
                        if (StringUtils.isNullOrEmpty(s)) {
                            view.showVersion("");
                        } else {
                            view.showVersion(resources.getString(R.string.version, s));
                        }
                    }
                }));
    }
}
