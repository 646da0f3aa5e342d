/*
 * Decides whether to ask the user to rate the app, using the launch counter, three values from the
 * timing config and three stored preferences: a finished flag, the launch at which the prompt was
 * last shown, and how often it has been shown. observeRateNeeded is the entry point and runs the
 * finished check, checkRateNeeded and shouldShowRate in that order. recordRateShow is called when
 * the prompt is shown and updates both stored values. markRateFinished stops all future prompts.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.remoteconfig.TimingConfig;

import rx.Completable;
import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;

public class AppRateInteractor {
    private final AppLaunchInteractor appLaunch;
    private final PreferenceStore preferences;
    private final TimingConfig rateConfig;
    /**
     * A false value makes observeRateNeeded emit false without reading or writing any preference.
     */
    private final boolean rateEnabled;

    public AppRateInteractor(
            PreferenceStore preferences,
            AppLaunchInteractor appLaunch,
            TimingConfig rateConfig,
            boolean rateEnabled
    ) {
        this.appLaunch = appLaunch;
        this.preferences = preferences;
        this.rateConfig = rateConfig;
        this.rateEnabled = rateEnabled;
    }

    /**
     * Example with A=3, B=2 and C=5: launch 2 gives false; launch 4, last 0, count 0 gives true;
     * count 2 gives false; count 1 gives true.
     */
    private boolean shouldShowRate(Integer launchCount, Integer lastLaunchShown, Integer showCount) {
        // Not before the configured minimum number of launches
        if (launchCount < rateConfig.getTimingValueA()) {
            return false;
        }

        // Never shown before
        if (lastLaunchShown == 0 && showCount == 0) {
            return true;
        }

        // Already shown the configured maximum number of times
        if (showCount >= rateConfig.getTimingValueB()) {
            return false;
        }

        // Shown before, but fewer times than the maximum
        if ((showCount > 0 && showCount < rateConfig.getTimingValueB())) {
            return true;
        }

        // Otherwise enough launches must have passed since the last show
        return launchCount - lastLaunchShown > rateConfig.getTimingValueC();
    }

    /**
     * A finished flag returns false right away, without reading the three counters.
     */
    private Single<Boolean> checkRateNeeded(Boolean finished) {
        if (finished) {
            return Single.just(false);
        }

        // zip waits for all three reads and then passes the values in declaration order to
        // shouldShowRate.
        return Single.zip(
                appLaunch.getLaunchCount(),
                preferences.getInt("app_rate_last_launch_shown"),
                preferences.getInt("app_rate_show_count"),
                new Func3<Integer, Integer, Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer launchCount, Integer lastLaunchShown, Integer showCount) {
                        return shouldShowRate(launchCount, lastLaunchShown, showCount);
                    }
                }
        );
    }

    /**
     * Once this is true, checkRateNeeded always emits false. observeRateNeeded then keeps writing
     * a show count of 0.
     */
    public Completable markRateFinished() {
        return preferences.putBoolean("app_rate_finished", true);
    }

    /**
     * Carries both stored values between the read step and the write step of recordRateShow.
     */
    private static class RateState {
        private final int lastLaunchShown;
        private final int showCount;

        private RateState(int lastLaunchShown, int showCount) {
            this.lastLaunchShown = lastLaunchShown;
            this.showCount = showCount;
        }
    }

    /**
     * Reads the launch count and show count, stores the launch count as the last launch shown, and
     * stores the count plus one. It then evaluates shouldShowRate on the recorded state.
     */
    public Single<Boolean> recordRateShow() {
        return Single.zip(
                appLaunch.getLaunchCount(),
                preferences.getInt("app_rate_show_count"),
                new Func2<Integer, Integer, RateState>() {
                    @Override
                    public RateState call(Integer launchCount, Integer showCount) {
                        // The current launch count goes into the lastLaunchShown slot, so the
                        // prompt is recorded as shown at this launch.
                        return new RateState(launchCount, showCount);
                    }
                }
        ).flatMap(new Func1<RateState, Single<RateState>>() {
            @Override
            public Single<RateState> call(RateState state) {
                // Writes the last-shown launch first and then the incremented count. Each write
                // starts only after the previous one completes, and the state is passed on
                // unchanged.
                return preferences
                        .putInt("app_rate_last_launch_shown", state.lastLaunchShown)
                        .andThen(preferences.putInt("app_rate_show_count", state.showCount + 1))
                        .andThen(Single.just(state));
            }
        }).flatMap(new Func1<RateState, Single<Boolean>>() {
            @Override
            public Single<Boolean> call(RateState state) {
                return Single.just(shouldShowRate(state.lastLaunchShown, state.lastLaunchShown, state.showCount + 1));
            }
        });
    }

    /**
     * The emitted value depends on the rateEnabled flag fixed at construction and on the stored
     * preferences at subscription time.
     */
    public Single<Boolean> observeRateNeeded() {
        if (!rateEnabled) {
            return Single.just(false);
        } else {
            return preferences
                    .getBoolean("app_rate_finished")
                    .flatMap(new Func1<Boolean, Single<Boolean>>() {
                        @Override
                        public Single<Boolean> call(Boolean finished) {
                            return checkRateNeeded(finished);
                        }
                    })
                    .flatMap(new Func1<Boolean, Single<Boolean>>() {
                        @Override
                        public Single<Boolean> call(Boolean rateNeeded) {
                            // Reset the show counter when the dialog is not needed
                            if (!rateNeeded) {
                                // With the count at 0 and a last-shown launch already stored, the
                                // next evaluation falls through to the launch-gap rule.
                                return preferences
                                        .putInt("app_rate_show_count", 0)
                                        .andThen(Single.just(false));
                            }

                            return Single.just(true);
                        }
                    });
        }
    }
}
