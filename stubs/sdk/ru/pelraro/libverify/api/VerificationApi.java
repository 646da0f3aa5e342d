// Stand-in for the libverify library proper, which cannot be had here (only its glue is in the tree): the verification API and its types.
package ru.pelraro.libverify.api;

import java.util.List;
import java.util.Map;

public interface VerificationApi {

    enum State {
        INITIAL,
        VERIFYING_PHONE_NUMBER,
        WAITING_FOR_SMS_CODE,
        VERIFYING_SMS_CODE,
        SUSPENDED,
        FAILED,
        SUCCEEDED,
        FINAL
    }

    enum FailReason {
        OK("OK"),
        GENERAL_ERROR("Verification failed"),
        INCORRECT_PHONE_NUMBER("Incorrect phone number"),
        INCORRECT_SMS_CODE("Incorrect code"),
        RATELIMIT("Too many attempts, please try later");

        private final String description;

        FailReason(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    enum CancelReason {
        OK,
        CANCELLED_BY_USER,
        GENERAL_ERROR
    }

    /** How long to wait before another code may be asked for, in seconds. */
    final class TimeoutInfo {
        public final long timeout;

        public TimeoutInfo(long timeout) {
            this.timeout = timeout;
        }
    }

    /** The shape of the code; hint is the code as it reached the app by itself (intercepted SMS, push), if any. */
    final class CodeInfo {
        public final int codeLength;
        public final boolean numericOnly;
        public final String hint;

        public CodeInfo(int codeLength, boolean numericOnly, String hint) {
            this.codeLength = codeLength;
            this.numericOnly = numericOnly;
            this.hint = hint;
        }
    }

    final class PhoneInfo {
        public final String phone;

        public PhoneInfo(String phone) {
            this.phone = phone;
        }
    }

    /** A session's state, under the name part of the code uses. */
    interface m {
        State getState();

        String getPhone();

        CodeInfo getCodeInfo();

        TimeoutInfo getTimeoutInfo();

        boolean isCodeRequested();

        FailReason getFailReason();

        String getToken();
    }

    /** A snapshot of a session's state. */
    final class SessionDescriptor implements m {
        private final State state;
        private final String phone;
        private final CodeInfo codeInfo;
        private final TimeoutInfo timeoutInfo;
        private final boolean codeRequested;
        private final FailReason failReason;
        private final String token;

        public SessionDescriptor(State state, String phone, CodeInfo codeInfo, TimeoutInfo timeoutInfo,
                                 boolean codeRequested, FailReason failReason, String token) {
            this.state = state;
            this.phone = phone;
            this.codeInfo = codeInfo;
            this.timeoutInfo = timeoutInfo;
            this.codeRequested = codeRequested;
            this.failReason = failReason;
            this.token = token;
        }

        @Override
        public State getState() {
            return state;
        }

        @Override
        public String getPhone() {
            return phone;
        }

        @Override
        public CodeInfo getCodeInfo() {
            return codeInfo;
        }

        @Override
        public TimeoutInfo getTimeoutInfo() {
            return timeoutInfo;
        }

        @Override
        public boolean isCodeRequested() {
            return codeRequested;
        }

        @Override
        public FailReason getFailReason() {
            return failReason;
        }

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public String toString() {
            return "SessionDescriptor{state=" + state + ", phone=" + phone + ", failReason=" + failReason + "}";
        }
    }

    interface SessionStateListener {
        void onStateChanged(String sessionId, SessionDescriptor session);
    }

    interface PhonesListener {
        void onPhonesReceived(List<PhoneInfo> phones);
    }

    interface RequestCallback {
        void onCompleted(FailReason reason);
    }

    void addStateListener(SessionStateListener listener);

    void removeStateListener(SessionStateListener listener);

    /** Starts verifying the phone; returns the new session's id. */
    String startVerification(String service, String phone, String userId, Map<String, String> extras);

    void requestSessionState(String sessionId, SessionStateListener listener);

    void verifySmsCode(String sessionId, String code);

    void requestNewCode(String sessionId, RequestCallback callback);

    void resendSms(String sessionId);

    void requestCall(String sessionId);

    void cancelVerification(String sessionId, CancelReason reason);

    void completeVerification(String sessionId);

    void setSmsSenders(String[] senders);
}
