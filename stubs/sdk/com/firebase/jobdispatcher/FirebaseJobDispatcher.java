// Stand-in for Firebase JobDispatcher, which cannot be had here (its driver needs Play services): schedules jobs and runs them in this process.
package com.firebase.jobdispatcher;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The job's service is created and its start method is called on the main looper; a job that asks to be
 * rescheduled runs again after a backoff.
 */
public final class FirebaseJobDispatcher {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;
    public static final int SCHEDULE_RESULT_BAD_SERVICE = 4;

    private static final String TAG = "FirebaseJobDispatcher";
    private static final long BACKOFF_MS = 30_000L;
    private static final int MAX_ATTEMPTS = 5;

    private final GooglePlayDriver driver;
    private final Handler main = new Handler(Looper.getMainLooper());

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Schedules the job. */
    public int a(Job job) {
        try {
            job.service.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            return SCHEDULE_RESULT_BAD_SERVICE;
        }
        // The trigger window start is the only condition this stub waits for. The job's
        // constraints are never checked, unlike the real dispatcher, which waits until they are
        // met.
        schedule(job, 0, job.trigger.windowStartSeconds * 1000L);
        return SCHEDULE_RESULT_SUCCESS;
    }

    private void schedule(final Job job, final int attempt, long delayMs) {
        // The pending run exists only in this process's message queue, so it is lost if the
        // process dies. The real dispatcher's jobs are held by Google Play services.
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                runJob(job, attempt);
            }
        }, delayMs);
    }

    private void runJob(Job job, int attempt) {
        final JobService service;
        try {
            service = job.service.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot create " + job.service.getName(), e);
            return;
        }
        Runner runner = new Runner(job, attempt);
        service.attach(driver.context, runner);
        service.onCreate();
        boolean ongoing;
        try {
            ongoing = service.a(job);
        } catch (RuntimeException e) {
            Log.e(TAG, "job " + job.tag + " failed", e);
            service.onDestroy();
            return;
        }
        if (!ongoing) runner.finish(service, false);
    }

    final class Runner {
        private final Job job;
        private final int attempt;
        private boolean done;

        Runner(Job job, int attempt) {
            this.job = job;
            this.attempt = attempt;
        }

        void onJobFinished(final JobService service, r params, final boolean reschedule) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    finish(service, reschedule);
                }
            });
        }

        void finish(JobService service, boolean reschedule) {
            if (done) return;
            done = true;
            service.onDestroy();
            if (reschedule && attempt + 1 < MAX_ATTEMPTS) {
                schedule(job, attempt + 1, BACKOFF_MS << attempt);
            } else if (job.recurring) {
                schedule(job, 0, Math.max(job.trigger.windowEndSeconds, 60) * 1000L);
            }
        }
    }
}
