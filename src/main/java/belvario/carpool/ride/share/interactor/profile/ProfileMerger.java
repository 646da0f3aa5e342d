/*
 * Moves values between a remote Profile and a NewProfileData draft. The draft side wins wherever
 * the draft has a value. A null string, Long.MIN_VALUE, UNKNOWN gender or an empty phone each mean
 * the draft has no value.
 */
package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.util.StringUtils;

public class ProfileMerger {

    /**
     * Both null and empty draft values fall back to the profile's second text, so an empty phone
     * can never clear the avatar.
     */
    private String pickAvatar(Profile profile, NewProfileData draft) {
        if (!StringUtils.isNullOrEmpty(draft.phone())) {
            return draft.phone();
        } else {
            return profile.getStrings().secondText();
        }
    }

    /**
     * UNKNOWN in the draft means no choice was made, so the profile's gender is kept.
     */
    private Profile.Gender pickGender(Profile profile, NewProfileData draft) {
        if (draft.gender() != Profile.Gender.UNKNOWN) {
            return draft.gender();
        } else {
            return profile.getGender();
        }
    }

    /**
     * Only null falls back to the profile value. An empty draft string wins, so it can clear a
     * field.
     */
    private String pickString(String string, String anotherString) {
        return anotherString != null ? anotherString : string;
    }

    // Long.MIN_VALUE marks a value that is not set in the draft
    private long pickLong(long number, long anotherNumber) {
        return anotherNumber != Long.MIN_VALUE ? anotherNumber : number;
    }

    /**
     * Starts from a builder of the remote profile and overwrites only the fields the draft sets,
     * so unset draft fields keep their remote values.
     */
    public Profile applyDraft(NewProfileData draft, Profile remote) {
        Profile.Builder builder = remote.toBuilder();
        if (draft.name() != null) {
            builder.setName(draft.name());
        }
        if (draft.lastName() != null) {
            builder.setSurname(draft.lastName());
        }
        if (draft.createdAt() != Long.MIN_VALUE) {
            builder.setBirthday(draft.createdAt());
        }
        if (!StringUtils.isNullOrEmpty(draft.phone())) {
            builder.setAvatar(LocalizedText.ofText(draft.phone()));
        }
        if (draft.bio() != null) {
            builder.setEmail(draft.bio());
        }
        if (draft.email() != null) {
            builder.setAbout(draft.email());
        }
        if (draft.gender() != Profile.Gender.UNKNOWN) {
            builder.setGender(draft.gender());
        }
        if (draft.updatedAt() != Long.MIN_VALUE) {
            builder.setStartDrivingDate(draft.updatedAt());
        }
        return builder.buildWithCopies();
    }

    /**
     * Each field takes the draft value when it is set and otherwise the profile value.
     * ridePreferences always comes from the profile.
     */
    public NewProfileData buildDraft(Profile profile, NewProfileData draft) {
        return NewProfileData.builders()
                .name(pickString(profile.name(), draft.name()))
                .lastName(pickString(profile.getName(), draft.lastName()))
                .phone(pickAvatar(profile, draft))
                .createdAt(pickLong(profile.getId(), draft.createdAt()))
                .gender(pickGender(profile, draft))
                .bio(pickString(profile.getAvatarUrl(), draft.bio()))
                .email(pickString(profile.getDescription(), draft.email()))
                .updatedAt(pickLong(profile.getCreatedAt(), draft.updatedAt()))
                .ridePreferences(profile.getAttributes())
                .build();
    }
}
