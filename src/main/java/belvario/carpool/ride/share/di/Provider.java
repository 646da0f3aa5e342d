package belvario.carpool.ride.share.di;

/**
 * Single-method supplier. Nothing here says whether get() returns a new instance each time or
 * may return null.
 */
public interface Provider<T> {
    T get();
}
