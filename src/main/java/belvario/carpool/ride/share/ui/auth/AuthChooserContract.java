/*
 * Defines both sides of the login-chooser screen. The presenter reacts to back, SMS and
 * social-provider clicks and loads the provider list for a view type. The nested AuthChooserScreen
 * receives titles, texts, footer strings, a provider model and a token array for each provider.
 * The presenter also inherits Lifecycle.
 */
package belvario.carpool.ride.share.ui.auth;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;
import belvario.carpool.ride.share.ui.auth.model.SocialProviderViewModel;

public interface AuthChooserContract extends Lifecycle {
    void onBack();

    void onSmsClicked();

    void onVkClicked();

    void onFbClicked();

    void onOkClicked();

    void onGplusClicked();

    void onMailRuClicked();

    void loadProviders(AuthChooserViewType type);

    public interface AuthChooserScreen {
        void setTitle(String title);

        void setText(String text);

        void onFbTokens(String... tokens);

        void onOkTokens(String... tokens);

        void onVkTokens(String... tokens);

        void showGplusProgress();

        void onGplusAuthFinished();

        void startMailRuAuth();

        void showProviders(SocialProviderViewModel providerViewModel);

        void setFooterText(String text);

        void setFooterLink(String text);

    }
}
