// Stand-in for the Fabric SDK, which cannot be had here (no Fabric server): Fabric itself: started once with its kits, which it starts in turn.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c {
    private static volatile c singleton;

    private final Context context;
    private final List<Kit> kits;
    private final k logger;

    private c(Context context, List<Kit> kits, k logger) {
        this.context = context;
        this.kits = Collections.unmodifiableList(kits);
        this.logger = logger;
    }

    /** Starts Fabric (once per process) and returns the running instance. */
    public static c a(c fabric) {
        if (singleton == null) {
            synchronized (c.class) {
                if (singleton == null) {
                    singleton = fabric;
                    for (Kit kit : fabric.kits) kit.onStartKit(fabric.context, fabric.logger);
                    fabric.logger.d("Fabric", "started with " + fabric.kits.size() + " kit(s)");
                }
            }
        }
        return singleton;
    }

    /** Builds a Fabric instance. */
    public static class a_2 {
        private final Context context;
        private final List<Kit> kits = new ArrayList<>();
        private k logger = new n();

        public a_2(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** Adds kits. */
        public a_2 a(Kit... kits) {
            Collections.addAll(this.kits, kits);
            return this;
        }

        /** Sets the logger. */
        public a_2 a(k logger) {
            this.logger = logger;
            return this;
        }

        /** Builds the instance. */
        public c bnf() {
            return new c(context, new ArrayList<>(kits), logger);
        }
    }
}
