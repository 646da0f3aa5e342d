/*
 * Injection factory exposed through one shared instance. Its get method builds a new BannerParser
 * on each call.
 */
package belvario.carpool.ride.share.banner.mapping;

import dagger.internal.Factory;

public final class BannerParserFactory implements Factory<BannerParser> {
    private static final BannerParserFactory INSTANCE = new BannerParserFactory();

    public static BannerParserFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public BannerParser get() {
        return new BannerParser();
    }
}
