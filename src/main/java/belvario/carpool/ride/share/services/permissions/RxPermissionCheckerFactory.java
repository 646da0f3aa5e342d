/*
 * Dagger factory for RxPermissionChecker. Each get builds a new checker, and with it a new helper,
 * around the activity the provider returns at that moment; of is a shortcut for the constructor.
 */
package belvario.carpool.ride.share.services.permissions;

import android.support.v4.app.FragmentActivity;

public final class RxPermissionCheckerFactory implements dagger.internal.Factory {

	private final javax.inject.Provider<FragmentActivity> activityProvider;

	public RxPermissionCheckerFactory(javax.inject.Provider<FragmentActivity> activityProvider) {
		this.activityProvider = activityProvider;
	}

	public static RxPermissionCheckerFactory of(javax.inject.Provider<FragmentActivity> activityProvider) {
		return new RxPermissionCheckerFactory(activityProvider);
	}

	public RxPermissionChecker newInstance() {
		return new RxPermissionChecker(activityProvider.get());
	}

	@Override
	public Object get() {
		return newInstance();
	}
}
