/*
 * Dagger factory that builds a TimeSlotProviderImpl from a DateHelper and a DateTimeCombiner, both
 * supplied through providers.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.util.DateHelper;
import belvario.carpool.ride.share.util.DateTimeCombiner;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeSlotProviderFactory implements
        Factory<TimeSlotProviderImpl> {
  private final Provider<DateHelper> timeRulesProvider;
  private final Provider<DateTimeCombiner> calendarHelperProvider;

  public TimeSlotProviderFactory(Provider<DateHelper> timeRulesProvider,
      Provider<DateTimeCombiner> calendarHelperProvider) {
    this.timeRulesProvider = timeRulesProvider;
    this.calendarHelperProvider = calendarHelperProvider;
  }

  /**
   * Static shorthand for the constructor, with the same argument order.
   */
  public static TimeSlotProviderFactory of(
      Provider<DateHelper> timeRulesProvider,
      Provider<DateTimeCombiner> calendarHelperProvider) {
    return new TimeSlotProviderFactory(timeRulesProvider, calendarHelperProvider);
  }

  /**
   * Each call creates a new instance and fetches each dependency from its provider at that moment;
   * the DateHelper goes first to match the constructor's parameter order.
   */
  public TimeSlotProviderImpl newTimeSlotProvider() {
    return new TimeSlotProviderImpl( timeRulesProvider.get(), calendarHelperProvider.get());
  }

  @Override
  public TimeSlotProviderImpl get() {
    return newTimeSlotProvider();
  }
}
