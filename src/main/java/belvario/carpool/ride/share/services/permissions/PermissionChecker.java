package belvario.carpool.ride.share.services.permissions;

public interface PermissionChecker {

	/**
	 * Each method emits a single Boolean for the whole array of permissions.
	 */
	rx.g<Boolean> request(String[] permissions);

	/**
	 * Check if all given permissions are granted.
	 */
	rx.g<Boolean> areGranted(String[] permissions);

	rx.g<Boolean> ensure(String[] permissions);
}
