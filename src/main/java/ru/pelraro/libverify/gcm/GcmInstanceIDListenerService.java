/*
 * Listens for Firebase instance-ID token refreshes and asks ProfileData to refresh the stored GCM
 * token, logging each refresh and the service's destruction.
 */
package ru.pelraro.libverify.gcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

import ru.pelraro.libverify.api.ProfileData;
import ru.pelraro.libverify.utils.DebugLog;

public class GcmInstanceIDListenerService extends FirebaseInstanceIdService {
    private final String logTag = "GcmIDService";

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        DebugLog.debug(logTag, "token refresh");
        ProfileData.refreshGcmToken(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.debug(logTag, "service destroyed");
    }
}
