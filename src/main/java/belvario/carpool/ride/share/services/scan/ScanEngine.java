/*
 * Contract for a frame-by-frame document recognizer whose implementation needs its bundle
 * extracted and engine initialized before scanning, then released afterward.
 */
package belvario.carpool.ride.share.services.scan;

import biz.smartengines.smartid.swig.RecognitionResult;

import rx.Completable;
import rx.Observable;
import rx.subjects.PublishSubject;

public interface ScanEngine {

  Observable<RecognitionResult> scanFrames(PublishSubject<SmartIdScanEngine.Frame> frames);

  Completable initEngine();

  Completable extractBundle();

  Completable releaseEngine();
}
