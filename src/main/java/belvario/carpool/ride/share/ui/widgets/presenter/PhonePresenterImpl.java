package belvario.carpool.ride.share.ui.widgets.presenter;

import belvario.carpool.ride.share.util.StringUtils;

/**
 * The view is hidden when there is no phone and none is loading. While the phone loads only the
 * view itself stays visible. A loaded phone is shown with the verified mark unless it is still
 * being verified, and with the call action when the device can call and has a SIM card.
 */
public class PhonePresenterImpl implements PhonePresenter {

    private final PhonePresenterView view;

    public PhonePresenterImpl(PhonePresenterView view) {
        this.view = view;
    }

    @Override
    public void bind(String phone, boolean phoneLoading, boolean phoneVerifying, boolean canCall, boolean hasSimCard) {
        boolean hasPhone = !StringUtils.isNullOrEmpty(phone);
        view.setVisibility(hasPhone || phoneLoading);
        boolean showPhone = hasPhone && !phoneLoading;
        if (showPhone) {
            view.setPhoneNumber(phone);
        }
        view.setPhoneNumberVisible(showPhone);
        view.setVerifiedVisible(showPhone && !phoneVerifying);
        view.setCallActionVisible(showPhone && canCall && hasSimCard);
    }
}
