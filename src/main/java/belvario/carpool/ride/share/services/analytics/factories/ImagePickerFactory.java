/*
 * Reports whether an image was picked by camera or from the gallery. The base name comes from the
 * image_picker_dlg string resource, so construction needs a ResourceProvider rather than a name
 * chosen by the caller.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class ImagePickerFactory extends AnalyticsFactory {
	public ImagePickerFactory(ResourceProvider resources) {
		super(resources.getString(R.string.image_picker_dlg));
	}

	public AnalyticsEvent cameraAction() {
		return newEvent("CameraAction");
	}

	public AnalyticsEvent galleryAction() {
		return newEvent("GalleryAction");
	}
}
