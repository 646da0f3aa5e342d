/*
 * Presenter for editing one car, held as an immutable RideSearchParams. Each edit builds a changed
 * copy with toBuilder, shows it through bindCar and saves it through the repository; success is
 * ignored and errors go to ErrorAction. The current car is kept in the Bundle under "save_car"
 * across recreation. onStart loads the stored car only while the field still holds the DEFAULT
 * instance, so a restored or edited car is not replaced. Picker actions pass current values to the
 * view and track one analytics event per field.
 */
package belvario.carpool.ride.share.ui.car;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.util.StringUtils;

import rx.functions.Actions;

public class CarPresenter extends AuthPresenter implements CarView {

	private final CarViewCallbacks view;
	private final RideRepository carUseCase;
	private final ResourceProvider resources;
	private final AnalyticsTracker analytics;
	private final TripCreationFactory analyticsFactory;
	/**
	 * Starts as the DEFAULT instance; onStart compares by reference to decide whether to load from
	 * the repository.
	 */
	private RideSearchParams car;

	public CarPresenter(CarViewCallbacks view, AuthRepository auth, RideRepository carUseCase,
							 Router router, ExceptionHandler errors, AnalyticsTracker analytics,
							 TripCreationFactory analyticsFactory, ResourceProvider resources) {
		super(auth, router, errors);
		this.view = view;
		this.carUseCase = carUseCase;
		this.resources = resources;
		this.car = RideSearchParams.DEFAULT;
		this.analytics = analytics;
		this.analyticsFactory = analyticsFactory;
	}

	/**
	 * Binding comes before saving so the screen shows the edit at once; the save result is dropped
	 * and only its error is handled.
	 */
	private void updateCar(RideSearchParams car) {
		bindCar(car);
		addSubscription(carUseCase.saveRide(car).subscribe(Actions.empty(), new ErrorAction()));
	}

	/**
	 * The name prefers firstText and falls back to secondText. With a null label or both texts
	 * empty, setName is not called and the old name stays. The year is shown only for a positive
	 * limit, so a limit of 0 leaves it untouched. Editing is allowed unless the brand is
	 * SortKey.UNKNOWN.
	 */
	final void bindCar(RideSearchParams car) {
		this.car = car;
		LocalizedText label = car.label();
		if (label != null) {
			if (!StringUtils.isNullOrEmpty(label.firstText())) {
				view.setName(label.firstText());
			} else if (!StringUtils.isNullOrEmpty(label.secondText())) {
				view.setName(label.secondText());
			}
		}
		view.setModelName(car.sortOrder());
		view.setBrandName(car.sortKey());
		view.setColor(car.offset());
		if (car.limit() > 0) view.setYear(car.limit());

		view.setEditable(car.sortKey() != SortKey.UNKNOWN);
	}

	@Override public void showPhotoSettings() {
		// The aspect-ratio width and height resources are passed as minCount and maxCount of the
		// photo settings.
		SeatOptions settings = SeatOptions.builder()
				.recurring(false)
				.enabled(true)
				.minCount(resources.getInteger(R.integer.car_photo_aspect_ratio_width))
				.maxCount(resources.getInteger(R.integer.car_photo_aspect_ratio_height))
				.build();
		view.setPhotoSettings(settings);
		analytics.track(analyticsFactory.photoAction());
	}

	@Override public void showBrandPicker() {
		view.showBrandDialog();
		analytics.track(analyticsFactory.fieldAction("brand"));
	}

	@Override public void showModelPicker() {
		// No dialog is opened here; the view gets the current brand so its model list can be built
		// for it.
		view.setBrandValue(car.sortKey());
		analytics.track(analyticsFactory.fieldAction("model"));
	}

	@Override public void showColorPicker() {
		view.setColorId(car.offset());
		analytics.track(analyticsFactory.fieldAction("color"));
	}

	@Override public void showYearPicker() {
		view.showYearDialog();
		analytics.track(analyticsFactory.fieldAction("year"));
	}

	protected RideSearchParams getCar() {
		return car;
	}

	protected RideRepository getUseCase() {
		return carUseCase;
	}

	@Override public void setModel(SortOrder model) {
		RideSearchParams car = this.car.toBuilder().sortOrder(model).build();
		updateCar(car);
	}

	@Override public void setDescription(String description) {
		updateDetails(LocalizedText.ofText(description));
	}

	/**
	 * Picking a different brand resets the model to SortOrder.UNKNOWN; choosing the same brand
	 * again keeps the current model.
	 */
	@Override public void setBrand(SortKey brand) {
		RideSearchParams.RideSearchParamsBuilder builder = car.toBuilder();
		if (!car.sortKey().equals(brand)) {
			builder = car.toBuilder().sortOrder(SortOrder.UNKNOWN);
		}
		RideSearchParams car = builder.sortKey(brand).build();
		updateCar(car);
	}

	@Override public void setDoors(int color) {
		updateCar(car.toBuilder().offset(color).build());
	}

	@Override public void setSeats(int modelYear) {
		updateCar(car.toBuilder().limit(modelYear).build());
	}

	void updateDetails(LocalizedText localizedText) {
		updateCar(car.toBuilder().label(localizedText).build());
	}

	/**
	 * Restoring binds the saved car, which moves the field off DEFAULT, so onStart skips the
	 * repository load.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			RideSearchParams car = savedInstanceState.getParcelable("save_car");
			if (car != null) {
				bindCar(car);
			}
		}
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("save_car", car);
	}

	@Override public void onStart() {
		super.onStart();
		// Reference comparison: only the untouched initial value triggers a load, not an equal
		// copy.
		if (car == RideSearchParams.DEFAULT) {
			addSubscription(carUseCase.getRides()
					.subscribe(new ObservablePresenter<RideSearchParams>() {

						// Loaded cars are only bound, not saved back.
						@Override public void onNext(RideSearchParams car) {
							bindCar(car);
						}
					}));
		}
	}
}
