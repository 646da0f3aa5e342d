/*
 * Reads profiles from the profile-sharing service in the "com.my.mail" package, using the base
 * mapping but discarding the createdAt value.
 */
package belvario.carpool.ride.share.profile;

import android.content.Context;

import belvario.carpool.ride.share.profile.mapper.MailRuProfileMapper;
import belvario.carpool.ride.share.user.UserProfile;

import ru.pelraro.a.a.a.b;

public class MyMailProfileSource extends ProfileServiceSource {
    public MyMailProfileSource(Context context) {
        super(context, "com.my.mail", new MyMailProfileMapper());
    }

    private static class MyMailProfileMapper extends MailRuProfileMapper {
        @Override
        public UserProfile mapProfile(b raw) {
            // Overriding createdAt after the base mapping makes ProfileDomainMapper's
            // greater-than-Long.MIN_VALUE check skip setting the birthday.
            UserProfile profile = super.mapProfile(raw);
            // Long.MIN_VALUE marks the value as unset
            profile.setCreatedAt(Long.MIN_VALUE);
            return profile;
        }
    }
}
