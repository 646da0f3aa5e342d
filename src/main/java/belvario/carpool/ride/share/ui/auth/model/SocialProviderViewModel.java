/*
 * An immutable holder of five visibility flags, made only through a fluent builder. Each Builder
 * setter records one flag and returns the same builder, so calls chain. build copies the builder's
 * current values into a new model. The builder stays usable after build, so later setter calls do
 * not change a model that was already built.
 */
package belvario.carpool.ride.share.ui.auth.model;

/**
 * Which social sign-in buttons the chooser shows. Every flag is false unless the builder sets it.
 */
public class SocialProviderViewModel {
    private final boolean vkVisible;
    private final boolean okVisible;
    private final boolean fbVisible;
    private final boolean mailruVisible;
    private final boolean googleVisible;

    /**
     * Each flag is copied from the builder when the model is built; the builder's mailRuVisible
     * feeds mailruVisible, despite the different casing.
     */
    private SocialProviderViewModel(Builder builder) {
        this.vkVisible = builder.vkVisible;
        this.okVisible = builder.okVisible;
        this.fbVisible = builder.fbVisible;
        this.mailruVisible = builder.mailRuVisible;
        this.googleVisible = builder.googleVisible;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean getVkVisible() {
        return vkVisible;
    }

    public boolean getOkVisible() {
        return okVisible;
    }

    public boolean getFbVisible() {
        return fbVisible;
    }

    public boolean getMailruVisible() {
        return mailruVisible;
    }

    public boolean getGoogleVisible() {
        return googleVisible;
    }

    public static final class Builder {
        private boolean vkVisible;
        private boolean okVisible;
        private boolean fbVisible;
        private boolean mailRuVisible;
        private boolean googleVisible;

        /**
         * The constructor is private, so newBuilder is the only way to get a builder.
         */
        private Builder() {
        }

        public Builder setVkVisible(boolean visible) {
            this.vkVisible = visible;
            return this;
        }

        public Builder setOkVisible(boolean visible) {
            this.okVisible = visible;
            return this;
        }

        public Builder setFbVisible(boolean visible) {
            this.fbVisible = visible;
            return this;
        }

        public Builder setMailRuVisible(boolean visible) {
            this.mailRuVisible = visible;
            return this;
        }

        public Builder setGoogleVisible(boolean visible) {
            this.googleVisible = visible;
            return this;
        }

        /**
         * Each call makes a new model from the flags set so far. Setting one flag twice keeps the
         * last value.
         */
        public SocialProviderViewModel build() {
            return new SocialProviderViewModel(this);
        }
    }
}
