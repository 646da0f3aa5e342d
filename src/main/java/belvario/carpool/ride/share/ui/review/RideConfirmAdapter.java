/*
 * RecyclerView adapter that shows each ride confirmation item in an inflated row. It forwards that
 * row's yes and no clicks, along with the bound item, to an AdapterActionListener. setItems
 * replaces the list with a read-only view, but it does not notify the adapter of changes.
 */
package belvario.carpool.ride.share.ui.review;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.ProfileInfo;

import java.util.Collections;
import java.util.List;

class RideConfirmAdapter extends RecyclerView.Adapter<RideConfirmAdapter.ReviewViewHolder> {
  /**
   * Empty until setItems is called, so the list starts with zero rows.
   */
  private List<ProfileInfo> items = Collections.emptyList();

  private AdapterActionListener listener;

  RideConfirmAdapter(AdapterActionListener listener) {
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(RideConfirmAdapter.ReviewViewHolder holder, int position) {
    ProfileInfo item = items.get(position);
    holder.reviewItemView.bind(item);
    // A new listener per bind captures this position's item, so a recycled row reports the item it
    // currently shows.
    holder.reviewItemView.setListener(new ItemActionListener(item));
  }

  public void setItems(List<ProfileInfo> items) {
    // Read-only wrapper over the caller's list: the adapter cannot change it, but later changes
    // the caller makes still show through.
    this.items = Collections.unmodifiableList(items);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RideConfirmAdapter.ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.ride_confirm_adapter_item_view, parent, false);

    return new ReviewViewHolder(view);
  }

  class ReviewViewHolder extends RecyclerView.ViewHolder {
    RideConfirmItemView reviewItemView;

    ReviewViewHolder(View itemView) {
      super(itemView);
      // The row layout must hold a RideConfirmItemView under this id.
      reviewItemView = (RideConfirmItemView) itemView.findViewById(R.id.ride_confirm_view);
    }
  }

  private class ItemActionListener implements RideConfirmItemView.ConfirmListener {
    private final ProfileInfo review;

    ItemActionListener(ProfileInfo review) {
      this.review = review;
    }

    @Override
    public void onYesClicked() {
      listener.onItemAccepted(review);
    }

    @Override
    public void onNoClicked() {
      listener.onItemDeclined(review);
    }
  }

  public interface AdapterActionListener {
    void onItemAccepted(ProfileInfo item);

    void onItemDeclined(ProfileInfo item);
  }
}
