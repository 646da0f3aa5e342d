// Stand-in for the libverify library proper, which cannot be had here: its R, whose ids are the app's merged resources (as an Android build makes them).
package ru.pelraro.libverify;

public final class R {
    private R() {}

    public static final class integer {
        private integer() {}

        public static final int libverify_gcm_process_job_id =
                belvario.carpool.ride.share.R.integer.libverify_gcm_process_job_id;
    }
}
