/*
 * Processes incoming GCM messages on a background queue through JobIntentService. deliverMessage
 * packs the sender id and string map into an Intent and enqueues it under a job id read from
 * resources. onHandleWork later unpacks it, drops messages from any other sender, and hands the
 * "server_info", "fetcher_info" and "data" strings to MessageProcessor in that order. Each
 * processing step catches and reports its own exceptions, so a failure in one step does not stop
 * the next.
 */
package ru.pelraro.libverify.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import java.util.Map;

import ru.pelraro.libverify.R;
import ru.pelraro.libverify.api.MessageProcessor;
import ru.pelraro.libverify.utils.DebugLog;
import ru.pelraro.libverify.utils.ErrorReporter;

public class GcmMessageDeliverService extends JobIntentService {

    /**
     * Schedules a job that processes the given GCM message.
     * @param context context used to schedule the job
     * @param from - sender's ID
     * @param data - message data
     */
    public static void deliverMessage(final Context context, final String from, final Map<String, String> data) {
        // The map is copied into a Bundle of strings so it can travel in the Intent; the "from"
        // and "data" extra keys must match the ones onHandleWork reads.
        final Intent intent = new Intent("process_gcm");
        intent.putExtra("from", from);
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        intent.putExtra("data", bundle);
        startDeliveryJob(context.getApplicationContext(), intent);
    }

    /**
     * Any failure here, such as a missing resource or a failed enqueue, is logged and swallowed,
     * so the caller never sees it.
     */
    private static void startDeliveryJob(final Context context, final Intent intent) {
        try {
            final int jobId = context.getResources().getInteger(R.integer.libverify_gcm_process_job_id);
            enqueueWork(context.getApplicationContext(), GcmMessageDeliverService.class, jobId, intent);
        } catch (Throwable e) {
            DebugLog.errorWithCause("GcmDeliverService", "failed to start a service", e);
        }
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        final String from = intent.getStringExtra("from");
        final Bundle data = intent.getBundleExtra("data");
        if (!TextUtils.isEmpty(from) && data != null) {
            // Messages are accepted only from the fixed required sender id string; any other
            // sender is logged and discarded before processing.
            if (!TextUtils.equals(from, "YOUR_GCM_SENDER_ID")) {
                DebugLog.e("GcmMessageProcessor", "wrong message received (sender id %s is not equal to required sender id %s)", from, "YOUR_GCM_SENDER_ID");
                return;
            }

            final String server_data = data.getString("server_info");
            if (!TextUtils.isEmpty(server_data)) {
                try {
                    MessageProcessor.getInstance(this).processServerInfo(server_data);
                } catch (final Throwable e) {
                    ErrorReporter.report("GcmMessageProcessor", e, "handle server info error");
                }
            }

            final String fetcher_data = data.getString("fetcher_info");
            if (!TextUtils.isEmpty(fetcher_data)) {
                try {
                    MessageProcessor.getInstance(this).processFetcherInfo(fetcher_data);
                } catch (final Throwable e) {
                    ErrorReporter.report("GcmMessageProcessor", e, "handle fetcher info error");
                }
            }

            // Server and fetcher info have already been handled by this point even when the main
            // payload is empty; an empty payload skips only the message step.
            final String profileData = data.getString("data");
            if (TextUtils.isEmpty(profileData)) {
                DebugLog.error("GcmMessageProcessor", "wrong message received (message data is empty)");
                return;
            }

            DebugLog.debugFormat("GcmMessageProcessor", "message received from %s with text %s", from, profileData);
            try {
                MessageProcessor.getInstance(this).processMessage(profileData);
            } catch (final Throwable e) {
                ErrorReporter.report("GcmMessageProcessor", e, "handle message error");
            }
        } else {
            DebugLog.error("GcmMessageProcessor", "wrong message received (either 'from' or 'data' is empty)");
        }
    }

    @Override
    public void onDestroy() {
        DebugLog.debug("GcmDeliverService", "service destroyed");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        DebugLog.debug("GcmDeliverService", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }
}
