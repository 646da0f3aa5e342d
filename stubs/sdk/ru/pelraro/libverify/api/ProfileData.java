// Stand-in for the libverify library proper, which cannot be had here (only its glue is in the tree): the library's entry point for the verification API.
package ru.pelraro.libverify.api;

import android.content.Context;

import ru.pelraro.libverify.utils.DebugLog;
import ru.pelraro.libverify.utils.Logger;

public final class ProfileData {
    private static final String PREFS = "libverify_profile";
    private static LocalVerificationApi api;

    private ProfileData() {}

    static synchronized LocalVerificationApi api(Context context) {
        if (api == null) api = new LocalVerificationApi(context);
        return api;
    }

    static synchronized LocalVerificationApi existingApi() {
        return api;
    }

    /** The process-wide verification API. */
    public static VerificationApi getVerificationApi(Context context, Logger logger, ApiConfig config) {
        LocalVerificationApi a = api(context);
        a.configure(logger, config);
        return a;
    }

    /** Forgets that the profile was checked, so the next start checks it again. */
    public static void resetProfileCheck(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("profile_checked").apply();
    }

    /** The push token changed: the library would register it with its server (there is none here). */
    public static void refreshGcmToken(Context context) {
        DebugLog.debug("libverify", "push token refreshed");
    }
}
