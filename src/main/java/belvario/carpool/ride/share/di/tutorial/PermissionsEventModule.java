/*
 * Dagger module that supplies a new PermissionFactory on each request, built from the
 * permissions-dialog string read through ResourceProvider and the fixed label "tutorial".
 */
package belvario.carpool.ride.share.di.tutorial;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.Module;
import dagger.Provides;

@Module
public class PermissionsEventModule {
	@Provides
	PermissionFactory providePermissionsEvent(ResourceProvider context) {
		return new PermissionFactory(context.getString(R.string.geo_system_permissions_dialog), "tutorial");
	}
}
