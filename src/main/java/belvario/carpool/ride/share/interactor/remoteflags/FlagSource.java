package belvario.carpool.ride.share.interactor.remoteflags;

import rx.c_2;

/**
 * Implemented by PrimaryFlagSource (booking) and SecondaryFlagSource (search).
 */
public interface FlagSource {
    c_2<String> fetchFlag();
}
