// Stand-in for the libverify library proper, which cannot be had here (only its glue is in the tree): handles the library's push messages.
package ru.pelraro.libverify.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.libverify.utils.DebugLog;

/**
 * A message's data is JSON; one with "session_id" and "code" delivers that code to the session (as an incoming
 * code).
 */
public final class MessageProcessor {
    private static MessageProcessor instance;

    private final Context context;

    private MessageProcessor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MessageProcessor getInstance(Context context) {
        if (instance == null) instance = new MessageProcessor(context);
        return instance;
    }

    public void processMessage(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        String sessionId = json.optString("session_id", null);
        String code = json.optString("code", null);
        if (sessionId != null && code != null) {
            ProfileData.api(context).onCodeReceived(sessionId, code);
        } else {
            DebugLog.debug("MessageProcessor", "message without a code for session " + sessionId);
        }
    }

    public void processServerInfo(String data) throws JSONException {
        DebugLog.debug("MessageProcessor", "server info: " + new JSONObject(data).length() + " keys");
    }

    public void processFetcherInfo(String data) throws JSONException {
        DebugLog.debug("MessageProcessor", "fetcher info: " + new JSONObject(data).length() + " keys");
    }
}
