// Stand-in for the libverify library proper, which cannot be had here: its R, whose ids are the app's merged resources (as an Android build makes them).
package ru.pelraro.libverify;

public final class R {
    private R() {}

    /** The id of the app's resource of that type and name (0 if there is none). */
    private static int appId(String type, String name) {
        try {
            return Class.forName("belvario.carpool.ride.share.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    public static final class integer {
        private integer() {}

        public static final int libverify_gcm_process_job_id = appId("integer", "libverify_gcm_process_job_id");
    }
}
