package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.Profile;

import rx.Completable;
import rx.c_2;

/**
 * Sends a code to the given phone, loads the profile, and exposes a token stream.
 */
public interface AccountRepository {
    Completable sendCode(String phone);

    c_2<Profile> getProfile();

    rx.g<String> observeToken();
}
