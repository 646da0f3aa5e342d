/*
 * Non-fatal exception whose message names the URL that could not be opened; a null sourceUrl
 * appears in the message as "null".
 */
package belvario.carpool.ride.share.exceptions.nonfatal;

public class ChromeInvalidUrlException extends NonFatalException{
    public ChromeInvalidUrlException(String sourceUrl){
        super("Attempt to open invalid URL: " + sourceUrl);
    }
}
