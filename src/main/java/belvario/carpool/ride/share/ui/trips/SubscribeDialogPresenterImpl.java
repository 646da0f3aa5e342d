/*
 * Validates the subscribe dialog's email and records analytics for viewing, saving and closing the
 * dialog. loadEmail must run first, because it stores the preset address and prefills the field.
 * The action field then records whether the dialog ended by submit or cancel, so onDismiss records
 * a background close only when neither happened.
 */
package belvario.carpool.ride.share.ui.trips;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.interactor.profilevalidation.EmailValidator;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEditEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.util.StringUtils;

public class SubscribeDialogPresenterImpl implements SubscribeDialogPresenter {

    private SubscribeDialogView view;

    private final AnalyticsTracker analytics;

    private final EmailValidator emailValidator;

    private final ProfileEditEvents analyticsFactory;

    private ResourceProvider stringResources;

    /**
     * 0 until the user acts, 1 after a valid submit and 2 after cancel.
     */
    private int action;

    /**
     * The preset address from loadEmail, not the one typed in; it tells analytics whether the
     * dialog opened prefilled.
     */
    private String email;

    public SubscribeDialogPresenterImpl(SubscribeDialogView view,
                                        AnalyticsTracker analytics,
                                        ProfileEditEvents analyticsFactory,
                                        EmailValidator emailValidator,
                                        ResourceProvider stringResources) {
        this.view = view;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        this.emailValidator = emailValidator;
        this.stringResources = stringResources;
    }

    @Override
    public void onSubmit(String email) {
        // An error keeps the dialog open, and any result other than EMPTY or INVALID counts as
        // valid.
        switch (emailValidator.validateEmail(email)) {
            case EMPTY:
                view.showEmailError(stringResources.getString(R.string.email_required_text));
                break;
            case INVALID:
                view.showEmailError(stringResources.getString(R.string.invalid_email));
                break;
            default:
                // The flag reports whether a preset email existed, not what was submitted.
                analytics.track(analyticsFactory.saveAction(!StringUtils.isNullOrEmpty(this.email)));
                view.returnEmail(email);
                action = 1;
                break;
        }
    }

    @Override
    public void loadEmail(String email) {
        this.email = email;
        // A null or empty address leaves the field as inflated.
        if (!StringUtils.isNullOrEmpty(this.email)) {
            view.setEmailText(this.email);
        }
        analytics.track(analyticsFactory.view(!StringUtils.isNullOrEmpty(this.email)));
        view.setMessage(stringResources.getString(R.string.subscribe_dialog_message));
    }

    @Override
    public void onCancel() {
        analytics.track(analyticsFactory.closeAction("tap_cross"));
        action = 2;
    }

    @Override
    public void onDismiss() {
        // Example: a tap outside the dialog leaves action at 0, so tap_background is tracked.
        // After cancel, action is 2 and nothing more is tracked here.
        if (action != 1 && action != 2) {
            analytics.track(analyticsFactory.closeAction("tap_background"));
        }
    }
}
