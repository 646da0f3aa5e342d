/*
 * Builds app-start analytics events with a blank base name, so the suffixes AppStart_Event and
 * AppStart_Referrer are the full event names. appStartEvent reports the geo permission and three
 * flags as "true"/"false" strings. The referrer events share one builder that tags the source
 * under from and then copies caller parameters in.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.domain.PermissionStatus;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public class AppStartEvents extends AnalyticsFactory  {
    public AppStartEvents() {
        super("");
    }

    /**
     * Any status outside the three handled constants throws IllegalArgumentException, and a null
     * status fails in the switch with NullPointerException.
     */
    public static String permissionStatusName(PermissionStatus status) {
        switch (status) {
            case PERMISSION_GRANTED: return "allowed";
            case PERMISSION_DENIED: return "denied";
            case PERMISSION_NOT_REQUESTED: return "not_requested";
            default: throw new IllegalArgumentException("Unexpected permission status: " + status);
        }
    }

    private EventBuilder appStartReferrer(String type) {
        return newBuilder("AppStart_Referrer")
                .put("from", type);
    }

    public AnalyticsEvent appStartEvent(PermissionStatus geoPermStatus, boolean showTutorial,
                                        boolean isFirstStart, boolean fromDeepLink) {
        String geoPerm = permissionStatusName(geoPermStatus);

        return newBuilder("AppStart_Event")
                .put("geo_perm", geoPerm)
                .put("show_tutorial", showTutorial ? "true" : "false")
                .put("first_start", isFirstStart ? "true" : "false")
                .put("from_deeplink", fromDeepLink ? "true" : "false")
                .build();
    }

    public AnalyticsEvent browserEvent(String fromValue, HashMap<String, String> params) {
        EventBuilder appStart = appStartReferrer("browser")
                .put("host", fromValue);
        addParams(appStart, params);
        return appStart.build();
    }

    /**
     * Caller entries are put last, so they win on clashes: params holding from=x turns the browser
     * event's from into x, and host can be overwritten the same way. A null map throws.
     */
    void addParams(EventBuilder appStart, HashMap<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            appStart.put(param.getKey(), param.getValue());
        }
    }

    public AnalyticsEvent localGoogleEvent(HashMap<String, String> params) {
        EventBuilder appStart = appStartReferrer("local_google");
        addParams(appStart, params);
        return appStart.build();
    }

    public AnalyticsEvent defaultEvent(HashMap<String, String> params) {
        EventBuilder appStart = appStartReferrer("default");
        addParams(appStart, params);
        return appStart.build();
    }
}
