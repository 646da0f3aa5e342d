/*
 * Exposes AuthModule.codeLength through the dagger Factory interface, and get() returns the same
 * boxed value as an Object.
 */
package belvario.carpool.ride.share.auth;

import dagger.internal.Factory;

public final class CodeLengthFactory implements Factory {
    private final AuthModule module;

    public CodeLengthFactory(AuthModule profileComponent) {
        this.module = profileComponent;
    }

    public static CodeLengthFactory create(AuthModule profileComponent) {
        return new CodeLengthFactory(profileComponent);
    }

    public Integer provideCodeLength() {
        // No null check is needed here, because the module returns a primitive int and autoboxing
        // it cannot give null.
        return module.codeLength();
    }

    @Override
    public Object get() {
        return this.provideCodeLength();
    }
}
