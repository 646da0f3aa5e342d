package belvario.carpool.ride.share.profile;

import android.content.Context;

import belvario.carpool.ride.share.profile.mapper.MailRuProfileMapper;

/**
 * Binds the profile sharing service in the "ru.pelraro.mailapp" package and uses the base mapper.
 */
public class MailRuProfileSource extends ProfileServiceSource {
    public MailRuProfileSource(Context context) {
        super(context, "ru.pelraro.mailapp", new MailRuProfileMapper());
    }
}
