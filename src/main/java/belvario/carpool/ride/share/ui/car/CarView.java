package belvario.carpool.ride.share.ui.car;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;

/**
 * Edit actions of the car screen. In CarPresenter each setter replaces one field of the
 * edited car and saves it.
 */
public interface CarView extends Lifecycle {

	void showPhotoSettings();

	void showBrandPicker();

	void showModelPicker();

	void showColorPicker();

	void showYearPicker();

	void setModel(SortOrder model);

	void setDescription(String description);

	void setBrand(SortKey brand);

	/**
	 * CarPresenter stores this value in offset, which bindCar shows as the color.
	 */
	void setDoors(int doors);

	/**
	 * CarPresenter stores this value in limit, which bindCar shows as the year.
	 */
	void setSeats(int seats);

	/**
	 * Calls the presenter makes back into the screen to show the current car and open dialogs.
	 */
	interface CarViewCallbacks {

		void showProgress();

		void hideProgress();

		void showBrandDialog();

		void showYearDialog();

		void setName(String name);

		void setModelName(SortOrder model);

		void setPhotoSettings(SeatOptions settings);

		void setEditable(boolean editable);

		void setAvailable(boolean available);

		void setVisible(boolean visible);

		void setEnabled(boolean enabled);

		void setCompleted(boolean completed);

		void setSelected(boolean selected);

		void setBrandName(SortKey brandName);

		void setBrandValue(SortKey brandValue);

		void setColorId(int colorId);

		void setColor(int color);

		void setYear(int modelYear);
	}
}
