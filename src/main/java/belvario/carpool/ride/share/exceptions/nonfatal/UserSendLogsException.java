/*
 * Carries a fixed message describing the user tapping Send logs in settings, and holds no other
 * data.
 */
package belvario.carpool.ride.share.exceptions.nonfatal;

public class UserSendLogsException extends NonFatalException{
    public UserSendLogsException(){
        super("User clicks \"Send logs\" in settings");
    }
}
