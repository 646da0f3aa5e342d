/*
 * Runs a native recognition library over camera YUV frames to read documents of one configured
 * type. extractBundle copies the library's data bundle from assets into the files directory.
 * initEngine loads the native library and builds the engine, settings and session from that
 * bundle. scanFrames maps each frame through the shared session, and releaseEngine frees the
 * native objects. Scanning fails before init, and init reads the bundle from the path fixed in the
 * constructor.
 */
package belvario.carpool.ride.share.services.scan;

import android.content.Context;
import android.content.res.AssetManager;

import biz.smartengines.smartid.swig.ImageOrientation;
import biz.smartengines.smartid.swig.RecognitionEngine;
import biz.smartengines.smartid.swig.RecognitionResult;
import biz.smartengines.smartid.swig.RecognitionSession;
import biz.smartengines.smartid.swig.SessionSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.subjects.PublishSubject;

public class SmartIdScanEngine implements ScanEngine {

  /**
   * Converting 5 minutes to minutes leaves 5, which isBundleStale turns into 300000 ms.
   */
  private static final long bundleMaxAgeMinutes = TimeUnit.MINUTES.convert(5, TimeUnit.MINUTES);

  private boolean initialized = false;

  private final Context context;

  private final String type;
  private final String optionPrefix;
  private final String bundlePath;

  /**
   * Native handles shared by init, scanning and release; volatile so a scanning thread sees what
   * initEngine wrote on another thread.
   */
  private volatile RecognitionEngine engine;
  private volatile SessionSettings sessionSettings;
  private volatile RecognitionSession session;

  /**
   * One camera snapshot in YUV form with its size and orientation, handed unchanged to the
   * session.
   */
  public static class Frame {
    private final byte[] data;
    private final int width, height;
    private final ImageOrientation orientation;

    public Frame(byte[] data, int width, int height, ImageOrientation orientation) {
      this.data = data;
      this.width = width;
      this.height = height;
      this.orientation = orientation;
    }
  }

  public SmartIdScanEngine(final Context context, final String type, final String optionPrefix) {
    this.context = context;
    this.type = type;
    this.optionPrefix = optionPrefix;

    // Matches the path extractBundle writes, so initEngine opens the copied bundle.
    this.bundlePath = context.getFilesDir().getAbsolutePath() + File.separator
      + "bundle" + File.separator + "scan_bundle.zip";
  }

  /**
   * Writes only the bytes each read returned, so the last partial buffer is not padded; -1 marks
   * end of stream.
   */
  private void copyStream(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[1024];
    int length;
    while ((length = in.read(buffer)) != -1) {
      out.write(buffer, 0, length);
    }
  }

  // The bundle is re-extracted when missing or older than the maximum age.
  private boolean isBundleStale(String bundlePath) {
    File bundle = new File(bundlePath);
    // A bundle modified 6 minutes ago gives 360000 > 300000 and counts as stale.
    return !bundle.exists() || System.currentTimeMillis() - bundle.lastModified()
      > TimeUnit.MILLISECONDS.convert(bundleMaxAgeMinutes, TimeUnit.MINUTES);
  }

  // Replaces a writable plain file with a directory; leaves existing directories alone.
  private void ensureDirectory(File directory) {
    if (directory.exists()) {
      if (directory.isDirectory() || !directory.canWrite())
        return;
      directory.delete();
    }
    directory.mkdirs();
  }

  @Override
  public Observable<RecognitionResult> scanFrames(final PublishSubject<Frame> frames) {
    // engine is checked when scanFrames is called, not on subscription, so calling it before
    // initEngine has finished yields the error stream.
    if (engine != null) {
      return frames
        .asObservable()
        .map(frame ->
          session.ProcessYUVSnapshot(frame.data, frame.width, frame.height, frame.orientation)
        );
    }
    return Observable.error(new Exception("Not initialized"));
  }

  @Override
  public Completable initEngine() {
    // initialized makes a repeat subscription complete without rebuilding the session.
    return Completable.defer(() -> {
      try {
        if (!initialized) {
          // The native library must be loaded before the RecognitionEngine constructor, which
          // reads the bundle at bundlePath.
          System.loadLibrary("jniSmartIdEngine");
          engine = new RecognitionEngine(bundlePath);
          sessionSettings = engine.CreateSessionSettings();
          sessionSettings.AddEnabledDocumentTypes(type);
          // The option key is built from the constructor's prefix: prefix "x" gives
          // "x.extractTemplateImages".
          sessionSettings.SetOption(optionPrefix + ".extractTemplateImages", "true");
          session = engine.SpawnSession(sessionSettings);
          initialized = true;
        }
        return Completable.complete();
      } catch (UnsatisfiedLinkError | RuntimeException exception) {
        initialized = false;
        return Completable.error(exception);
      }
    });
  }

  // Copies the recognition bundle from the assets into the app's files directory.
  @Override
  public Completable extractBundle() {
    // Unlike initEngine, the staleness check and copy run when this method is called, not on
    // subscription.
    final String targetAbsoluteDirPath = context.getFilesDir().getAbsolutePath()
      + File.separator + "bundle";
    final String bundlePath = targetAbsoluteDirPath + File.separator + "scan_bundle.zip";
    if (isBundleStale(bundlePath)) {
      final AssetManager assetManager = context.getAssets();
      final String[] assets;
      try {
        assets = assetManager.list("data");
      } catch (IOException exception) {
        return Completable.error(exception);
      }
      if (assets == null) {
        return Completable.complete();
      }
      // Only the asset named scan_bundle.zip is copied; with no match, this completes without
      // writing a bundle.
      for (String asset : assets) {
        if (asset.equals("scan_bundle.zip")) {
          ensureDirectory(new File(targetAbsoluteDirPath));
          try (
            final InputStream inputStream = assetManager.open("data/" + asset);
            final OutputStream outputStream = new FileOutputStream(bundlePath)
          ) {
            copyStream(inputStream, outputStream);
          } catch (IOException exception) {
            return Completable.error(exception);
          }
        }
      }
    }
    return Completable.complete();
  }

  @Override
  public Completable releaseEngine() {
    // The session and settings are deleted before the engine that created them, and nulling engine
    // makes scanFrames report not initialized again.
    return Completable.defer(() -> {
      if (initialized) {
        if (session != null) {
          session.delete();
          session = null;
        }
        if (sessionSettings != null) {
          sessionSettings.delete();
          sessionSettings = null;
        }
        engine.delete();
        engine = null;
        initialized = false;
      }
      return Completable.complete();
    });
  }
}
