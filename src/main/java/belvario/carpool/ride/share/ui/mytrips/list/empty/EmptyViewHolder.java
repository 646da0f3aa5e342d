/*
 * Wraps a row view that needs no cached fields and no binding.
 */
package belvario.carpool.ride.share.ui.mytrips.list.empty;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
