/*
 * Exposes the OkHttpClient held by ProvidersModule: each get returns the same instance given to
 * the module's constructor, so every consumer of this binding shares one client. A module built
 * with a null client makes get throw.
 */
package belvario.carpool.ride.share.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
    private final ProvidersModule module;

    public HttpClientFactory(ProvidersModule module) {
        this.module = module;
    }

    public static HttpClientFactory create(ProvidersModule module) {
        return new HttpClientFactory(module);
    }

    @Override
    public OkHttpClient get() {
        return createHttpClient();
    }

    public OkHttpClient createHttpClient() {
        return Preconditions.checkNotNull(
                module.getHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
