// Stand-in for Crashlytics, which cannot be had here (no Crashlytics server): The Crashlytics kit, grouping the beta, answers and core kits.
package com.crashlytics.android;

import android.content.Context;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.k;

public class a_2 extends Kit {
    final com.crashlytics.android.a.c beta;
    final com.crashlytics.android.answers.b answers;
    final com.crashlytics.android.core.i core;

    a_2(com.crashlytics.android.a.c beta, com.crashlytics.android.answers.b answers, com.crashlytics.android.core.i core) {
        this.beta = beta;
        this.answers = answers;
        this.core = core;
    }

    @Override
    protected void onStart(Context context, k logger) {
        beta.onStartKit(context, logger);
        answers.onStartKit(context, logger);
        core.onStartKit(context, logger);
        Crashlytics.core = core;
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    /** Builds the kit. */
    public static class a_3 {
        private com.crashlytics.android.a.c beta = new com.crashlytics.android.a.c();
        private com.crashlytics.android.answers.b answers = new com.crashlytics.android.answers.b();
        private com.crashlytics.android.core.i core;

        public a_3 a(com.crashlytics.android.a.c beta) {
            this.beta = beta;
            return this;
        }

        public a_3 a(com.crashlytics.android.answers.b answers) {
            this.answers = answers;
            return this;
        }

        public a_3 a(com.crashlytics.android.core.i core) {
            this.core = core;
            return this;
        }

        /** Builds the kit. */
        public a_2 aRQ() {
            // This stub throws when no core kit was set; the public Crashlytics builder creates a
            // default core kit instead.
            if (core == null) throw new IllegalStateException("core kit is required");
            return new a_2(beta, answers, core);
        }
    }
}
