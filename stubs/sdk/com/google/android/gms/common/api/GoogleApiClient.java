// Stand-in for Google Sign-In / Play services auth (no Play services or Google server here): a client for the APIs added to it.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleApiClient {
    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
    }

    private final Context context;
    private final List<Api> apis;

    private GoogleApiClient(Context context, List<Api> apis) {
        this.context = context;
        this.apis = Collections.unmodifiableList(apis);
    }

    public Context getContext() {
        return context;
    }

    public static final class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, new ArrayList<>(apis));
        }
    }
}
