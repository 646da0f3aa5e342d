// Stand-in for Firebase JobDispatcher, which cannot be had here (its driver needs Play services): a service that runs scheduled jobs.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The dispatcher calls a (start) on the main looper; the job reports its end with b(job, needsReschedule).
 */
public abstract class JobService extends Service {
    private FirebaseJobDispatcher.Runner runner;

    /** Starts the job; true if work goes on after returning. */
    public abstract boolean a(r job);

    /** The job must stop; true to run it again later. */
    public abstract boolean b(r job);

    /** The job finished; needsReschedule runs it again later. */
    public final void b(r job, boolean needsReschedule) {
        if (runner != null) runner.onJobFinished(this, job, needsReschedule);
    }

    void attach(Context context, FirebaseJobDispatcher.Runner runner) {
        attachBaseContext(context);
        this.runner = runner;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
