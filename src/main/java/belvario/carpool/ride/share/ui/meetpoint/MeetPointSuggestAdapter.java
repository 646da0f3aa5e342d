/*
 * Binds a list of meet points to a RecyclerView of single-line suggestion rows, showing each
 * point's name. A tap reports only the row's adapter position to the registered listener, so the
 * receiver must map that index back to its own list. The list is replaced by reference through
 * setMeetPoints, and the caller must then notify the adapter so the rows redraw.
 */
package belvario.carpool.ride.share.ui.meetpoint;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.List;

public class MeetPointSuggestAdapter extends RecyclerView.Adapter {

    /**
     * Null until setMeetPoints is first called; getItemCount treats null as an empty list, so no
     * row is bound before data arrives.
     */
    private List<MeetPoint> meetPoints;
    private OnSuggestionClickListener clickListener;

    void setClickListener(OnSuggestionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The position is read again when the row is clicked, not taken from the bind-time argument,
     * so a row that has moved since binding reports its current index. RecyclerView gives
     * NO_POSITION (-1) when the row has no adapter position at click time.
     */
    public void bindSuggestion(final SuggestionViewHolder holder, int position) {
        MeetPoint meetPoint = meetPoints.get(position);
        holder.suggestText.setText(meetPoint.name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener may be absent, and taps are then ignored.
                if (clickListener != null)
                    clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Stores the caller's list without calling any notify method; the activity calls
     * notifyDataSetChanged right after this.
     */
    public void setMeetPoints(List<MeetPoint> meetPoints) {
        this.meetPoints = meetPoints;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createSuggestionHolder(parent, i);
    }

    public SuggestionViewHolder createSuggestionHolder(ViewGroup parent, int i) {
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.meet_point_suggest_item_view, parent, false);
        return new SuggestionViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates SuggestionViewHolder
        // instances.
        bindSuggestion((SuggestionViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return meetPoints != null ? meetPoints.size() : 0;
    }

    /**
     * Looks up the text view once per inflated row, so binding a recycled row only sets the text.
     */
    static class SuggestionViewHolder extends RecyclerView.ViewHolder {

        TextView suggestText;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            suggestText = (TextView) itemView.findViewById(R.id.suggest_text);
        }
    }

    interface OnSuggestionClickListener {
        void onItemClick(int position);
    }
}
