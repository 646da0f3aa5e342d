package belvario.carpool.ride.share.ui.widgets.presenter;

import belvario.carpool.ride.share.util.StringUtils;

/**
 * The view is hidden when there is no e-mail and none is loading. A loaded e-mail is shown with
 * the send action; while it is being verified the verify action replaces the verified mark.
 */
public class EmailPresenterImpl implements EmailPresenter {

    private final EmailPresenterView view;

    public EmailPresenterImpl(EmailPresenterView view) {
        this.view = view;
    }

    @Override
    public void bind(String email, boolean emailLoading, boolean emailVerifying) {
        boolean hasEmail = !StringUtils.isNullOrEmpty(email);
        view.setVisibility(hasEmail || emailLoading);
        boolean showEmail = hasEmail && !emailLoading;
        view.setEmail(showEmail ? email : null);
        view.setEmailVisible(showEmail);
        view.setEmailActionVisible(showEmail);
        view.setVerifiedVisible(showEmail && !emailVerifying);
        view.setVerifyActionVisible(showEmail && emailVerifying);
    }
}
