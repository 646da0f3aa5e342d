/*
 * Supplies the SubscribeDialogView by returning the dialog stored in TripsModule. It has no other
 * inputs, gives the same instance on every call, and throws if the module holds null.
 */
package belvario.carpool.ride.share.injection.search;

import belvario.carpool.ride.share.ui.trips.SubscribeDialogPresenter.SubscribeDialogView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripsViewFactory implements Factory<SubscribeDialogView> {
  private final TripsModule module;

  public TripsViewFactory(TripsModule module) {
    this.module = module;
  }

  public static TripsViewFactory create(TripsModule module) {
    return new TripsViewFactory(module);
  }

  @Override
  public SubscribeDialogView get() {
    return getTripsView();
  }

  public SubscribeDialogView getTripsView() {
    return Preconditions.checkNotNull(
        module.provideTripsView(),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
