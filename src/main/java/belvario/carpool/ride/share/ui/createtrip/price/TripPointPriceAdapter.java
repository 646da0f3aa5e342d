/*
 * Feeds the price list in trip creation. Each row shows one trip point with an optional note, a
 * date and the location, and every row except the first also shows the leg distance and an
 * editable price. The fragment passes in the whole list through setTripPoints and replaces single
 * prices through updatePrice. The holders forward increase and decrease clicks to the
 * PriceChangeListener by row index. Binding any row past the first also reports that row's current
 * price to the listener, so the presenter receives a row's price each time that row is bound.
 */
package belvario.carpool.ride.share.ui.createtrip.price;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.ui.widgets.TripPointEditView;
import belvario.carpool.ride.share.ui.widgets.TripPointType;
import belvario.carpool.ride.share.ui.widgets.ValueEditView;
import belvario.carpool.ride.share.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

class TripPointPriceAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference. updatePrice writes into it with set, so the list passed in
     * must support set.
     */
    private List<TripPoint> tripPoints;
    private final DateFormatter dateFormatter;
    private final PriceChangeListener listener;

    TripPointPriceAdapter(PriceChangeListener listener) {
        this.listener = listener;
        this.tripPoints = new ArrayList<>();
        // The formatter is created here rather than injected, and every holder uses it for its
        // date label.
        this.dateFormatter = new DateFormatter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return tripPoints.size();
    }

    public TripPointViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.create_trip_point_price_item, parent, false);
        return new TripPointViewHolder(view, listener);
    }

    public void bindItem(TripPointViewHolder holder, int index) {
        holder.bind(tripPoints.get(index), index);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        bindItem((TripPointViewHolder) holder, index);
    }

    /**
     * The list is neither copied nor announced to the RecyclerView, so the caller must notify
     * afterwards; the fragment calls notifyDataSetChanged.
     */
    void setTripPoints(List<TripPoint> tripPoints) {
        this.tripPoints = tripPoints;
    }

    public void updatePrice(Price price, int index) {
        TripPoint tripPoint = tripPoints.get(index);
        // The point is rebuilt through its builder with the new price and stored at the same
        // index. notifyItemChanged then rebinds the row, and for any index above 0 bindPointType
        // reports the new price back to the listener.
        tripPoints.set(index, tripPoint.toBuilder().setPrice(price).build());
        notifyItemChanged(index);
    }

    public interface PriceChangeListener {
        void onPriceChanged(int index, Price price);

        void onIncrease(int index);

        void onDecrease(int index);
    }

    class TripPointViewHolder extends RecyclerView.ViewHolder {

        private final TripNoticeView borderNoticeView;
        private final TripNoticeView dateNoticeView;
        private final TripDistanceView distanceView;
        private final TripPointEditView locationView;
        /**
         * This holds the row index from the latest bind. The click listeners read it at click
         * time, so a recycled holder reports the row it currently shows.
         */
        private int position;

        TripPointViewHolder(View itemView, PriceChangeListener listener) {
            super(itemView);
            borderNoticeView = (TripNoticeView) itemView.findViewById(R.id.border_notice_view);
            dateNoticeView = (TripNoticeView) itemView.findViewById(R.id.date_notice_view);
            distanceView = (TripDistanceView) itemView.findViewById(R.id.trip_distance_view);
            locationView = (TripPointEditView) itemView.findViewById(R.id.trip_location_view);

            // The listeners are attached once per holder, and the value string they receive is
            // ignored; only the stored position is passed on.
            distanceView.setIncreaseClickListener(new ValueEditView.ValueEditListener() {
                @Override
                public void onValueClicked(String value) {
                    listener.onIncrease(position);
                }
            });
            distanceView.setDecreaseClickListener(new ValueEditView.ValueEditListener() {
                @Override
                public void onValueClicked(String value) {
                    listener.onDecrease(position);
                }
            });
        }

        void bind(TripPoint tripPoint, int index) {
            this.position = index;
            bindBorderNotice(tripPoint);
            bindDate(tripPoint);
            bindPointType(tripPoint, index);
        }

        void setColor(int color) {
            distanceView.setColor(color);
        }

        private void bindBorderNotice(TripPoint tripPoint) {
            String note = tripPoint.getNote();
            // The notice is hidden when the note is null or empty, but its text is set either way.
            borderNoticeView.setVisibility(TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE);
            borderNoticeView.setText(note);
        }

        private void bindDate(TripPoint tripPoint) {
            if (tripPoint.isDriverRoute()) {
                // A date is shown only for driver-route points. The pattern gives a two-digit day
                // followed by the month name.
                String date = dateFormatter
                        .getDateFormat("dd MMMM")
                        .format(tripPoint.getTimestamp());
                dateNoticeView.setText(date);
                dateNoticeView.setVisibility(View.VISIBLE);
            } else {
                dateNoticeView.setVisibility(View.GONE);
            }
        }

        private void bindPointType(TripPoint tripPoint, int index) {
            // Row 0 is the start of the trip. It has no distance or price, and its location view
            // shows the point's timestamp.
            if (index == 0) {
                distanceView.setVisibility(View.GONE);
                locationView.setDate(tripPoint.getTimestamp());
                locationView.setPointType(TripPointType.START_EDIT, false);
            } else {
                distanceView.setVisibility(View.VISIBLE);
                distanceView.showDistance(tripPoint.getDistance(), tripPoint.getPrice());
                // Rows after the first pass Long.MIN_VALUE to setDate instead of the point's
                // timestamp.
                locationView.setDate(Long.MIN_VALUE);
                // The last row gets END_EDIT and the rows between get INTERMEDIATE_EDIT. With
                // three points, indices 0, 1 and 2 map to START, INTERMEDIATE and END. With two
                // points the map is START and END.
                locationView.setPointType(index == getItemCount() - 1 ? TripPointType.END_EDIT :
                        TripPointType.INTERMEDIATE_EDIT, false);
                // The constructor accepts any listener, including null, so the price report is
                // skipped when none was given.
                if (listener != null) {
                    listener.onPriceChanged(index, tripPoint.getPrice());
                }
            }
            // The location name is set for every row, so getLocation() must not return null.
            locationView.setText(tripPoint.getLocation().name());
        }
    }
}
