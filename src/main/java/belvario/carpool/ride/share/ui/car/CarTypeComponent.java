/*
 * Stateless Parcelable list-screen component for picking a car type. writeToParcel writes nothing
 * and the parcel constructor reads nothing, so a restored instance behaves the same as a new one.
 * createPresenter gets the ride data source from the ServiceLocator and builds a
 * CarTypeListPresenter with an EmptyOrPrefixFilter. That presenter loads SortKey values from
 * listMakes, shows them and reports them through onItemsSelected, labelling each one with its
 * name().
 */
package belvario.carpool.ride.share.ui.car;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.SortKey;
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

class CarTypeComponent extends CarComponentBase {

    /**
     * Parcelable requires this static CREATOR so instances can be rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<CarTypeComponent> CREATOR = new Parcelable.Creator<CarTypeComponent>() {
        @Override
        public CarTypeComponent createFromParcel(Parcel in) {
            return new CarTypeComponent(in);
        }

        @Override
        public CarTypeComponent[] newArray(int size) {
            return new CarTypeComponent[size];
        }
    };

    public CarTypeComponent() {
    }

    /**
     * Reads nothing, which matches writeToParcel writing nothing; the two must change together.
     */
    private CarTypeComponent(Parcel in) {
    }

    @Override
    public ListScreenPresenter createPresenter(
            Context context, ListScreenPresenter.ComponentCallback view, ExceptionHandler exceptionHandler) {
        RideDataSource carRepository = ServiceLocator.from(context)
                .get(RideModule.class).provideDataSource();
        return new CarTypeListPresenter(view, carRepository, new EmptyOrPrefixFilter<SortKey>(), exceptionHandler);
    }

    @Override
    public int describeContents() {
        // 0 because the component holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    static class CarTypeListPresenter
            extends PresenterBase<SortKey, FilterableList<SortKey>> {

        private final RideDataSource carRepository;

        CarTypeListPresenter(ListScreenPresenter.ComponentCallback view,
                             RideDataSource carRepository,
                             FilterableList<SortKey> filterStrategy,
                             ExceptionHandler exceptionHandler) {
            super(view, filterStrategy, exceptionHandler);
            this.carRepository = carRepository;
        }

        @Override
        protected Evaluator<SortKey> createFormatter() {
            return new Evaluator<SortKey>() {

                @Override
                public String evaluate(SortKey sortKey) {
                    return sortKey.name();
                }

            };
        }

        @Override
        public void onLoaded() {
            // Each onLoaded call adds one more listMakes subscription.
            addSubscription(carRepository.listMakes()
                    .subscribe(new BasePresenter.ObservablePresenter<List<SortKey>>() {

                        @Override
                        public void onNext(List<SortKey> makes) {
                            // Items are set before loading is hidden, and the same list is then
                            // passed to onItemsSelected.
                            setItems(makes);
                            view().hideLoading();
                            view().onItemsSelected(makes);
                        }

                        @Override
                        protected void onErrorHook() {
                            // On failure only the loading indicator is hidden, and any items
                            // already set stay in place.
                            view().hideLoading();
                        }

                    }));
        }

    }

}
