/*
 * Lets a host give out PermissionsComponent builders so that an ImagePickerFragment can obtain its
 * injector.
 */
package belvario.carpool.ride.share.permissions.module;

public interface PermissionsComponentProvider {

    PermissionsComponent.Builder getBuilder();
}
