/*
 * Feeds the events list, with an optional app rating card at adapter position 0 ahead of the event
 * items. Positions past the data count are left to LoadMoreAdapter. The adapter passes itself as
 * EventActions to each delegate, so all cards share its navigator, analytics, date formats and
 * calendars. Each EventData's delegate both picks the view type and binds the holder. New lists
 * are diffed against the current one, and rating card state changes are announced as a single
 * insert, remove or change at position 0.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripEventFactory;
import belvario.carpool.ride.share.ui.events.AppRateState;
import belvario.carpool.ride.share.ui.events.EventsNavigator;
import belvario.carpool.ride.share.ui.events.binding.EventData;
import belvario.carpool.ride.share.ui.widgets.LoadMoreAdapter;
import belvario.carpool.ride.share.util.DateFormatter;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

public class EventsAdapter extends LoadMoreAdapter<EventData, RecyclerView.ViewHolder>
        implements BaseItemDelegate.EventActions {

    private final EventsNavigator navigator;
    private final DateFormat timeFormat;
    private final DateFormat dayMonthFormat;
    private final DateFormat shortDateFormat;
    /**
     * Created once and shared across binds; formatDate sets the event calendar's time on each
     * bind.
     */
    private final Calendar eventCalendar;
    private final Calendar nowCalendar;

    private final TripEventFactory analyticsFactory;

    private final AnalyticsTracker analytics;

    /**
     * EMPTY means no rating card; FEEDBACK, LIKE and RATE each put the card at position 0.
     */
    private AppRateState rateState = AppRateState.EMPTY;
    /**
     * Null until setRateListener is called. A rating card holder captures this value when created,
     * so it must be set before the card first appears.
     */
    private AppRateViewHolder.AppRateListener rateListener;

    public EventsAdapter(Context context, EventsNavigator navigator,
                         AnalyticsTracker analyticsTracker, TripEventFactory analyticsFactory) {
        this.navigator = navigator;
        DateFormatter dateFormatter = new DateFormatter();
        // The time format is built from the context, while the other two use fixed patterns.
        this.timeFormat = dateFormatter.getTimeFormat(context);
        this.dayMonthFormat = dateFormatter.getDateFormat("dd MMM");
        this.shortDateFormat = dateFormatter.getDateFormat("dd.MM.yy");
        this.eventCalendar = Calendar.getInstance();
        this.nowCalendar = Calendar.getInstance();
        this.analytics = analyticsTracker;
        this.analyticsFactory = analyticsFactory;
    }

    // The app rating card, when shown, takes the first position before the events
    public int toListIndex(int position) {
        // With the rating card shown, adapter position 3 maps to list index 2; without it the
        // position is used unchanged. Position 0 would map to -1 when the card is shown, so
        // callers handle the card first.
        return position - (rateState != AppRateState.EMPTY ? 1 : 0);
    }

    @Override
    public AnalyticsTracker getAnalytics() {
        return analytics;
    }

    public void setRateState(AppRateState state) {
        // Both flags are taken before the field is overwritten, because the notification sent
        // depends on the old state.
        boolean wasEmpty = this.rateState == AppRateState.EMPTY;
        boolean changed = this.rateState != state;
        this.rateState = state;
        // From EMPTY to a card state inserts position 0, and from a card state to EMPTY removes
        // it. Between two different card states, position 0 is rebound. Setting the same state
        // again sends nothing.
        switch (state) {
            case EMPTY:
                if(!wasEmpty) {
                    notifyItemRemoved(0);
                }
                break;
            case FEEDBACK:
            case LIKE:
            case RATE:
                if(wasEmpty) {
                    notifyItemInserted(0);
                } else if(changed) {
                    notifyItemChanged(0);
                }
                break;
        }
    }

    public void setRateListener(AppRateViewHolder.AppRateListener listener) {
        this.rateListener = listener;
    }

    @Override
    protected int getDataCount() {
        // Counts the rating card as one extra item, e.g. 5 events plus the card give 6. Positions
        // at or past this count are typed by LoadMoreAdapter.
        return super.getDataCount() + (rateState != AppRateState.EMPTY ? 1 : 0);
    }

    @Override
    public void setItems(List<EventData> events) {
        // The diff is fully calculated here, before getItems() is cleared, because the callback
        // holds that same list object.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new EventsDiffCallback(getItems(), events));
        getItems().clear();
        getItems().addAll(events);
        // Dispatched only after the new items are stored, so any rebind reads the new data. The
        // diff's list indices are shifted past the rate card, as toListIndex shifts them back.
        final int offset = rateState != AppRateState.EMPTY ? 1 : 0;
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                // E.g. with the rating card shown, a diff insert at list index 0 becomes an insert
                // at adapter position 1.
                notifyItemRangeInserted(position + offset, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position + offset, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition + offset, toPosition + offset);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position + offset, count, payload);
            }
        });
    }

    @Override
    public TripEventFactory getAnalyticsFactory() {
        return analyticsFactory;
    }

    @Override
    public EventsNavigator getNavigator() {
        return navigator;
    }

    @Override
    public DateFormat getShortDateFormat() {
        return shortDateFormat;
    }

    @Override
    public DateFormat getDayMonthFormat() {
        return dayMonthFormat;
    }

    @Override
    public DateFormat getTimeFormat() {
        return timeFormat;
    }

    @Override
    public Calendar getEventCalendar() {
        return eventCalendar;
    }

    @Override
    public Calendar getNowCalendar() {
        return nowCalendar;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
        // 240 is the view type of the app rating card
        if(type == 240) {
            return new AppRateViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.app_rate_suggest_item, parent, false), rateListener);
        } else {
            return EventViewHolder.create(parent, type);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the rating card only while a rate state is set. Positions at or past
        // getDataCount go to LoadMoreAdapter. The rest ask the event's delegate for its view type,
        // after toListIndex removes the card's offset.
        return position == 0 && rateState != AppRateState.EMPTY
                ? 240
                : position >= getDataCount()
                    ? super.getItemViewType(position)
                    : getItems().get(toListIndex(position)).getDelegate().getViewType();
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checks the view type rather than the holder class, matching how onCreateItemViewHolder
        // chose the holder.
        if(getItemViewType(position) == 240) {
            ((AppRateViewHolder)holder).bindRateState(rateState);
        } else {
            EventData data = getItems().get(toListIndex(position));
            data.getDelegate().bind((EventViewHolder)holder, data, this);
        }
    }

    /**
     * Items whose getId values compare equal count as the same row, and equals decides whether
     * that row needs rebinding.
     */
    private static class EventsDiffCallback extends DiffUtil.Callback {

        private List<EventData> oldItems;
        private List<EventData> newItems;

        EventsDiffCallback(List<EventData> oldItems, List<EventData> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public boolean areItemsTheSame(int oldItem, int newItem) {
            return oldItems.get(oldItem).getId() == newItems.get(newItem).getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItem, int newItem) {
            return oldItems.get(oldItem).equals(newItems.get(newItem));
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }
    }

    /**
     * Holder for the rating card. Its button listeners are set once at creation and forward to the
     * listener given then; bindRateState only refreshes the texts.
     */
    public static class AppRateViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView positiveButton;
        private final TextView negativeButton;

        AppRateViewHolder(View view, final AppRateListener rateListener) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.app_rating_title);
            this.positiveButton = (TextView) view.findViewById(R.id.app_rating_positive_btn);
            this.negativeButton = (TextView) view.findViewById(R.id.app_rating_negative_btn);
            this.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rateListener.onPositiveClick();
                }
            });
            this.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rateListener.onNegativeClick();
                }
            });
        }

        void bindRateState(AppRateState rateState) {
            // EMPTY leaves the texts as they were; the adapter binds this holder only at position
            // 0 while the state is not EMPTY.
            if(rateState != AppRateState.EMPTY) {
                this.titleView.setText(rateState.getMessage());
                this.positiveButton.setText(rateState.getPositiveButton());
                this.negativeButton.setText(rateState.getNegativeButton());
            }
        }

        /**
         * Implemented by the host to react to the rating card's positive and negative buttons.
         */
        public interface AppRateListener {
            void onPositiveClick();
            void onNegativeClick();
        }
    }
}
