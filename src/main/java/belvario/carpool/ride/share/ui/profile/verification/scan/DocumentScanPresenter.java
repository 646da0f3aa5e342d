/*
 * Runs a live camera scan of an identity document. Camera frames are pushed one at a time into a
 * PublishSubject, the scan engine turns them into recognition results, and the outlines of matched
 * documents and their zones are drawn over the preview. A terminal result starts photo and
 * document recognition together. The parsed ProfileDocument opens on the edit screen when it has a
 * number; otherwise scanning resumes. Setup runs through onViewShown for the permission,
 * onSurfaceCreated to open the camera and onCameraOpened to prepare the engine, which then calls
 * startScanning; onViewPaused, onSurfaceDestroyed and onStop tear the pipeline down. The scanning
 * and frameInFlight flags are shared by the frame callback and every result handler.
 */
package belvario.carpool.ride.share.ui.profile.verification.scan;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.PermissionResult;
import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.recognition.DocumentRecognizer;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.DocumentScanEventFactory;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.services.scan.ScanEngine;
import belvario.carpool.ride.share.services.scan.SmartIdScanEngine;
import belvario.carpool.ride.share.ui.profile.verification.navigation.DocumentScreens;
import belvario.carpool.ride.share.util.ErrorHandler;
import belvario.carpool.ride.share.util.StringUtils;

import biz.smartengines.smartid.swig.ImageOrientation;
import biz.smartengines.smartid.swig.MatchResultVector;
import biz.smartengines.smartid.swig.Quadrangle;
import biz.smartengines.smartid.swig.RecognitionResult;
import biz.smartengines.smartid.swig.SegmentationResult;
import biz.smartengines.smartid.swig.SegmentationResultVector;
import biz.smartengines.smartid.swig.StringVector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Actions;
import rx.Single;
import rx.subjects.PublishSubject;

public class DocumentScanPresenter extends BasePresenter implements ScanPresenter {

    final ScanPresenter.ScanView view;

    private final ScanEngine cameraService;
    private final DocumentRecognizer documentInteractor;
    private final ScanResultParser documentBuilder;

    final Router router;
    final DocumentScanEventFactory analyticsFactory;
    final AnalyticsTracker analytics;
    private final PerformanceMonitor performanceTracker;
    private final ScanStepConfig scanConfig;
    private final ResourceProvider resourceProvider;
    /**
     * True while a frame pipeline is subscribed. startScanning checks it so a second pipeline is
     * never built, and processFrame drops frames while it is false.
     */
    private boolean scanning;
    /**
     * Frame source for the current pipeline. It is replaced on each new start and completed and
     * nulled in onViewPaused, which is why processFrame checks it for null.
     */
    private PublishSubject<SmartIdScanEngine.Frame> frameSubject;
    /**
     * Set when a frame is pushed. It is cleared after a non-terminal result, after a terminal
     * result that is rejected or fails, on stream error and in onStop. While it is set,
     * processFrame discards new frames, so the engine sees one frame at a time.
     */
    boolean frameInFlight;

    public DocumentScanPresenter(ScanPresenter.ScanView view, ScanEngine cameraService, DocumentRecognizer documentInteractor,
                                 ScanResultParser documentBuilder, ExceptionHandler errorHandler,
                                 Router router, DocumentScanEventFactory analyticsFactory, AnalyticsTracker analytics,
                                 PerformanceMonitor performanceTracker, ScanStepConfig scanConfig, ResourceProvider resourceProvider) {
        super(errorHandler);
        this.view = view;
        this.cameraService = cameraService;
        this.documentInteractor = documentInteractor;
        this.documentBuilder = documentBuilder;

        this.router = router;
        this.analyticsFactory = analyticsFactory;
        this.analytics = analytics;
        this.performanceTracker = performanceTracker;
        this.scanConfig = scanConfig;
        this.resourceProvider = resourceProvider;

    }

    /**
     * Hides the progress and, only when no pipeline is running, enables preview frames, creates a
     * fresh subject and subscribes to the engine's result stream. A repeat call while scanning
     * only hides the progress. Results are debounced by one second, so a result is delivered once
     * a second passes with no newer one, and it is handled on the main thread.
     */
    final void startScanning() {
        view.setProgressVisible(false);
        if (!scanning) {
            scanning = true;
            view.enablePreviewFrames();
            frameSubject = PublishSubject.create();
            // Registered through addSubscription, so clearSubscriptions in onSurfaceDestroyed
            // disposes this pipeline.
            addSubscription(cameraService.scanFrames(frameSubject)
                    .debounce(1, TimeUnit.SECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ObservablePresenter<Object>() {
                        @Override
                        protected void onErrorHook() {
                            super.onErrorHook();
                            // The failed stream takes no more frames, so the flags are cleared
                            // and a new pipeline is started; otherwise every later frame would be
                            // dropped.
                            frameInFlight = false;
                            scanning = false;
                            startScanning();
                        }

                        @Override
                        public void onNext(Object obj) {
                            handleFrameResult((RecognitionResult) obj);
                        }

                        // Outlines are redrawn for every result. A non-terminal result frees the
                        // slot for the next frame. A terminal one leaves frameInFlight set, so no
                        // further frames reach the engine during final recognition.
                        public void handleFrameResult(RecognitionResult result) {
                            super.onNext(result);
                            showQuadrangles(result);
                            if (result.IsTerminal()) {
                                onTerminalResult(result);
                            } else {
                                frameInFlight = false;
                            }
                        }
                    }));
            // The metric starts only when a new pipeline is built, not on repeat calls.
            performanceTracker.startMetric(Metric.SCAN_PASSPORT);
        }
    }

    /**
     * Shows progress and runs photo and document recognition on the same result. Single.zip waits
     * for both and then passes the result and both strings to the parser. A failure in either
     * recognition or in parsing lands in onErrorHook.
     */
    final void onTerminalResult(RecognitionResult result) {
        view.setProgressVisible(true);
        subscribeObservable(
                Single.zip(
                        documentInteractor.recognizePhoto(result),
                        documentInteractor.recognizeDocument(result),
                        Single.just(result),
                        new rx.functions.Func3<String, String, RecognitionResult, ProfileDocument>() {
                            @Override
                            public ProfileDocument call(String photoValue, String documentValue, RecognitionResult result) {
                                return documentBuilder.parse(result, photoValue, documentValue);
                            }
                        })
                        .toObservable()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()),
                new ObservablePresenter() {
                    @Override
                    protected void onErrorHook() {
                        view.showNotScannedDialog();
                        // scanning is still true here, because the frame pipeline was never
                        // stopped. startScanning therefore only hides the progress, and the
                        // existing pipeline takes frames again once frameInFlight is cleared.
                        frameInFlight = false;
                        startScanning();
                    }

                    @Override
                    public void onNext(Object obj) {
                        handleDocument((ProfileDocument) obj);
                    }

                    public void handleDocument(ProfileDocument document) {
                        super.onNext(document);
                        // A document with a null or empty number counts as a failed read. Frames
                        // resume through the same still-running pipeline, as in the error case.
                        if (StringUtils.isNullOrEmpty(document.getNumber())) {
                            frameInFlight = false;
                            startScanning();
                        } else {
                            // Pausing first stops preview frames and completes the subject, so no
                            // frame reaches the engine while the edit screen opens.
                            onViewPaused();
                            analytics.track(analyticsFactory.scanOkEvent());
                            router.navigateTo(DocumentScreens.editDocScreen(document));
                            // the progress stays shown while the next screen opens
                            view.setProgressVisible(true);
                        }
                    }

                }
        );
    }

    /**
     * Collects one outline per matched document and, only when there is at least one match, the
     * outline of every named zone in each segmentation result. For example, 1 match and 2
     * segmentation results with 3 zones each give 1 + 6 = 7 quadrangles. Existing outlines are
     * cleared first, an empty list is still drawn, and the scan frame is hidden only when
     * something was found.
     */
    final void showQuadrangles(RecognitionResult result) {
        MatchResultVector matches = result.GetMatchResults();

        view.clearOutlines();
        List<Quadrangle> quadrangles = new ArrayList<>();
        if (matches.size() > 0) {
            for (int i = 0; i < matches.size(); i++) {
                quadrangles.add(matches.get(i).getQuadrangle());
            }
            SegmentationResultVector segmentationResults = result.GetSegmentationResults();
            for (int i = 0; i < segmentationResults.size(); i++) {
                SegmentationResult segmentationResult = segmentationResults.get(i);
                StringVector zoneNames = segmentationResult.GetZoneNames();
                for (int j = 0; j < zoneNames.size(); j++) {
                    String zoneName = zoneNames.get(j);
                    Quadrangle segmentationQuadrangle = segmentationResult.GetZoneQuadrangle(zoneName);
                    quadrangles.add(segmentationQuadrangle);
                }
            }
        }
        view.drawQuadrangles(quadrangles);
        if (!quadrangles.isEmpty())
            view.hideScanFrame();
    }

    /**
     * Frames that arrive while no pipeline runs, or while an earlier frame is still being
     * recognized, are dropped, not queued.
     */
    @Override
    public void processFrame(byte[] data, int dataOffset, int dataLen, ImageOrientation imageOrientation) {
        if (!scanning || frameInFlight) {
            return;
        }
        if (frameSubject != null) {
            frameInFlight = true;
            SmartIdScanEngine.Frame frame = new SmartIdScanEngine.Frame(data, dataOffset, dataLen, imageOrientation);
            frameSubject.onNext(frame);
        }
    }

    /**
     * Completing the subject ends the scan stream. Because scanning is reset, the next
     * startScanning builds a new pipeline instead of reusing this one.
     */
    @Override
    public void onViewPaused() {
        view.disablePreviewFrames();
        if (frameSubject != null) {
            frameSubject.onCompleted();
        }
        frameSubject = null;
        scanning = false;
    }

    /**
     * Also disposes everything registered with addSubscription, including the scan pipeline and
     * the permission check.
     */
    @Override
    public void onSurfaceDestroyed() {
        onViewPaused();
        clearSubscriptions();
    }

    @Override
    public void onSurfaceCreated() {
        view.openCamera();
    }

    /**
     * andThen makes engine initialisation wait for bundle extraction, and both run on the io
     * scheduler. Success hides the progress and starts scanning. Any failure runs the base error
     * hook, hides the progress and leaves the screen.
     */
    @Override
    public void onCameraOpened() {
        subscribeCompletable(cameraService.extractBundle().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .andThen(cameraService.initEngine().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())),
                new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.setProgressVisible(false);
                        startScanning();
                    }
                },
                new ErrorAction(getErrorHandler()) {
                    @Override
                    protected void onErrorHook() {
                        super.onErrorHook();
                        view.setProgressVisible(false);
                        router.exit();
                    }
                }
        );
    }

    @Override
    public void onCameraError() {
        view.setProgressVisible(false);
        router.exit();
    }

    @Override
    public void onNavigateUp() {
        router.back();
    }

    /**
     * Both granted results show progress and add the surface view. A denial leaves the screen, the
     * settings result shows an error dialog, and any value not listed does nothing.
     */
    @Override
    public void onViewShown() {
        addSubscription(documentInteractor.checkPermission().subscribe(new ObservablePresenter<Object>() {
            @Override
            public void onNext(Object o) {
                handlePermission((PermissionResult) o);
            }

            public void handlePermission(PermissionResult permissionResult) {
                switch (permissionResult) {
                    case PERMISSION_DENIED:
                        router.exit();
                        break;
                    case PERMISSION_GRANTED_NEW:
                    case PERMISSION_GRANTED_ALREADY:
                        view.setProgressVisible(true);
                        view.addSurfaceView();
                        break;
                    case PERMISSION_SETTINGS:
                        view.showErrorDialog();
                        break;
                }
            }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics.track(analyticsFactory.viewAction());
    }

    /**
     * When the scan step is disabled in config, the screen shows the configured title and hides
     * the scan frame.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!scanConfig.getEnabled()) {
            view.setTitle(resourceProvider.getString(scanConfig.getTitleRes()));
            view.hideScanFrame();
        }
    }

    /**
     * Clearing frameInFlight keeps a later restart from being blocked by a frame whose result
     * never came. The engine release ignores success and sends errors to a new ErrorHandler.
     */
    @Override
    public void onStop() {
        super.onStop();
        frameInFlight = false;
        runCompletable(cameraService.releaseEngine(), Actions.empty(), new ErrorHandler());
    }
}
