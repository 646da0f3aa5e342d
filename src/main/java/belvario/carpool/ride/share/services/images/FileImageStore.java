package belvario.carpool.ride.share.services.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

public class FileImageStore implements ImageStore {

    private final Context context;
    private final BitmapTransformer transformer;
    private final ImageDownloader downloader;

    public FileImageStore(Context context, BitmapTransformer transformer, ImageDownloader downloader) {
        this.context = context;
        this.transformer = transformer;
        this.downloader = downloader;
    }

    @Override
    public Observable<String> cacheImage(final String imageUrl) {

        // Step 1: Download
        return downloader.download(imageUrl)

                // Step 2: Transform the bitmap
                .flatMap(new Func1<Bitmap, Observable<Bitmap>>() {
                    @Override
                    public Observable<Bitmap> call(Bitmap bitmap) {
                        return transformer.transform(bitmap);
                    }
                })

                // Step 3: Save to file cache
                .flatMap(new Func1<Bitmap, Observable<String>>() {
                    @Override
                    public Observable<String> call(Bitmap bitmap) {
                        // The last path segment becomes the temp-file prefix, padded when missing or
                        // shorter than the three characters that createTempFile requires.
                        String urlName = Uri.parse(imageUrl).getLastPathSegment();
                        // For example, "/pics/ab" gives "ab", which becomes "imgab"; a URL with no
                        // path gives null, which becomes "img"; "photo.png" is kept as it is.
                        if (urlName == null || urlName.length() < 3) {
                            urlName = "img" + (urlName == null ? "" : urlName);
                        }
                        File smallImage;
                        try {
                            // With a null suffix, createTempFile appends random digits and ".tmp"
                            // to the prefix, so repeated calls for the same URL produce separate
                            // files.
                            smallImage = File.createTempFile(urlName, null, context.getCacheDir());
                        } catch (IOException e) {
                            return Observable.error(e);
                        }

                        // Try-with-resources closes the stream even if compress throws; a failure
                        // to open or close the stream becomes an error emission instead of a
                        // thrown exception.
                        try (FileOutputStream fOut = new FileOutputStream(smallImage)) {
                            // Quality 100 is the highest JPEG setting.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                        return Observable.just(Uri.fromFile(smallImage).toString());
                    }
                });
    }
}
