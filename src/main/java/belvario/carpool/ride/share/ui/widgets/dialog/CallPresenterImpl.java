/*
 * Loads one profile and turns it into calls on the view. Those calls set the visibility of the
 * call button, the formatted number, the title, the role-based message and the avatar. The number
 * taken from the profile is kept in a field, so a later press of the call button can dial it
 * without reloading.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.util.PhoneFormatter;
import belvario.carpool.ride.share.util.StringUtils;

public class CallPresenterImpl extends BasePresenter implements CallPresenter {

    final CallView view;
    final PhonePermissionChecker approvalChecker;

    private final ProfileLoader profileInteractor;

    /**
     * This stays null until the first profile arrives. onActionClicked hands whatever is here to
     * the view unchecked.
     */
    String phoneNumber;

    CallPresenterImpl(CallView view, PhonePermissionChecker approvalChecker,
                      ProfileLoader profileInteractor, ExceptionHandler exceptionHandler) {
        super(exceptionHandler);
        this.view = view;
        this.profileInteractor = profileInteractor;
        this.approvalChecker = approvalChecker;
    }

    /**
     * An empty or null name yields an empty title, even if an age exists. Otherwise a positive age
     * is appended: name "Anna" with age 30 gives "Anna, 30", and with age 0 gives just "Anna".
     */
    final String formatDisplayName(Profile profile) {
        if (StringUtils.isNullOrEmpty(profile.name())) {
            return "";
        }
        String name = profile.name();
        if (profile.getAge() > 0) {
            name += ", ";
            name += profile.getAge();
        }
        return name;
    }

    @Override
    public void onActionClicked() {
        view.dialPhone(phoneNumber);
    }

    @Override
    public void loadProfile(long profileId, final boolean isDriver) {
        // The subscription is handed to BasePresenter through addSubscription.
        addSubscription(profileInteractor.loadProfile(profileId)
                .subscribe(new ObservablePresenter<Profile>() {
                    @Override
                    public void onNext(Profile profile) {
                        // The number to dial is read from the profile's getEmail() value. Each new
                        // profile overwrites it.
                        phoneNumber = profile.getEmail();
                        boolean phoneExist = !StringUtils.isNullOrEmpty(phoneNumber);

                        // Both a non-empty number and the call permission are needed to show the
                        // button. The number itself is still displayed without the permission.
                        view.setActionVisible(phoneExist && approvalChecker.hasCallPermission());
                        if (phoneExist) {
                            view.setPhoneNumber(PhoneFormatter.format(phoneNumber));
                        }

                        view.setTitle(formatDisplayName(profile));

                        if (isDriver)
                            view.setDriverMessage(profile.name());
                        else
                            view.setPassengerMessage(profile.name());

                        // The avatar URL comes from the profile's secondText string, and the
                        // gender is passed along so AvatarBinder can pick a default look.
                        view.setAvatar(profile.getStrings().secondText(), profile.getGender());
                    }
                }));

    }
}
