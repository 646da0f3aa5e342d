package belvario.carpool.ride.share.services.permissions;

import android.support.v4.app.i;

import rx.functions.d;

public class RxPermissionChecker implements PermissionChecker {

	private final i activity;
	private final com.a.a.b permissions;

	public RxPermissionChecker(i activity) {
		// The activity is kept for ensure as well as being handed to the permissions object.
		this.activity = activity;
		this.permissions = new com.a.a.b(activity);
	}

	private boolean isGranted(String permission) {
		return permissions.ou(permission);
	}

	@Override
	public rx.g<Boolean> request(final String[] permissionSet) {
		return permissions.v(permissionSet).bAz().bAv();
	}

	@Override
	public rx.g<Boolean> areGranted(String[] permissionSet) {
		return rx.g.bV(permissionSet).q(new d<String[], Boolean>() {
			@Override
			public Boolean av(String[] strings) {
				// Starts as true, so an empty array counts as granted. After the first denial, the
				// remaining permissions are not queried.
				boolean granted = true;

				for (String permission : strings) {
					if (granted && isGranted(permission)) {
						granted = true;
					} else {
						granted = false;
					}
				}
				return granted;
			}
		});
	}

	@Override
	public rx.g<Boolean> ensure(String[] permissionSet) {
		return permissions.b(activity, permissionSet).bAz().bAv();
	}
}
