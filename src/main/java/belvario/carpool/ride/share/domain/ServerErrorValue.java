/*
 * Immutable error value holding a code, a message and an importance flag, with value-based
 * equality against any ServerError. Code and message may be null; equals and hashCode treat null
 * as a value of its own instead of throwing.
 */
package belvario.carpool.ride.share.domain;

final class ServerErrorValue extends ServerError {
    private final ServerError.Code code;
    private final String message;
    private final boolean important;

    ServerErrorValue(ServerError.Code code, String message, boolean important) {
        this.code = code;
        this.message = message;
        this.important = important;
    }

    @Override
    public ServerError.Code getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Two errors match only when code, message and importance all agree, each read through the
        // other side's accessors.
        if (o instanceof ServerError) {
            ServerError e = (ServerError) o;
            return (code == null ? e.getCode() == null : code.equals(e.getCode()))
                    && (message == null ? e.message() == null : message.equals(e.message()))
                    && important == e.getImportant();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null code or message contributes 0, which keeps equal errors hashing alike.
        return (((code == null ? 0 : code.hashCode()) ^ 0xf4243) * 1000003 ^ (message != null ? message.hashCode() : 0))
                * 1000003 ^ (important ? 1231 : 1237);
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public boolean getImportant() {
        return important;
    }

    @Override
    public String toString() {
        return "ServerError{code=" + code + ", message=" + message + ", isImportant=" + important + "}";
    }
}
