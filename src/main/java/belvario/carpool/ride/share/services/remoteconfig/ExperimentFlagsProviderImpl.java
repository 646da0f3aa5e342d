/*
 * Builds a new preference-backed flags object on every call from the held Context, so any flag
 * state lives in SharedPreferences, not in this class.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import android.content.Context;

public class ExperimentFlagsProviderImpl implements ExperimentFlagsProvider {

    private final Context context;

    public ExperimentFlagsProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public ExperimentFlags getExperimentFlags() {
        return new PrefsExperimentFlags(context);
    }
}
