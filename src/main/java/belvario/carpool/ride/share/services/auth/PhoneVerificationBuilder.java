/*
 * Prepares the phone verification library and builds a PhoneVerificationController on the
 * application context. build first hands the library a host map built from HostConfig and then
 * constructs the controller. The configured host is therefore read again on every build call.
 */
package belvario.carpool.ride.share.services.auth;

import android.content.Context;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.remoteconfig.HostConfig;

import java.util.HashMap;
import java.util.Map;

public class PhoneVerificationBuilder {

    private final Context context;
    private final HostConfig remoteConfig;

    public PhoneVerificationBuilder(BelvaRioApplication application, HostConfig remoteConfig) {
        this.context = application;
        this.remoteConfig = remoteConfig;
    }

    // Maps the default verification API host to the configured one
    private Map<String, String> buildHosts(HostConfig remoteConfig) {
        Map<String, String> hosts = new HashMap<>();
        hosts.put("clientapi.pelraro.ru", remoteConfig.getHost());
        return hosts;
    }

    public PhoneVerificationController build() {
        // Runs before the controller is constructed, so the host map reaches the library before
        // any controller exists.
        ru.pelraro.libverify.api.b.f(context, buildHosts(remoteConfig));

        return new PhoneVerificationController(context);
    }
}
