/*
 * Stateless Parcelable list-screen component whose presenter lists model years, as Count values,
 * from the ride data source. With no fields, parcelling writes and reads nothing, and CREATOR just
 * builds a new instance. Each Count is shown as its decimal value, and the query must be a prefix
 * of that text. Loading follows the same pattern as the brand-model picker.
 */
package belvario.carpool.ride.share.ui.car;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import belvario.carpool.ride.share.domain.Count;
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

public class YearPickerComponent extends CarComponentBase {
	
	public static final Parcelable.Creator<YearPickerComponent> CREATOR = new Parcelable.Creator<YearPickerComponent>() {
		@Override public YearPickerComponent createFromParcel(Parcel parcel) {
			return new YearPickerComponent(parcel);
		}

		@Override public YearPickerComponent[] newArray(int i) {
			return new YearPickerComponent[i];
		}
	};

	public YearPickerComponent() {
	}

	@Override public ListScreenPresenter createPresenter(Context context, ListScreenPresenter.ComponentCallback listener, ExceptionHandler errors) {
		RideModule module = ServiceLocator.from(context).get(RideModule.class);
		RideDataSource carLoader = module.provideDataSource();
		return new YearPickerPresenter(listener, carLoader, new StartsWithFilter(), errors);
	}

	/**
	 * Nothing is written because the component has no fields; the Parcel constructor likewise
	 * reads nothing.
	 */
	@Override public void writeToParcel(Parcel parcel, int i) {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	private YearPickerComponent(Parcel parcel) {
	}

	static class YearPickerPresenter extends PresenterBase<Count, StartsWithFilter> {

		private final RideDataSource carLoader;

		YearPickerPresenter(ListScreenPresenter.ComponentCallback listener, RideDataSource carLoader, StartsWithFilter filter, ExceptionHandler errors) {
			super(listener, filter, errors);
			this.carLoader = carLoader;
		}

		@Override protected Evaluator<Count> createFormatter() {
			return new Evaluator<Count>() {

				// For example, a value of 2015 becomes "2015", which matches the query "20".
				@Override public String evaluate(Count count) {
					return String.valueOf(count.value());
				}
			};
		}

		/**
		 * All years are loaded through addSubscription. An error only hides loading. A result
		 * replaces the items, hides loading and passes the whole list to onItemsSelected.
		 */
		@Override public void onLoaded() {
			addSubscription(
					carLoader.listYears()
							.subscribe(new ObservablePresenter<List<Count>>() {

								@Override protected void onErrorHook() {
									view().hideLoading();
								}

								@Override public void onNext(List<Count> models) {
									setItems(models);
									view().hideLoading();
									view().onItemsSelected(models);
								}
							})
			);
		}
	}

	/**
	 * Unlike EmptyOrPrefixFilter, an empty item text matches only an empty query. "2015" matches
	 * "201" but not "15".
	 */
	private static class StartsWithFilter extends FilterableList<Count> {

		@Override protected boolean matches(String item, String query) {
			return item.startsWith(query);
		}
	}
}
