package belvario.carpool.ride.share.plate.repository.network;

import belvario.carpool.ride.share.api2.AuthResponse;

import retrofit2.b.f;
import retrofit2.b.s;
import retrofit2.b.t;

import rx.c_2;

public interface BannerService
{
    /**
     * The {userId} placeholder must keep the same name as the string on the first parameter.
     */
    @f("/v1/users/{userId}/banners")
    c_2<AuthResponse> fetchBanners(@s("userId") long userId,
                                   @t("context") String context);
}
