// Stand-in for Firebase Performance Monitoring (no Firebase project here): runs an OkHttp call and logs its time.
package com.google.firebase.perf.network;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {}

    public static Response execute(Call call) throws IOException {
        long start = SystemClock.elapsedRealtime();
        Response response = call.execute();
        Log.d("FirebasePerformance", call.request().url() + " " + response.code() + " in "
                + (SystemClock.elapsedRealtime() - start) + " ms");
        return response;
    }
}
