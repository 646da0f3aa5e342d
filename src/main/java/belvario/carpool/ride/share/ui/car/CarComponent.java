/*
 * Parcelable list-screen component that keeps one brand key and builds a presenter listing that
 * brand's models from the ride data source. The brand survives parcelling because writeToParcel
 * and the private Parcel constructor write and read that single field. The presenter shows each
 * model by its name() and filters with EmptyOrPrefixFilter. After loading, it replaces the items,
 * hides loading and hands the whole list to the view.
 */
package belvario.carpool.ride.share.ui.car;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.FilterableList;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.interactor.ride.RideModule;
import belvario.carpool.ride.share.ui.components.CarComponentBase;
import belvario.carpool.ride.share.ui.components.ListScreenPresenter;
import belvario.carpool.ride.share.ui.components.PresenterBase;
import belvario.carpool.ride.share.util.Evaluator;
import belvario.carpool.ride.share.util.ServiceLocator;

import java.util.List;

public class CarComponent extends CarComponentBase {
	
	/**
	 * Android rebuilds the component from a parcel through this creator, which delegates to the
	 * private Parcel constructor.
	 */
	public static final Parcelable.Creator<CarComponent> CREATOR = new Parcelable.Creator<CarComponent>() {
		@Override public CarComponent createFromParcel(Parcel parcel) {
			return new CarComponent(parcel);
		}

		@Override public CarComponent[] newArray(int i) {
			return new CarComponent[i];
		}
	};

	private final SortKey brand;

	/**
	 * The brand is fixed at construction; every presenter this component creates loads models for
	 * this same key.
	 */
	CarComponent(SortKey brand) {
		this.brand = brand;
	}

	/**
	 * The data source is looked up from the context's service locator on each call, so the
	 * presenter uses whatever RideModule provides at creation time.
	 */
	@Override public ListScreenPresenter createPresenter(Context context, ListScreenPresenter.ComponentCallback listener, ExceptionHandler errors) {
		RideModule module = ServiceLocator.from(context).get(RideModule.class);
		RideDataSource carLoader = module.provideDataSource();
		return new CarPickerPresenter(listener, carLoader, brand, new EmptyOrPrefixFilter<SortOrder>(), errors);
	}

	/**
	 * Only the brand is written; the Parcel constructor reads it back with SortKey's class loader,
	 * so both sides must stay in the same order.
	 */
	@Override public void writeToParcel(Parcel parcel, int i) {
		parcel.writeParcelable(brand, i);
	}

	@Override public int describeContents() {
		return 0;
	}

	private CarComponent(Parcel parcel) {
		this.brand = parcel.readParcelable(SortKey.class.getClassLoader());
	}

	static class CarPickerPresenter extends PresenterBase<SortOrder, FilterableList<SortOrder>> {

		private final RideDataSource carLoader;
		private final SortKey brand;

		CarPickerPresenter(ListScreenPresenter.ComponentCallback listener, RideDataSource carLoader, SortKey brand, FilterableList<SortOrder> filter, ExceptionHandler errors) {
			super(listener, filter, errors);
			this.carLoader = carLoader;
			this.brand = brand;
		}

		@Override protected Evaluator<SortOrder> createFormatter() {
			return new Evaluator<SortOrder>() {
				// The name() text is what the view shows and what EmptyOrPrefixFilter matches the
				// query against.
				@Override public String evaluate(SortOrder model) {
					return model.name();
				}
			};
		}

		/**
		 * Loading runs once through addSubscription. An error only hides the loading indicator
		 * here. A result first replaces the items, then hides loading and passes the full list to
		 * onItemsSelected.
		 */
		@Override public void onLoaded() {
			addSubscription(
					carLoader.listModels(brand)
							.subscribe(new ObservablePresenter<List<SortOrder>>() {

								@Override protected void onErrorHook() {
									view().hideLoading();
								}

								@Override public void onNext(List<SortOrder> models) {
									setItems(models);
									view().hideLoading();
									view().onItemsSelected(models);
								}
							})
			);
		}
	}
}
