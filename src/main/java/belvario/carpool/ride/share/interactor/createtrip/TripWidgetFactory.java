/*
 * Builds a CarItemMapper around a TripLabelFormatter taken from the provider. Every get call
 * creates a new mapper and asks the provider again, and create only wraps the provider.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.ui.widgets.format.TripLabelFormatter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripWidgetFactory
  implements Factory
{
  private final Provider<TripLabelFormatter> widgetProvider;

  public TripWidgetFactory(Provider<TripLabelFormatter> widgetProvider)
  {
    this.widgetProvider = widgetProvider;
  }

  public CarItemMapper createPresenter()
  {
    return new CarItemMapper(widgetProvider.get());
  }

    public static TripWidgetFactory create(Provider<TripLabelFormatter> widgetProvider)
  {
    return new TripWidgetFactory(widgetProvider);
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}
