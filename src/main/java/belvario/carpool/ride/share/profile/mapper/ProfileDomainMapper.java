/*
 * Turns a UserProfile into the domain Profile by starting from the default builder and overriding
 * only the fields that carry a value, so missing data keeps the defaults.
 */
package belvario.carpool.ride.share.profile.mapper;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.user.UserProfile;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfileDomainMapper implements Mapper {
    public Profile toProfile(UserProfile src) {
        Profile.Builder builder = Profile.defaultBuilder();

        if (!StringUtils.isNullOrEmpty(src.getName())) {
            builder.setName(src.getName());
        }
        if (!StringUtils.isNullOrEmpty(src.getAddress())) {
            builder.setSurname(src.getAddress());
        }
        if (!StringUtils.isNullOrEmpty(src.getEmail())) {
            builder.setEmail(src.getEmail());
        }
        if (!StringUtils.isNullOrEmpty(src.getPhone())) {
            builder.setPhoneNumber(src.getPhone());
        }
        // Long.MIN_VALUE means unset, as MyMailProfileSource writes it, so only real values reach
        // setBirthday.
        if (src.getCreatedAt() > Long.MIN_VALUE) {
            builder.setBirthday(src.getCreatedAt());
        }
        // Unlike the string fields above, an empty notes string still counts as set; it is passed
        // as both arguments of LocalizedText.of.
        if (src.getNotes() != null) {
            builder.setAvatar(LocalizedText.of(src.getNotes(), src.getNotes()));
        }

        return builder.buildWithCopies();
    }

    @Override
    public Object mapOne(Object o) {
        return toProfile((UserProfile) o);
    }

    @Override
    public List mapList(List list) {
        List<Profile> profiles = new ArrayList<>();
        for (Object o : list) {
            // Each element must be a UserProfile; any other element throws ClassCastException.
            profiles.add(toProfile((UserProfile) o));
        }
        return profiles;
    }

}
