/*
 * Answers permission questions for one FragmentActivity through a helper built around that
 * activity. request and ensure return the helper's first emission as a Single, and areGranted
 * checks each permission in turn.
 */
package belvario.carpool.ride.share.services.permissions;

import android.support.v4.app.FragmentActivity;

import rx.functions.Func1;

public class RxPermissionChecker implements PermissionChecker {

	private final FragmentActivity activity;
	private final com.a.a.b permissions;

	public RxPermissionChecker(FragmentActivity activity) {
		this.activity = activity;
		this.permissions = new com.a.a.b(activity);
	}

	private boolean isGranted(String permission) {
		return permissions.ou(permission);
	}

	@Override
	public rx.Single<Boolean> request(final String[] permissionSet) {
		// first() fails the Single if the source completes without a value.
		return permissions.v(permissionSet).first().toSingle();
	}

	@Override
	public rx.Single<Boolean> areGranted(String[] permissionSet) {
		return rx.Single.just(permissionSet).map(new Func1<String[], Boolean>() {
			@Override
			public Boolean call(String[] strings) {
				boolean granted = true;

				for (String permission : strings) {
					// Once one permission is denied, granted stays false and later ones aren't
					// queried. An empty array gives true; [A, B] with A denied gives false without
					// asking about B.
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
	public rx.Single<Boolean> ensure(String[] permissionSet) {
		return permissions.b(activity, permissionSet).first().toSingle();
	}
}
