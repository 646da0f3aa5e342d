package belvario.carpool.ride.share.services.face;

import android.content.Context;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory;

public final class ImageFaceCheckerFactory implements a.a.c {

	private final javax.a.a_2<Context> contextProvider;
	private final javax.a.a_2<AnalyticsTracker> trackerProvider;
	private final javax.a.a_2<PhotoRecognitionFactory> resultFactoryProvider;

	public ImageFaceCheckerFactory(javax.a.a_2<Context> contextProvider, javax.a.a_2<AnalyticsTracker> trackerProvider, javax.a.a_2<PhotoRecognitionFactory> resultFactoryProvider) {
		this.contextProvider = contextProvider;
		this.trackerProvider = trackerProvider;
		this.resultFactoryProvider = resultFactoryProvider;
	}

	public static ImageFaceCheckerFactory of(javax.a.a_2<Context> contextProvider, javax.a.a_2<AnalyticsTracker> trackerProvider, javax.a.a_2<PhotoRecognitionFactory> resultFactoryProvider) {
		return new ImageFaceCheckerFactory(contextProvider, trackerProvider, resultFactoryProvider);
	}

	/**
	 * Each call reads all three providers again and builds a separate checker with its own
	 * detector list. Nothing is cached here.
	 */
	public ImageFaceCheckerImpl newInstance() {
		return new ImageFaceCheckerImpl(contextProvider.get(), trackerProvider.get(), resultFactoryProvider.get());
	}

	@Override
	public Object get() {
		// Delegates to newInstance, so both entry points give a fresh checker.
		return newInstance();
	}
}
