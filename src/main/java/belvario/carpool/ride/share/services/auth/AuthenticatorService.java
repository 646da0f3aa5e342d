/*
 * Bound service that exposes a new AccountAuthenticator's binder to the system on each bind.
 */
package belvario.carpool.ride.share.services.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new AccountAuthenticator(this).getIBinder();
    }
}
