/*
 * Gathers the bindings for the edit screen. Two of them are objects built from localized strings
 * and the DocumentVerifyConfig. The other two form a chain by type: the edit PassportFragment
 * leads to its arguments Bundle, and that Bundle leads to the ProfileDocument stored under
 * profile_passport.
 */
package belvario.carpool.ride.share.di.profile.verification.edit;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.services.analytics.factories.DocumentVerifyFactory;
import belvario.carpool.ride.share.services.analytics.factories.DocumentEditEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;
import belvario.carpool.ride.share.ui.profile.verification.edit.PassportFragment;

public class EditModule {

    DocumentVerifyFactory provideEditDocument(ResourceProvider resourceProvider, DocumentVerifyConfig config) {
        return new DocumentVerifyFactory(resourceProvider.getString(R.string.edit_document), config);
    }

    DocumentEditEvents provideBadProfile(ResourceProvider resourceProvider, DocumentVerifyConfig config) {
        return new DocumentEditEvents(resourceProvider.getString(R.string.bad_profile), config);
    }

    Bundle provideArguments(PassportFragment fragment) {
        // Fragment.getArguments returns null when no arguments were set; ProfileBundleFactory then
        // throws NullPointerException.
        return fragment.getArguments();
    }

    ProfileDocument provideProfileDocument(Bundle bundle) {
        // Yields null when the key is absent, and ProfilePassportFactory rejects that null.
        return bundle.getParcelable("profile_passport");
    }
}
