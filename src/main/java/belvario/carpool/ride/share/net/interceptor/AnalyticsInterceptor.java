/*
 * Logs analytics events for selected API calls once they complete. The request runs first, its URL
 * path is mapped to a UrlEvents value, and for POST requests to the review, trip copy, trip
 * creation and trip request endpoints a success or failure event is logged. These events come from
 * a TripAnalyticsFactory built from the two injected factories. Other methods and endpoints pass
 * through with nothing logged.
 */
package belvario.carpool.ride.share.net.interceptor;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UrlEvents;
import belvario.carpool.ride.share.services.analytics.UrlMapper;
import belvario.carpool.ride.share.services.analytics.factories.BookingResultFactory;
import belvario.carpool.ride.share.services.analytics.factories.ReviewEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.TripAnalyticsFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AnalyticsInterceptor implements Interceptor {

    private final AnalyticsTracker analytics;
    private final UrlMapper eventMapper;
    private final TripAnalyticsFactory eventFactory;

    public AnalyticsInterceptor(AnalyticsTracker analytics,
                                UrlMapper eventMapper,
                                ReviewEventFactory reviewEventFactory,
                                BookingResultFactory bookingResultFactory) {
        this.analytics = analytics;
        this.eventMapper = eventMapper;
        this.eventFactory = new TripAnalyticsFactory(reviewEventFactory, bookingResultFactory);
    }

    /**
     * isOk is the response's 2xx status. Events that are not listed in the switch log nothing.
     */
    private void trackEvent(UrlEvents event, String requestMethod, boolean isOk) {
        switch (event) {
            case USER_REVIEW:
                if (isPostRequest(requestMethod))
                    analytics.logEvent(isOk ? eventFactory.tripDraft() : eventFactory.tripPublish());
                break;
            case COPY_TRIP:
                if (isPostRequest(requestMethod))
                    analytics.logEvent(isOk ? eventFactory.tripCopy() : eventFactory.tripCopyFail());
                break;
            case TRIPS:
                if (isPostRequest(requestMethod)) {
                    analytics.logEvent(isOk ? eventFactory.tripCreationOk() : eventFactory.tripCreationFail());
                }
                break;
            case TRIP_REQUESTS:
                if (isPostRequest(requestMethod)) {
                    analytics.logEvent(isOk ? eventFactory.offerAccepted() : eventFactory.offerDeclined());
                }
                break;
        }
    }

    private boolean isPostRequest(String requestMethod) {
        // Compared with the literal "POST", so GET, PUT, DELETE and other methods never log an
        // event.
        return requestMethod.equals("POST");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        
        // Only the path is used, without host or query, so a request to /trips?x=1 is mapped as
        // /trips.
        String url = request.url().url().getPath();
        String method = request.method();
        
        // Tracking happens only after a response arrives. If proceed throws an IOException,
        // nothing is logged and the exception propagates to the caller.
        Response response = chain.proceed(request);
        trackEvent(eventMapper.mapUrl(url), method, response.isSuccessful());
        
        return response;
    }
}
