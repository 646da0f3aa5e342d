package belvario.carpool.ride.share.services.permissions;

import android.support.v4.app.i;

public final class RxPermissionCheckerFactory implements a.a.c {

	private final javax.a.a_2<i> activityProvider;

	public RxPermissionCheckerFactory(javax.a.a_2<i> activityProvider) {
		this.activityProvider = activityProvider;
	}

	public static RxPermissionCheckerFactory of(javax.a.a_2<i> activityProvider) {
		return new RxPermissionCheckerFactory(activityProvider);
	}

	/**
	 * Builds a new checker, and with it a new permissions object, for whatever activity the
	 * provider returns.
	 */
	public RxPermissionChecker newInstance() {
		return new RxPermissionChecker(activityProvider.get());
	}

	@Override
	public Object get() {
		return newInstance();
	}
}
