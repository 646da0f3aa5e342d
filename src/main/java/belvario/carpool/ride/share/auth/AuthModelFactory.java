/*
 * Adapts AuthModule.createAuthModel to the dagger Factory interface. get() calls provideAuthModel,
 * which asks the module for an AuthEventSubject on each call and throws through checkNotNull if
 * the module returns null.
 */
package belvario.carpool.ride.share.auth;

import belvario.carpool.ride.share.ui.auth.model.AuthEventSubject;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModelFactory implements Factory {
    private final AuthModule module;

    public AuthModelFactory(AuthModule profileComponent) {
        this.module = profileComponent;
    }

    public static AuthModelFactory create(AuthModule profileComponent) {
        return new AuthModelFactory(profileComponent);
    }

    public AuthEventSubject provideAuthModel() {
        return Preconditions.checkNotNull(this.module.createAuthModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideAuthModel();
    }
}
