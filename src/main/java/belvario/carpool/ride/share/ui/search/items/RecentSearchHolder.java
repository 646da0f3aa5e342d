/*
 * Row for a recent search entry: the title shows the RouteEntry's display name, and a tap on the
 * whole row reports that entry to RecentSearchListener. bind stores the entry so the click
 * handler, set once at creation, reports whichever entry the recycled row currently shows.
 */
package belvario.carpool.ride.share.ui.search.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.search.model.RouteEntry;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class RecentSearchHolder<T extends RouteEntry> extends DelegateViewHolder
    implements View.OnClickListener {

    public interface RecentSearchListener {
        void onRecentSelected(RouteEntry item);
    }

    private final RecentSearchListener listener;

    /**
     * Null until the first bind, so a click before binding reports null to the listener.
     */
    private RouteEntry selectedItem;
    private TextView titleView;

    RecentSearchHolder(ViewGroup parent, RecentSearchListener listener) {
        super(parent, R.layout.search_recent_item);
        this.listener = listener;
        titleView = (TextView) itemView.findViewById(R.id.search_recent_title);
        itemView.setOnClickListener(this);
    }

    /**
     * Casts without checking; a ListItem that is not a RouteEntry throws ClassCastException.
     */
    @Override public void bind(ListItem item) {
        bindRecentSearch((RouteEntry)item);
    }

    public void bindRecentSearch(RouteEntry item) {
        this.selectedItem = item;
        titleView.setText(selectedItem.getDisplayName());
    }

    @Override public void onClick(View v) {
        listener.onRecentSelected(selectedItem);
    }

}
