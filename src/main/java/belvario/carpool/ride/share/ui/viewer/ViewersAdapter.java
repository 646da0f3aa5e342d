/*
 * RecyclerView adapter that shows one row per trip viewer: avatar, user line, rating, view count
 * and last visit time. setViewers replaces the held list and redraws everything.
 * onCreateViewHolder inflates a row and hands it date and time formats that the adapter creates
 * once and shares with every holder. onBindViewHolder passes the viewer and the click listener to
 * the holder's bind, and clicks go back out through ViewerClickListener.
 */
package belvario.carpool.ride.share.ui.viewer;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.viewer.model.ViewerViewModel;
import belvario.carpool.ride.share.ui.widgets.AvatarView;
import belvario.carpool.ride.share.ui.widgets.RatingView;
import belvario.carpool.ride.share.util.DateFormatter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

class ViewersAdapter extends RecyclerView.Adapter<ViewersAdapter.ViewerViewHolder> {
    /**
     * The adapter's own list; setViewers copies the caller's elements into it instead of keeping
     * the caller's list.
     */
    private final List<ViewerViewModel> viewers;
    private final ViewerClickListener listener;
    private final DateFormatter formatter;
    private DateFormat dateFormat;
    private DateFormat timeFormat;

    ViewersAdapter(ViewerClickListener listener) {
        this.listener = listener;
        viewers = new ArrayList<>();
        formatter = new DateFormatter();
    }

    /**
     * Built lazily from the day-and-month pattern when the first row is created, then reused by
     * every holder.
     */
    private DateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = formatter.getDateFormat("dd MMMM");
        }
        return dateFormat;
    }

    /**
     * Also built only once, so the context of the first parent that creates a holder decides the
     * time style for the adapter's lifetime.
     */
    private DateFormat getTimeFormat(Context context) {
        if (timeFormat == null) {
            timeFormat = formatter.getTimeFormat(context);
        }
        return timeFormat;
    }

    @Override
    public void onBindViewHolder(ViewerViewHolder holder, int position) {
        holder.bind(viewers.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return viewers.size();
    }

    /**
     * Clears before adding so the new list replaces the old one instead of being appended;
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setViewers(List<ViewerViewModel> viewers) {
        this.viewers.clear();
        this.viewers.addAll(viewers);
        notifyDataSetChanged();
    }

    @Override
    public ViewerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_viewer_item, parent, false);
        return new ViewerViewHolder(view,
                getDateFormat(), getTimeFormat(parent.getContext()));
    }

    interface ViewerClickListener {
        void onViewerClick(ViewerViewModel viewer);
    }

    /**
     * Looks up the row's views once, at creation. Holders are recycled, so bind must reset every
     * view it changes for each new viewer.
     */
    static class ViewerViewHolder extends RecyclerView.ViewHolder {
        private final AvatarView avatar;
        private final TextView userInfo;
        private final RatingView ratingView;
        private final TextView dateText;
        private final TextView viewsCountText;
        private final TextView unknownUserLabel;
        private final DateFormat dateFormat;
        private final DateFormat timeFormat;

        ViewerViewHolder(View itemView, DateFormat dateFormat, DateFormat timeFormat) {
            super(itemView);
            avatar = (AvatarView) itemView.findViewById(R.id.avatar);
            userInfo = (TextView) itemView.findViewById(R.id.user_info);
            ratingView = (RatingView) itemView.findViewById(R.id.rating_view);
            dateText = (TextView) itemView.findViewById(R.id.date);
            viewsCountText = (TextView) itemView.findViewById(R.id.views_count);
            unknownUserLabel = (TextView) itemView.findViewById(R.id.unknown_user_label);
            this.dateFormat = dateFormat;
            this.timeFormat = timeFormat;
        }

        /**
         * A visit earlier today shows only the time; a visit on any other day shows the date
         * without a time.
         */
        private void bindDate(long lastVisitTime) {
            if (DateUtils.isToday(lastVisitTime)) {
                dateText.setText(timeFormat.format(lastVisitTime));
            } else {
                dateText.setText(dateFormat.format(lastVisitTime));
            }
        }

        /**
         * Sets visibility in both directions on every bind, so a recycled row from a named viewer
         * does not keep its user info or rating, and the reverse. Anonymous rows are also
         * disabled.
         */
        private void bindUnknownUser(boolean isAnonymous) {
            itemView.setEnabled(!isAnonymous);
            unknownUserLabel.setVisibility(isAnonymous ? View.VISIBLE : View.GONE);
            userInfo.setVisibility(isAnonymous ? View.GONE : View.VISIBLE);
            ratingView.setVisibility(isAnonymous ? View.GONE : View.VISIBLE);
        }

        private void bindViewsCount(int viewsCount) {
            Resources resources = itemView.getResources();
            viewsCountText.setText(resources
                    .getString(R.string.viewer_item_count, viewsCount));
            // The count text is always set but shown only when there is more than one view: a
            // count of 1 hides it and 2 shows it.
            viewsCountText.setVisibility(viewsCount > 1 ?
                    View.VISIBLE : View.GONE);
        }

        /**
         * Sets the listener and anonymous state first, then avatar, user text and rating for named
         * viewers only. The online flag, view count and date apply to every row.
         */
        void bind(final ViewerViewModel viewer, final ViewerClickListener listener) {
            setClickListener(viewer, listener);
            bindUnknownUser(viewer.isAnonymousUser());
            if (viewer.isAnonymousUser()) {
                avatar.clearAvatar();
            } else {
                avatar.showAvatar(viewer.getAvatarUrl(), viewer.getGender());
                userInfo.setText(viewer.getUserInfo());
                ratingView.setRating(viewer.getRating(), viewer.getVotes());
            }
            avatar.setOnline(viewer.isOnline());
            bindViewsCount(viewer.getNumberOfViews());
            bindDate(viewer.getLastVisitTime());
        }

        void setClickListener(final ViewerViewModel viewer,
                              final ViewerClickListener listener) {
            // A fresh listener on each bind captures this row's viewer, so a recycled row never
            // reports the previous viewer; a null listener makes clicks do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onViewerClick(viewer);
                }
            });
        }
    }
}
