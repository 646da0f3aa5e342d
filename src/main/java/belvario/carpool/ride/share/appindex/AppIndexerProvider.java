/*
 * Dagger factory that builds an AppIndexer from two injected providers. get and createIndexer do
 * the same work, and each call asks both providers again and constructs a new AppIndexer.
 */
package belvario.carpool.ride.share.appindex;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppIndexerProvider implements Factory {

    private final Provider<FirebaseAppIndex> appIndexApiProvider;
    private final Provider<FirebaseUserActions> userActionsProvider;

    public AppIndexerProvider(final Provider<FirebaseAppIndex> appIndexApiProvider,
                              final Provider<FirebaseUserActions> userActionsProvider) {
        this.appIndexApiProvider = appIndexApiProvider;
        this.userActionsProvider = userActionsProvider;
    }

    /**
     * Static entry point that mirrors the constructor; it only stores the providers, so neither
     * one is queried until get or createIndexer runs.
     */
    public static AppIndexerProvider create(final Provider<FirebaseAppIndex> appIndexApiProvider,
                                            final Provider<FirebaseUserActions> userActionsProvider) {
        return new AppIndexerProvider(appIndexApiProvider, userActionsProvider);
    }

    public AppIndexer createIndexer() {
        return new AppIndexer(appIndexApiProvider.get(), userActionsProvider.get());
    }

    @Override
    public Object get() {
        return createIndexer();
    }
}
