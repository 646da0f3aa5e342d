/*
 * Dagger factory that builds an ImageFaceCheckerImpl from three providers. Each newInstance call,
 * and so each get, pulls a value from every provider and builds a new checker with its own
 * detector list. The static of method is only a shortcut for the constructor. get returns Object
 * because the Factory interface is used raw.
 */
package belvario.carpool.ride.share.services.face;

import android.content.Context;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory;

public final class ImageFaceCheckerFactory implements dagger.internal.Factory {

	private final javax.inject.Provider<Context> contextProvider;
	private final javax.inject.Provider<AnalyticsTracker> trackerProvider;
	private final javax.inject.Provider<PhotoRecognitionFactory> resultFactoryProvider;

	public ImageFaceCheckerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AnalyticsTracker> trackerProvider, javax.inject.Provider<PhotoRecognitionFactory> resultFactoryProvider) {
		this.contextProvider = contextProvider;
		this.trackerProvider = trackerProvider;
		this.resultFactoryProvider = resultFactoryProvider;
	}

	public static ImageFaceCheckerFactory of(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AnalyticsTracker> trackerProvider, javax.inject.Provider<PhotoRecognitionFactory> resultFactoryProvider) {
		return new ImageFaceCheckerFactory(contextProvider, trackerProvider, resultFactoryProvider);
	}

	public ImageFaceCheckerImpl newInstance() {
		return new ImageFaceCheckerImpl(contextProvider.get(), trackerProvider.get(), resultFactoryProvider.get());
	}

	@Override
	public Object get() {
		return newInstance();
	}
}
