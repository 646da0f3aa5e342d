/*
 * Wraps AuthModule.provideCode as a Dagger Factory, so each get() asks the module again and boxes
 * the int it returns.
 */
package belvario.carpool.ride.share.di.auth.authenticator;

import dagger.internal.Factory;

public final class ModuleCodeFactory implements Factory<Integer> {
    private final AuthModule module;

    public ModuleCodeFactory(AuthModule module) {
        this.module = module;
    }

    public static ModuleCodeFactory create(AuthModule module) {
        return new ModuleCodeFactory(module);
    }

    /**
     * No null check is needed here because a boxed int is never null.
     */
    public Integer provideCode() {
        return module.provideCode();
    }

    @Override
    public Integer get() {
        return provideCode();
    }
}
