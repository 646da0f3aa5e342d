/*
 * Drives the login-chooser screen. Each click handler first records a login type on providerEvents
 * and tracks an analytics event, and then it navigates, asks the view to start a flow, or fetches
 * data for the view. VK, FB and OK clicks fetch provider URLs from socialInteractor and pass them
 * to the matching view callback. The Google click signs out first and then tells the view to
 * continue. loadProviders runs two independent requests, one that fills the provider list and one
 * that fills the prompt texts. Every Rx subscription here goes through addSubscription or
 * subscribeCompletable from BasePresenter.
 */
package belvario.carpool.ride.share.ui.auth;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.SocialAuthScreenType;
import belvario.carpool.ride.share.domain.SocialProvider;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.SocialInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.LoginFactory;
import belvario.carpool.ride.share.services.analytics.factories.ServicePickerEventFactory;
import belvario.carpool.ride.share.services.auth.SignOutController;
import belvario.carpool.ride.share.ui.auth.factory.AuthModelFactory;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;
import belvario.carpool.ride.share.ui.auth.model.AuthPromptContent;

import java.util.Collections;
import java.util.List;

public class AuthChooserPresenter extends BasePresenter implements AuthChooserContract {

    final AuthChooserScreen view;
    final AuthModelFactory providerMapper;

    private final SocialInteractor socialInteractor;
    private final Router navigator;
    private final SignOutController authService;
    private final AnalyticsTracker analytics;
    private final ServicePickerEventFactory socialAnalytics;
    private final SocialAuthScreenType screenType;
    private final LoginFactory providerEvents;

    /**
     * This constructor is package-private, and AuthChooserPresenterFactory in the same package
     * calls it with the arguments in this order. errorHandler goes only to BasePresenter and is
     * not kept as a field here.
     */
    AuthChooserPresenter(AuthChooserScreen authPromptView, SocialInteractor socialInteractor, Router navigator,
                         ExceptionHandler errorHandler, AuthModelFactory providerMapper,
                         SignOutController authService, AnalyticsTracker analytics,
                         ServicePickerEventFactory socialAnalytics, SocialAuthScreenType screenType,
                         LoginFactory providerEvents) {
        super(errorHandler);
        this.view = authPromptView;
        this.navigator = navigator;
        this.socialInteractor = socialInteractor;
        this.providerMapper = providerMapper;
        this.authService = authService;
        this.analytics = analytics;
        this.socialAnalytics = socialAnalytics;
        this.screenType = screenType;
        this.providerEvents = providerEvents;
    }

    @Override
    public void onBack() {
        // Analytics comes first and navigation second, and every click handler in this class keeps
        // that order.
        analytics.track(socialAnalytics.backAction());

        navigator.back();
    }

    @Override
    public void onSmsClicked() {
        // SMS login makes no request here: it records the type "sms", tracks the event and goes
        // straight to the phone verification screen.
        providerEvents.setLoginType("sms");

        analytics.track(socialAnalytics.loginAction("sms"));
        navigator.navigateTo(Screens.verifyPhoneScreen());
    }

    @Override
    public void onVkClicked() {
        providerEvents.setLoginType("vk");

        analytics.track(socialAnalytics.loginAction("vk"));
        // Requests the VK provider URLs and hands the resulting subscription to addSubscription.
        addSubscription(socialInteractor.getProviderUrls(SocialProvider.VK)
                .subscribe(new rx.SingleSubscriber<String[]>() {
                    @Override
                    public void onError(Throwable t) {
                        // On failure the view still gets a callback, but with no arguments, so
                        // onVkTokens receives a zero-length array. An empty array is how the view
                        // can tell that the fetch failed.
                        view.onVkTokens();
                    }

                    @Override
                    public void onSuccess(String[] tokens) {
                        view.onVkTokens(tokens);
                    }
                }));
    }

    @Override
    public void onFbClicked() {
        providerEvents.setLoginType("fb");

        analytics.track(socialAnalytics.loginAction("fb"));
        addSubscription(socialInteractor.getProviderUrls(SocialProvider.FB)
                .subscribe(new rx.SingleSubscriber<String[]>() {
                    @Override
                    public void onError(Throwable t) {
                        // This is the same failure handling as VK, so onFbTokens receives an empty
                        // array.
                        view.onFbTokens();
                    }

                    @Override
                    public void onSuccess(String[] tokens) {
                        view.onFbTokens(tokens);
                    }
                }));
    }

    @Override
    public void onOkClicked() {
        providerEvents.setLoginType("ok");

        analytics.track(socialAnalytics.loginAction("ok"));
        addSubscription(socialInteractor.getProviderUrls(SocialProvider.OK)
                .subscribe(new rx.SingleSubscriber<String[]>() {
                    @Override
                    public void onError(Throwable t) {
                        // This is the same failure handling as VK, so onOkTokens receives an empty
                        // array.
                        view.onOkTokens();
                    }

                    @Override
                    public void onSuccess(String[] tokens) {
                        view.onOkTokens(tokens);
                    }
                }));
    }

    @Override
    public void onGplusClicked() {
        providerEvents.setLoginType("gplus");

        analytics.track(socialAnalytics.loginAction("gplus"));
        // Progress is shown before signing out. Both the completion action and the error hook
        // below call onGplusAuthFinished, so the view leaves the progress state whichever way
        // signOut terminates.
        view.showGplusProgress();

        // subscribeCompletable takes the completable, an action to run on completion, and an
        // ErrorAction whose onErrorHook runs on the error side.
        subscribeCompletable(authService.signOut(), new rx.functions.Action0() {
            @Override
            public void call() {
                view.onGplusAuthFinished();
            }
        }, new ErrorAction() {
            @Override
            protected void onErrorHook() {
                view.onGplusAuthFinished();
            }
        });
    }

    @Override
    public void onMailRuClicked() {
        providerEvents.setLoginType("mailru");

        analytics.track(socialAnalytics.loginAction("mailru"));
        view.startMailRuAuth();
    }

    @Override
    public void loadProviders(AuthChooserViewType viewType) {
        // Uses logEvent rather than track, with the screenType given at construction, so the view
        // is logged for whichever auth screen this presenter was built for.
        analytics.logEvent(socialAnalytics.viewAction(screenType));

        addSubscription(socialInteractor.
                getSocialProviders()
                .onErrorReturn(new rx.functions.Func1() {
                    @Override
                    public Object call(Object o) {
                        return emptyProviders((Throwable) o);
                    }

                    public List<SocialProvider> emptyProviders(Throwable t) {
                        return Collections.emptyList();
                    }
                })
                .subscribe((rx.Observer<List<SocialProvider>>) new ObservablePresenter<List<SocialProvider>>() {
                    @Override
                    public void onNext(List<SocialProvider> providers) {
                        view.showProviders(providerMapper.createModel(providers));
                    }
                }));

        // This is a second, independent request for the prompt texts, keyed by
        // viewType.getValue(). It may finish before or after the provider list.
        addSubscription(socialInteractor.getUserInfo(viewType.getValue())
                .subscribe(new rx.SingleSubscriber<AuthPromptContent>() {
                    @Override
                    public void onError(Throwable t) {
                        // do nothing
                    }

                    @Override
                    public void onSuccess(AuthPromptContent content) {
                        // The fields do not map one to one by name: the subtitle becomes the
                        // footer text and the caption becomes the footer link.
                        view.setTitle(content.getTitle());
                        view.setText(content.getText());
                        view.setFooterText(content.getSubtitle());
                        view.setFooterLink(content.getCaption());
                    }
                }));
    }

    @Override
    public void onStop() {
        // Runs the base stop first and then tracks a close event. This happens on every stop, not
        // only when the user leaves through onBack.
        super.onStop();
        analytics.track(socialAnalytics.closeAction());
    }
}
