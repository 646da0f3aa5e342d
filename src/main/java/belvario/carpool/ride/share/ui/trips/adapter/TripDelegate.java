/*
 * Builds trip cards for TripViewModel items. It creates the formatting helpers once, in the
 * constructor, so every TripViewHolder it makes shares the same time format, date format, tag
 * mapper and currency formatter instead of building its own.
 */
package belvario.carpool.ride.share.ui.trips.adapter;

import android.content.Context;
import android.view.ViewGroup;

import belvario.carpool.ride.share.ui.tripinfo.mapper.TripInfoTags;
import belvario.carpool.ride.share.ui.trips.model.TripViewModel;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;
import belvario.carpool.ride.share.util.CurrencyFormatter;
import belvario.carpool.ride.share.util.DateFormatter;

import java.text.DateFormat;

public class TripDelegate extends AdapterDelegate {

  private final DateFormat dateFormat;

  private final DateFormat timeFormat;

  private final TripInfoTags tagsMapper;

  private final CurrencyFormatter priceFormatter;

  private final TripViewHolder.TripClickListener listener;

  public TripDelegate(Context context,
                      TripViewHolder.TripClickListener listener) {
    this.listener = listener;
    // The time format depends on the given Context, while the date format uses the fixed pattern
    // "dd MMM", a two-digit day and an abbreviated month.
    DateFormatter dateFormatter = new DateFormatter();
    this.timeFormat = dateFormatter.getTimeFormat(context);
    this.dateFormat = dateFormatter.getDateFormat("dd MMM");
    this.tagsMapper = TripInfoTags.builder()
        .setShowTags(true)
        .build();
    this.priceFormatter = new CurrencyFormatter();
  }

  protected TripViewHolder createTripHolder(ViewGroup parent) {
    return new TripViewHolder(parent, timeFormat, dateFormat, tagsMapper,
        priceFormatter, listener);
  }

  @Override
  protected Class<TripViewModel> getModelClass() {
    return TripViewModel.class;
  }

  @Override
  protected DelegateViewHolder createViewHolder(ViewGroup parent) {
    return createTripHolder(parent);
  }
}
