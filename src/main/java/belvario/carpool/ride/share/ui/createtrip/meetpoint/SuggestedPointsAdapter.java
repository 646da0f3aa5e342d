/*
 * Lists suggested points by name, followed by one trailing row that offers to add an intermediate
 * point. Suggestions arrive in bulk through setSuggestedPoints or one at a time through
 * addSuggestedPoint, and taps on either kind of row go to the Listener.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for suggested points.
 */

public class SuggestedPointsAdapter extends RecyclerView.Adapter {

  static class SuggestViewHolder extends RecyclerView.ViewHolder {

    final TextView suggestText;

    SuggestViewHolder(View itemView) {
      super(itemView);
      suggestText = (TextView) itemView.findViewById(R.id.trip_suggest_text_view);
    }
  }

  /**
   * onAddClicked fires for the trailing row, and onPointClicked for a suggestion row.
   */
  interface Listener {
    void onAddClicked();
    void onPointClicked(Meetpoint point);
  }

  private final Listener listener;
  private final List<Meetpoint> suggestedPoints;
  private final String addIntermediateText;

  SuggestedPointsAdapter(Context context, Listener listener) {
    addIntermediateText = context.getString(R.string.add_intermediate_trip_point);
    this.listener = listener;
    this.suggestedPoints = new ArrayList<>();
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    bind((SuggestViewHolder) holder, position);
  }

  /**
   * Suggestion rows come before the add row, so the adapter position is also the index into
   * suggestedPoints. The click handler reads the position at click time, so a row shifted by later
   * inserts still returns its current point.
   */
  public void bind(final SuggestViewHolder holder, int position) {
    if (getItemViewType(position) == 0) {
      holder.suggestText.setText(addIntermediateText);
      holder.suggestText.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          listener.onAddClicked();
        }
      });
      return;
    }
    holder.suggestText.setText(suggestedPoints.get(holder.getAdapterPosition()).name());
    holder.suggestText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.onPointClicked(suggestedPoints.get(holder.getAdapterPosition()));
      }
    });
  }

  void setSuggestedPoints(List<Meetpoint> newPoints) {
    suggestedPoints.clear();
    suggestedPoints.addAll(newPoints);
    notifyDataSetChanged();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createSuggestViewHolder(parent, viewType);
  }

  public SuggestViewHolder createSuggestViewHolder(ViewGroup parent, int viewType) {
    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_point_suggest_item, parent, false);
    return new SuggestViewHolder(root);
  }

  /**
   * The new item goes just before the add row, which moves down one; for example, with 2
   * suggestions the new one is at 2 and the add row moves to 3.
   */
  void addSuggestedPoint(Meetpoint point) {
    suggestedPoints.add(point);
    notifyItemInserted(suggestedPoints.size() - 1);
  }

  /**
   * Always one more than the number of suggestions, so an empty list still shows the add row
   * alone.
   */
  @Override public int getItemCount() {
    return (suggestedPoints != null ? suggestedPoints.size() : 0) + 1;
  }

  /**
   * Type 0 is the trailing add row and 1 a suggestion; with 2 suggestions, position 2 is the add
   * row.
   */
  @Override public int getItemViewType(int position) {
    if (position == getItemCount() - 1) {
      return 0;
    }
    return 1;
  }
}
