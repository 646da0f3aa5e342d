package belvario.carpool.ride.share.bankcard.remote;

import belvario.carpool.ride.share.api2.AuthResponse;

import retrofit2.b.b;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.s;

import rx.c_2;

/**
 * Every call returns an AuthResponse whose result the caller parses.
 */
public interface BankCardService {

    @o("/v1/payments/cards/bind/")
    c_2<AuthResponse> bindCard();

    @f("/v1/payments/cards/binds")
    c_2<AuthResponse> listBinds();

    @b("/v1/payments/cards/bind/{bindId}")
    c_2<AuthResponse> removeBind(@s("bindId") long bindId);

}
