/*
 * Singleton Dagger factory shared through getInstance; each get call builds a new UrlValidator
 * rather than reusing one.
 */
package belvario.carpool.ride.share.util;

import dagger.internal.Factory;

public final class UrlValidatorFactory implements Factory {

    private static final UrlValidatorFactory INSTANCE = new UrlValidatorFactory();

    public static UrlValidatorFactory getInstance() {
        return INSTANCE;
    }

    public UrlValidator newUrlValidator() {
        return new UrlValidator();
    }

    @Override
    public Object get() {
        return newUrlValidator();
    }

}
