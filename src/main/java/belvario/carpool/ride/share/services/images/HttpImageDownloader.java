/*
 * Downloads a URL with OkHttp and decodes the response body into a Bitmap. The request runs
 * through the Firebase Performance wrapper, so it is recorded as a network trace. It runs
 * synchronously on whichever thread subscribes, because execute blocks until the response arrives.
 */
package belvario.carpool.ride.share.services.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

public class HttpImageDownloader implements ImageDownloader {

    private final OkHttpClient httpClient;

    public HttpImageDownloader(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public Observable<Bitmap> download(final String imageUrl) {
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> emitter) {
                Request request = new Request.Builder()
                        .url(imageUrl)
                        .build();
                try {
                    Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
                    try {
                        // A non-2xx status is turned into an IOException, so it reaches onError
                        // through the same catch as a network failure.
                        if (!response.isSuccessful()) {
                            throw new IOException("Unexpected HTTP status " + response.code());
                        }
                        emitter.onNext(BitmapFactory.decodeStream(response.body().byteStream()));
                    } finally {
                        // The finally block closes the body whether decoding succeeded or the
                        // status check threw.
                        response.body().close();
                    }
                    // onCompleted is reached only after a bitmap was emitted; any IOException
                    // skips straight to onError.
                    emitter.onCompleted();
                } catch (IOException e) {
                    emitter.onError(e);
                }

            }
        });
    }
}
