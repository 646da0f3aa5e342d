/*
 * Configuration a VerificationController takes from its host: logger, default timeout and code
 * length, digits-only rule, preferences, app id, API config and request parameters.
 */
package ru.pelraro.libverify.controls;

import android.content.SharedPreferences;

import java.util.Map;

public interface VerificationEnvironment {
    ru.pelraro.libverify.utils.Logger getLogger();
    long getDefaultTimeout();
    int getDefaultCodeLength();
    boolean requiresDigitsOnly();
    SharedPreferences getPreferences();
    String getAppId();
    ru.pelraro.libverify.api.ApiConfig getApiConfig();
    Map<String, String> getRequestParams();
}
