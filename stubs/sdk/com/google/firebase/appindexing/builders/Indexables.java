// Stand-in for Firebase App Indexing, which cannot be had here (no Play services on-device index): makes indexable items.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public final class Indexables {
    private Indexables() {}

    public static Indexable newSimple(final String name, final String url) {
        if (url == null) throw new IllegalArgumentException("url is required");
        return new Indexable() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String toString() {
                return "Indexable{" + name + ", " + url + "}";
            }
        };
    }
}
