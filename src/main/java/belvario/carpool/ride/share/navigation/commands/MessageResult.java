/*
 * Result carrying a text message, which getMessage returns as given.
 */
package belvario.carpool.ride.share.navigation.commands;

public class MessageResult implements Result {

    private final String text;

    public MessageResult(final String text) {
        this.text = text;
    }

    public String getMessage() {
        return text;
    }
}
