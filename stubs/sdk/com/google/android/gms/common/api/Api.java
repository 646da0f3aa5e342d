// Stand-in for Google Sign-In / Play services auth (no Play services or Google server here): names a Play services API a client may use.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
