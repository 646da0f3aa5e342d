/*
 * Contract for converting a stored ProfileDocument into the PassportData view model shown on the
 * verification screen.
 */
package belvario.carpool.ride.share.ui.profile.verification.mapper;

import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.ui.profile.verification.model.PassportData;

public interface ProfileMapper {

    PassportData toViewModel(ProfileDocument document);
}
