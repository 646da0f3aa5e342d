/*
 * Listens to the UTM values emitted by UtmCampaignTracker and, for each one, wraps it in a
 * UtmRequestDecorator added to the RequestInterceptorChain. Nothing here removes earlier
 * decorators, so every emission adds another interceptor. Calling subscribe twice creates two
 * independent subscriptions.
 */
package belvario.carpool.ride.share.services.analytics;

import belvario.carpool.ride.share.interactor.tracking.UtmCampaignTracker;
import belvario.carpool.ride.share.api.UtmRequestDecorator;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import belvario.carpool.ride.share.util.ErrorHandler;
import rx.functions.Action1;

public class UtmRequestTagger {

	private final UtmCampaignTracker interactor;
	private final RequestInterceptorChain tracker;

	public UtmRequestTagger(UtmCampaignTracker interactor, RequestInterceptorChain tracker) {
		this.interactor = interactor;
		this.tracker = tracker;
	}

	/**
	 * Stream errors go to a new ErrorHandler. The Subscription returned by subscribe is not kept.
	 */
	public void subscribe() {
		interactor.trackUtmEvents()
			.subscribe(new Action1<UtmFields>() {
				@Override
				public void call(UtmFields utmFields) {
					UtmRequestDecorator decorator = UtmRequestDecorator.create(utmFields);
					tracker.addInterceptor(decorator);
				}
			}, new ErrorHandler());
	}

}
