/*
 * Parcelable set of three AppealStatus values, made either through newBuilder or through the of
 * factory.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AppealResult implements Parcelable {

    public abstract AppealStatus getStatusA();

    public abstract AppealStatus getStatusB();

    public abstract AppealStatus getStatusC();

    /**
     * Presets all three statuses to UNABLE, so any status a caller leaves unset reads as UNABLE
     * after build.
     */
    public static Builder newBuilder() {
        return new AutoProfileAppeals
                .AutoProfileAppealsBuilder()
                .setStatusA(AppealStatus.UNABLE)
                .setStatusB(AppealStatus.UNABLE)
                .setStatusC(AppealStatus.UNABLE);
    }

    /**
     * Overwrites every preset from newBuilder, so the three arguments alone decide the result.
     */
    public static AppealResult of(AppealStatus statusA, AppealStatus statusB, AppealStatus statusC) {
        return newBuilder()
                .setStatusA(statusA)
                .setStatusB(statusB)
                .setStatusC(statusC)
                .build();
    }

    /**
     * Returns a builder holding this instance's values, so one status can change while the other
     * two carry over into a new result.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract AppealResult build();

        public abstract Builder setStatusA(AppealStatus statusA);

        public abstract Builder setStatusB(AppealStatus statusB);

        public abstract Builder setStatusC(AppealStatus statusC);
    }
}
