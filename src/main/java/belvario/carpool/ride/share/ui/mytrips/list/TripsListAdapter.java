/*
 * Adapts trip summaries for a load-more RecyclerView with one fixed header row at position 0.
 * getItemViewType marks the header as type 2 and splits trip rows into passenger and driver types.
 * Holders come from TripViewHolderFactory. onBindItemViewHolder fetches the matching binder from
 * TripBinderSelector and skips the header.
 */
package belvario.carpool.ride.share.ui.mytrips.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.ui.mytrips.PassengerInfoAdapter;
import belvario.carpool.ride.share.ui.mytrips.model.DriverTrip;
import belvario.carpool.ride.share.ui.mytrips.model.TripSummary;
import belvario.carpool.ride.share.ui.widgets.LoadMoreAdapter;
import belvario.carpool.ride.share.util.DateFormatter;

import java.text.DateFormat;
import java.util.List;

public class TripsListAdapter extends LoadMoreAdapter<TripSummary, RecyclerView.ViewHolder> {

    private final TripBinderSelector binderSelector;
    private final TripViewHolderFactory holderFactory = new TripViewHolderFactory();

    public TripsListAdapter(Context context,
                            TripsListener listener,
                            PassengerInfoAdapter.PassengerActionListener passengerListener,
                            RatePassConfig passConfig,
                            TripInfoConfigProvider tripInfoConfig) {
        // The time format is read from the context once and shared by every binder.
        DateFormat timeFormat = new DateFormatter().getTimeFormat(context);
        this.binderSelector = new TripBinderSelector(listener, passConfig, passengerListener, timeFormat, tripInfoConfig);
    }

    private TripSummary getTripAt(int position) {
        // Shifts adapter positions past the header: with one header, position 3 reads items index
        // 2.
        return getItems().get(position - getHeaderCount());
    }

    @Override
    protected int getDataCount() {
        // Counts the header as an extra slot ahead of the items.
        return super.getDataCount() + getHeaderCount();
    }

    public int getHeaderCount() {
        return 1;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return holderFactory.createViewHolder(parent, viewType);
    }

    // View types: 0 - passenger trip, 1 - driver trip, 2 - blocked plate header at position 0
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. When the superclass reports 0 for a later position, the
        // trip decides: a DriverTrip gives 1 and anything else gives 0. Any other value from the
        // superclass passes through unchanged.
        int localType = super.getItemViewType(position);
        if (position == 0) {
            return 2;
        } else if (localType == 0) {
            return getTripAt(position) instanceof DriverTrip ? 1 : 0;
        }
        return localType;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The header has nothing to bind, and TripBinderSelector would throw for type 2.
        if (type != 2) {
            TripSummary item = getTripAt(position);
            // A raw ItemBinder lets bind accept the wildcard-typed binder without a compile error.
            ItemBinder binder = binderSelector.selectBinder(type, item);
            binder.bind(holder, item);
        }
    }

    public interface TripsListener {

        void onReviewClicked(long driverId, ReviewInfo.ReviewStatus reviewStatus, boolean haveInternet);

        void onRequestClicked(long tripId, boolean haveInternet);

        void onTripClicked(TripSummary trip);

        void onContactClicked(String name, List<String> phones);

        void onRatingSubmitted(long tripId, long driverId, long rate);
    }

}
