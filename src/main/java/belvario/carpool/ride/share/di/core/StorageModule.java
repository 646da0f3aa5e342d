/*
 * Keeps a single Router, created with the module, and hands it out on every request.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.navigation.Router;

public class StorageModule {
    private final Router storage;

    public StorageModule() {
        this.storage = new Router();
    }

    Router provideStorage() {
        return storage;
    }
}
