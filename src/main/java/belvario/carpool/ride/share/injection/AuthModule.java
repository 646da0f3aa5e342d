/*
 * Binds the authentication objects. The phone-verification controller is the result of calling
 * build() on the injected builder. HostConfig is the value of RemoteConfig.getThirdFeatureConfig
 * at the moment of injection.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.auth.PhoneVerificationBuilder;
import belvario.carpool.ride.share.services.auth.PhoneVerificationController;
import belvario.carpool.ride.share.services.remoteconfig.HostConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;

public class AuthModule {

	PhoneVerificationController provideAuthService(
			PhoneVerificationBuilder authBuilder
	) {
		return authBuilder.build();
	}

	public HostConfig provideRemoteConfig(RemoteConfig remoteConfigProvider) {
		return remoteConfigProvider.getThirdFeatureConfig();
	}
}
