/*
 * Holds the recipes the crash-reporting factories call, one per object. The chain starts with an
 * ExecutorService, which yields core settings, and the settings yield a core handler. The handler,
 * together with events and answers objects, forms the kit. The kit, a fabric kit and the
 * application form the fabric core object. That object, the handler and the executor make the core
 * object. Every method is package-private, so only code in this package can call them.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;

import java.util.concurrent.ExecutorService;

public class CrashlyticsModule {

    io.fabric.sdk.android.k createFabric() {
        return new io.fabric.sdk.android.n();
    }

    com.crashlytics.android.a.c createCrashlyticsEvents() {
        return new com.crashlytics.android.a.c();
    }

    com.crashlytics.android.answers.b createAnswers() {
        return new com.crashlytics.android.answers.b();
    }

    ExecutorService createExecutorService() {
        return io.fabric.sdk.android.services.common.l.oJ("Crashlytics Exception Handler");
    }

    com.crashlytics.android.a_2 createKit(com.crashlytics.android.a.c events,
                                           com.crashlytics.android.answers.b answers,
                                           com.crashlytics.android.core.i core) {

        // The builder receives events, answers and core in that order, and its terminal call then
        // produces the kit.
        return new com.crashlytics.android.a_2.a_3().a(events).a(answers).a(core).aRQ();
    }

    com.crashlytics.android.core.b createCrashlyticsCore(com.crashlytics.android.core.i core,
                                                               ExecutorService executorService,
                                                               io.fabric.sdk.android.c fabric) {

        return new com.crashlytics.android.core.b(core, executorService, fabric);
    }

    com.crashlytics.android.core.i createCoreHandler(com.crashlytics.android.core.j coreSettings) {
        // The handler is not created with new here; it is taken from the settings object that is
        // passed in.
        return coreSettings.aTk();
    }

    com.crashlytics.android.core.j createCoreSettings(ExecutorService executorService) {
        return new com.crashlytics.android.core.j(executorService);
    }

    io.fabric.sdk.android.c createFabricCore(BelvaRioApplication context,
                                                    com.crashlytics.android.a_2 kit,
                                                    io.fabric.sdk.android.k fabricKit) {
        // A builder seeded with the application receives the kit and then the fabric kit. Its
        // built result goes to the static a method of the same class, and that method's return
        // value is what gets provided.
        return io.fabric.sdk.android.c
                .a(new io.fabric.sdk.android.c
                        .a_2(context)
                        .a(kit)
                        .a(fabricKit)
                        .bnf());
    }
}
