/*
 * Feeds a RecyclerView with trip comments. showComments replaces the held list and redraws every
 * row. onCreateViewHolder inflates the trip comment item layout into a CommentViewHolder that gets
 * the avatar overlay color. onBindViewHolder binds the comment at the position and caps its
 * message lines by the commenter's role.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripComment;
import belvario.carpool.ride.share.ui.comments.CommentViewHolder;
import belvario.carpool.ride.share.ui.comments.model.Comment;

import java.util.ArrayList;
import java.util.List;

class TripCommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {

    private final List<Comment> comments = new ArrayList<>();
    private int avatarOverlayColor;

    // The color is resolved once and cached.
    private int getAvatarOverlayColor(Context context) {
        // Zero also means "not yet resolved", so a color that resolves to 0 is looked up again on
        // each call.
        if (avatarOverlayColor == 0) {
            avatarOverlayColor = ContextCompat.getColor(context, R.color.avatarOverlay);
        }
        return avatarOverlayColor;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CommentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.trip_info_comment_item, parent, false);
        return new CommentViewHolder(view, getAvatarOverlayColor(context));
    }

    public void bindComment(CommentViewHolder holder, int position) {
        Comment item = comments.get(position);
        holder.bind(item);
        // Driver comments may show up to 5 message lines; comments with any other role show 2.
        holder.setMaxMessageLines(item.getRole() == TripComment.Role.DRIVER ? 5 : 2);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        bindComment(holder, position);
    }

    public void showComments(List<Comment> comments) {
        // The caller's list is copied element by element, so later changes to it do not reach the
        // adapter. A null argument makes addAll throw.
        this.comments.clear();
        this.comments.addAll(comments);
        // Every row is rebound, since no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
