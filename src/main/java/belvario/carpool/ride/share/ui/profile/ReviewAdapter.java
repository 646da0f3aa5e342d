/*
 * Turns a list of Review items into rows of a LoadMoreAdapter. Each row holder is inflated from
 * the profile_info_review_view_holder layout and filled with the reviewer info and the review
 * text. Tapping a row reports the review author's user id to the listener supplied at
 * construction.
 */
package belvario.carpool.ride.share.ui.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.ui.widgets.LoadMoreAdapter;
import belvario.carpool.ride.share.ui.widgets.ReviewerInfoView;
import belvario.carpool.ride.share.util.StringUtils;

class ReviewAdapter extends LoadMoreAdapter {
    private final LayoutInflater inflater;
    private final ReviewViewHolder.OnReviewClickListener clickListener;

    ReviewAdapter(Context context, ReviewViewHolder.OnReviewClickListener clickListener) {
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    /**
     * Casts the element at this position to Review. Any other type in the adapter's item list
     * throws ClassCastException here.
     */
    protected void bind(ReviewViewHolder holder, int position) {
        holder.bind((Review) getItems().get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createReviewViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((ReviewViewHolder) holder, position);
    }

    protected ReviewViewHolder createReviewViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so layout params resolve, but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.profile_info_review_view_holder, parent, false);
        return new ReviewViewHolder(view, clickListener);
    }

    static class ReviewViewHolder extends RecyclerView.ViewHolder {
     final ReviewerInfoView reviewerInfoView;
     final TextView reviewTextView;
        /**
         * Holds the author's user id, not an id of the review. It is overwritten on every bind, so
         * a recycled holder reports the row it currently shows.
         */
        private long reviewId;

        ReviewViewHolder(View itemView, final OnReviewClickListener listener) {
            super(itemView);
            reviewerInfoView = (ReviewerInfoView) itemView.findViewById(R.id.profile_info_review_info);
            reviewTextView = (TextView) itemView.findViewById(R.id.profile_info_review_text);
            // The listener is attached once per holder and reads reviewId when the click happens,
            // so it always reflects the latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    listener.onReviewClicked(reviewId);
                }
            });
        }

        public void bind(Review review) {
            reviewId = review.getAuthor().getUserId();
            reviewerInfoView.setInfo(review);
            // Empty or null text hides the TextView. The other branch sets VISIBLE explicitly
            // because a recycled holder may still be GONE from an earlier review.
            if (StringUtils.isNullOrEmpty(review.getText())) {
                reviewTextView.setVisibility(View.GONE);
            } else {
                reviewTextView.setText(review.getText());
                reviewTextView.setVisibility(View.VISIBLE);
            }
        }

        interface OnReviewClickListener {
            void onReviewClicked(long reviewId);
        }
    }
}
