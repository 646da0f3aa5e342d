package belvario.carpool.ride.share.services.permissions;

public interface PermissionChecker {

	/**
	 * Each method emits a single Boolean for the whole array of permissions.
	 */
	rx.Single<Boolean> request(String[] permissions);

	/**
	 * Check if all given permissions are granted.
	 */
	rx.Single<Boolean> areGranted(String[] permissions);

	rx.Single<Boolean> ensure(String[] permissions);
}
