/*
 * Stateless deep link that dispatches to the VerifyDocumentsDeepLink visitor overload and resolves
 * to the profile-action screen with ProfileAction.VERIFY_DOCUMENTS; no field affects its
 * destination.
 */
package belvario.carpool.ride.share.deeplink;

import belvario.carpool.ride.share.domain.ProfileAction;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

@AutoValue
public abstract class VerifyDocumentsDeepLink implements DeepLink {

    public static VerifyDocumentsDeepLink create() {
        return new HomeKey();
    }

    @Override
    public void accept(final DeepLinkVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public Screen toDestination() {
        return Screens.profileActionScreen(ProfileAction.VERIFY_DOCUMENTS);
    }
}
