package belvario.carpool.ride.share.repository;

import rx.Completable;
import rx.c_2;

/**
 * Stores and reads back one string value.
 */
public interface TextRepository {
    Completable saveText(String number);

    c_2<String> getText();
}
