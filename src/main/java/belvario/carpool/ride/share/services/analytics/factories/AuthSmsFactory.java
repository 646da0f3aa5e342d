/*
 * Builds parameterless analytics events for the SMS login screen: ok and auto-ok actions, login
 * success and failure events, a call action and a resend-SMS action. Each event is tagged with the
 * screen name that the constructor reads from a string resource.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class AuthSmsFactory extends AnalyticsFactory {

    public AuthSmsFactory(ResourceProvider resourceProvider) {
        // The screen name is read only once, here, so it stays fixed for the life of this
        // instance.
        super(resourceProvider.getString(R.string.auth_sms_screen));
    }

    public AnalyticsEvent okAction() {
        return newEvent("Ok_Action");
    }

    public AnalyticsEvent autoOkAction() {
        return newEvent("AutoOk_Action");
    }

    public AnalyticsEvent loginOkEvent() {
        return newEvent("LoginOk_Event");
    }

    public AnalyticsEvent loginFailedEvent() {
        return newEvent("LoginFailed_Event");
    }

    public AnalyticsEvent callAction() {
        return newEvent("Call_Action");
    }

    public AnalyticsEvent resendSmsAction() {
        return newEvent("ResendSMS_Action");
    }
}
