/*
 * Drives the web view screen: startLoading resolves the URL and loads it, onPageStarted checks
 * each new URL and exits when it is allowed, and onPageLoaded swaps the progress bar for the page.
 * Back and up share one path, which uses canGoBack; the fragment sets canGoBack whenever a page is
 * shown. The package-level observers call back into exit, goBack and the package-visible view and
 * analytics fields.
 */
package belvario.carpool.ride.share.ui.webview;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.WebError;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.web.UrlGate;
import belvario.carpool.ride.share.interactor.web.UrlView;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ActionSupplier;
import belvario.carpool.ride.share.util.StringUtils;

import rx.functions.Actions;

public class WebViewPresenter extends BasePresenter implements UrlView, WebViewContract {
    final WebViewFragmentView view;

    final ActionSupplier exitEventFactory;
    final AnalyticsTracker analytics;

    private final Router router;

    private final String url;
    private final String exitMessage;
    private final String title;
    private final UrlGate interactor;

    /**
     * False until the first page finishes loading, so an early back press leaves the screen as
     * canceled.
     */
    private boolean canGoBack;

    WebViewPresenter(final WebViewFragmentView view,
                     final UrlGate interactor,
                     final Router router,
                     final ExceptionHandler errorHandler,
                     final String url,
                     final String exitMessage,
                     final String title,
                     final AnalyticsTracker analytics,
                     final ActionSupplier exitEventFactory) {
        super(errorHandler);
        this.view = view;
        this.interactor = interactor;
        this.router = router;
        this.url = url;
        this.exitMessage = exitMessage;
        this.title = title;
        this.analytics = analytics;
        this.exitEventFactory = exitEventFactory;
    }

    private void handleBack() {
        // With history available, isOffline returning true steps back in the WebView, and false
        // leaves the screen as canceled.
        if (canGoBack) {
            addSubscription(interactor.isOffline()
                    .subscribe((rx.Observer) new GoBackObserver(this)));
        } else goBack();
    }

    final void exit() {
        // Finishing does not wait for this check, which only logs an event when it emits true.
        interactor.hasPendingCheck().subscribe((rx.Observer) new ExitTrackingObserver(this, new NoOpErrorHandler()));

        if (!StringUtils.isNullOrEmpty(exitMessage))
            view.showToast(exitMessage);
        // Reports RESULT_OK before routing back; goBack does the same with RESULT_CANCELED.
        view.finishOk();
        router.back();
    }

    final void goBack() {
        view.finishCanceled();
        router.back();
    }

    @Override
    public void showTitle() {
        if (!StringUtils.isNullOrEmpty(title))
            view.setToolbarTitle(title);
    }

    @Override
    public void startLoading() {
        // The page stays hidden behind the progress bar until onPageLoaded reverses both.
        view.hideWebView();
        view.showProgress();
        addSubscription(interactor.resolveUrl(url)
                .subscribe((rx.Observer) new LoadUrlObserver(this)));
    }

    @Override
    public void onPageLoaded() {
        view.hideProgress();
        view.showWebView();
    }

    @Override
    public void onUpPressed() {
        handleBack();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onError(final WebError error) {
        interactor.handleError(error).subscribe(Actions.empty(), new ErrorAction(new NoOpErrorHandler()));
    }

    @Override
    public void openLink(final DeepLink deepLink) {
        // Leaves for the main screen with the link's destination instead of loading the link here.
        router.navigateTo(Screens.mainScreen(deepLink.toDestination()));
    }

    @Override
    public void showError(final String message) {
        router.navigateTo(Screens.webViewScreen(message));
    }

    @Override
    public void setCanGoBack(final boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    @Override
    public void onPageStarted(String url) {
        addSubscription(interactor.isAllowedUrl(url)
                .subscribe((rx.Observer) new ExitObserver(this))
        );
    }

    @Override
    public boolean shouldOverrideUrl(final String url) {
        // The resolved action decides what happens and may call back into openLink, showError or
        // loadUrl. Its boolean goes straight to the WebViewClient.
        return interactor.resolveAction(url).perform(this);
    }

    @Override
    public void loadUrl(String url) {
        // Loads directly into the current WebView, bypassing resolveUrl.
        this.view.loadUrl(url);
    }

}
