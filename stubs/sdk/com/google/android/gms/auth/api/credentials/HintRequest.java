// Stand-in for Google Sign-In / Play services auth (no Play services or Google server here): asks the hint picker for the user's phone number.
package com.google.android.gms.auth.api.credentials;

public final class HintRequest {
    private final boolean phoneNumberIdentifierSupported;

    private HintRequest(Builder b) {
        phoneNumberIdentifierSupported = b.phone;
    }

    public boolean isPhoneNumberIdentifierSupported() {
        return phoneNumberIdentifierSupported;
    }

    public static final class Builder {
        private boolean phone;

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            phone = supported;
            return this;
        }

        public HintRequest build() {
            return new HintRequest(this);
        }
    }
}
