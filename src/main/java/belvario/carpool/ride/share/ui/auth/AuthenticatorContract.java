/*
 * Pairs an authenticator presenter with its screen. The presenter accepts a phone, an auth result,
 * a chooser type and a change-number request. The nested AuthenticatorScreen shows progress,
 * errors, the phone, a code-sent notice and a code dialog.
 */
package belvario.carpool.ride.share.ui.auth;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.interactor.auth.SocialDataGateway;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;

public interface AuthenticatorContract extends Lifecycle {
    interface AuthenticatorScreen {

        void showCodeError();

        void setProgress(boolean isVisible);

        void showError(String description);

        void setPhone(String phone);

        void showCodeSent();

        void showCodeDialog(String phone, String title, String text);
    }

    void showPhone(String phone);

    void showAuthResult(SocialDataGateway result);

    void showChooser(AuthChooserViewType authType);

    void onChangeNumber();
}
