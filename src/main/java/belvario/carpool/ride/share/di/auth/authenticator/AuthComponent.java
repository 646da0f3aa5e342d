/*
 * Declares what the authenticator-level component hands out: screen presenters, lifecycle and
 * router binders, error handling, the five social login objects and the verification handler, plus
 * builders for the auth-step and social-auth components. The AuthenticatorActivity reaches the
 * component through its Builder, and inject fills that activity's members.
 */
package belvario.carpool.ride.share.di.auth.authenticator;

import belvario.carpool.ride.share.di.auth.social.SocialAuthComponent;
import belvario.carpool.ride.share.auth.AuthDependencies;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.services.verification.VerificationCompleteHandler;
import belvario.carpool.ride.share.ui.auth.AuthSessionReleaser;
import belvario.carpool.ride.share.ui.auth.AuthenticatorActivity;
import belvario.carpool.ride.share.ui.auth.QueryPresenter;
import belvario.carpool.ride.share.ui.auth.social.FacebookLogin;
import belvario.carpool.ride.share.ui.auth.social.GoogleLogin;
import belvario.carpool.ride.share.ui.auth.social.MailRuLogin;
import belvario.carpool.ride.share.ui.auth.social.OkLogin;
import belvario.carpool.ride.share.ui.auth.social.VkLogin;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

/**
 * Extends AuthDependencies, so every accessor declared there is also exposed here, alongside the
 * auth screens' presenters, social logins and verification handler.
 */
public interface AuthComponent extends AuthDependencies {
    /**
     * The name is fully qualified because this interface is itself called AuthComponent, so the
     * parent di.auth package's AuthComponent could not be named by its simple name here.
     */
    belvario.carpool.ride.share.di.auth.AuthComponent.Builder getAuthStepComponentBuilder();
    SocialAuthComponent.Builder getSocialAuthComponentBuilder();
    QueryPresenter getQueryPresenter();
    ErrorComponent getErrorComponent();
    PresenterLifecycle getPresenterLifecycle();
    RouterLifecycleBinder getRouterLifecycleBinder();
    AuthSessionReleaser getSessionReleaser();

    /**
     * There is one accessor per social provider, and each returns its own concrete login type
     * rather than a shared interface.
     */
    VkLogin getVkLogin();
    FacebookLogin getFacebookLogin();
    OkLogin getOkLogin();
    GoogleLogin getGoogleLogin();
    MailRuLogin getMailRuLogin();

    VerificationCompleteHandler getVerificationCompleteHandler();
    /**
     * Injects members into the given activity; the builder takes the same activity type through
     * setActivity before build.
     */
    void inject(AuthenticatorActivity authActivity);

    interface Builder {
        AuthComponent build();
        /**
         * Returns the Builder so the call can be chained straight into build.
         */
        Builder setActivity(AuthenticatorActivity activity);
    }
}
