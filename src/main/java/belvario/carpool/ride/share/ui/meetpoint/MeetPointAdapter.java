/*
 * Shows a list whose first row is a fixed chooser entry, followed by one row per meet point.
 * getItemViewType marks position 0 as type 1, onCreateViewHolder inflates the chooser layout for
 * that type and the meet point layout for any other, and onBindViewHolder shifts the list index
 * back by one for meet point rows. Both holder types send their clicks to the one listener set
 * through setOnMeetPointClickListener. setMeetPoints replaces the contents and forces every
 * visible row to rebind.
 */
package belvario.carpool.ride.share.ui.meetpoint;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.ArrayList;
import java.util.List;

public class MeetPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setMeetPoints copies the caller's elements into it, so later changes
     * to the caller's list are not seen until setMeetPoints runs again.
     */
    private final List<MeetPoint> meetPoints = new ArrayList<>();

    /**
     * May be null, and both holders check for that. Holders capture the value at bind time, so a
     * listener set later reaches only rows bound after the change.
     */
    private OnMeetPointClickListener clickListener;

    public void setOnMeetPointClickListener(OnMeetPointClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChooserViewHolder) {
            ((ChooserViewHolder) holder).bind(clickListener);
        } else if (holder instanceof MeetPointViewHolder) {
            // The chooser row takes position 0, so meet points are shifted by one
            MeetPoint meetPoint = meetPoints.get(position - 1);

            ((MeetPointViewHolder) holder).bind(meetPoint, clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 1) {
            View view = inflater.inflate(R.layout.suggested_meet_point_chooser_item, parent, false);

            return new ChooserViewHolder(view);
        }

        View view = inflater.inflate(R.layout.suggested_meet_point_item, parent, false);

        return new MeetPointViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the chooser row, so an empty list still gives a count of 1 and the
        // chooser stays visible.
        return meetPoints.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 0 returns 1 (chooser) and position 3 returns 0, which
        // onBindViewHolder fills from meetPoints.get(2).
        return position == 0 ? 1 : 0;
    }

    public void setMeetPoints(List<MeetPoint> meetPoints) {
        this.meetPoints.clear();
        this.meetPoints.addAll(meetPoints);

        notifyDataSetChanged();
    }

    private static class MeetPointViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView nameView;

        MeetPointViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.recent_icon);
            nameView = (TextView) itemView.findViewById(R.id.name);
        }

        void bind(final MeetPoint meetPoint, final OnMeetPointClickListener listener) {
            nameView.setText(meetPoint.name());

            // The icon is shown only for RECENT suggestions. GONE rather than INVISIBLE lets the
            // row collapse the icon's space.
            icon.setVisibility(meetPoint.getSuggestType() == MeetPoint.SuggestType.RECENT ? View.VISIBLE : View.GONE);

            // A new click listener is set on every bind, replacing the one from the row's earlier
            // binding, so a recycled row reports its current meet point.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMeetPointClicked(meetPoint);
                    }
                }
            });
        }
    }

    private static class ChooserViewHolder extends RecyclerView.ViewHolder {
        ChooserViewHolder(View itemView) {
            super(itemView);
        }

        void bind(final OnMeetPointClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChooserClicked();
                    }
                }
            });
        }
    }

    interface OnMeetPointClickListener {
        void onMeetPointClicked(MeetPoint meetPoint);

        void onChooserClicked();
    }
}
