/*
 * Holds the code, request URL and optional message of a server error as an ErrorDetails value. The
 * constructor rejects a null code or URL, while the message may be null. equals, hashCode and
 * toString all accept a null message.
 */
package belvario.carpool.ride.share.services.analytics.factories;

/**
 * An immutable value type for server error event params.
 */
final class ServerErrorParams extends ErrorEventFactory.ErrorDetails {
    private final String errorCode;
    private final String requestUrl;
    private final String errorMessage;

    ServerErrorParams(String errorCode, String requestUrl, String errorMessage) {
        if (errorCode == null) {
            throw new NullPointerException("Null errorCode");
        }
        this.errorCode = errorCode;
        if (requestUrl == null) {
            throw new NullPointerException("Null requestUrl");
        }
        this.requestUrl = requestUrl;
        this.errorMessage = errorMessage;
    }

    @Override
    public String code() {
        return errorCode;
    }

    @Override
    public String requestUrl() {
        return requestUrl;
    }

    @Override
    public String errorMessage() {
        return errorMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Any ErrorDetails whose accessors match counts as equal, not just this class, and two
        // null messages match.
        if (o instanceof ErrorEventFactory.ErrorDetails) {
            ErrorEventFactory.ErrorDetails that = (ErrorEventFactory.ErrorDetails) o;
            return (this.errorCode.equals(that.code()))
                && (this.requestUrl.equals(that.requestUrl()))
                && ((this.errorMessage == null) ? (that.errorMessage() == null) :
                    this.errorMessage.equals(that.errorMessage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and XORing its hash, with a null
        // message adding 0, so the order of the fields affects the result.
        int h = 1;
        h *= 1000003;
        h ^= errorCode.hashCode();
        h *= 1000003;
        h ^= requestUrl.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ServerErrorEventParams{"
            + "errorCode=" + errorCode + ", "
            + "requestUrl=" + requestUrl + ", "
            + "errorMessage=" + errorMessage
            + "}";
    }
}
