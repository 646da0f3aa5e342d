// Stand-in for Firebase JobDispatcher, which cannot be had here (its GooglePlay driver needs Play services): a job to run.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class Job implements r {
    final Class<? extends JobService> service;
    final String tag;
    final Bundle extras;
    final boolean recurring;
    /**
     * Kept but never read by this stub's dispatcher, so the job runs whether or not these
     * constraints hold.
     */
    final int[] constraints;
    final y trigger;

    private Job(Builder b) {
        service = b.service;
        tag = b.tag;
        extras = b.extras == null ? new Bundle() : b.extras;
        recurring = b.recurring;
        constraints = b.constraints;
        trigger = b.trigger;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getService() {
        return service.getName();
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private Bundle extras;
        private boolean recurring;
        private int[] constraints = new int[0];
        private y trigger = y.cPk;

        Builder() {}

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /** Sets whether the job repeats. */
        public Builder hT(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        /** Sets the constraints the job needs (e.g. 2: any network). */
        public Builder mZ(int... constraints) {
            this.constraints = constraints.clone();
            return this;
        }

        /** Sets when the job may run. */
        public Builder b(y trigger) {
            this.trigger = trigger;
            return this;
        }

        public Job build() {
            if (service == null) throw new IllegalStateException("service is required");
            if (tag == null) throw new IllegalStateException("tag is required");
            return new Job(this);
        }
    }
}
