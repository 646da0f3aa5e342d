/*
 * Binds one comment row: avatar with online state, name, role badge and message text. bind fills
 * every view on each call because RecyclerView reuses holders. Moderator-removed comments are
 * routed through setActive(false), which disables the message and tints the avatar with the
 * overlay colour given at construction. Subclasses add date and click handling and may override
 * setActive, which bind calls before it sets the message text.
 */
package belvario.carpool.ride.share.ui.comments;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripComment;
import belvario.carpool.ride.share.ui.comments.model.Comment;
import belvario.carpool.ride.share.ui.widgets.AvatarView;
import belvario.carpool.ride.share.ui.widgets.TripCommentRoleView;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    final AvatarView avatarView;
    final TextView nameView;
    private final TextView messageView;
    /**
     * Colour applied as a filter on the avatar while the comment is shown as inactive.
     */
    private final int overlayColor;
    private final TripCommentRoleView roleView;

    public CommentViewHolder(View itemView, int overlayColor) {
        super(itemView);
        this.overlayColor = overlayColor;
        avatarView = (AvatarView) itemView.findViewById(R.id.avatar);
        nameView = (TextView) itemView.findViewById(R.id.name);
        roleView = (TripCommentRoleView) itemView.findViewById(R.id.trip_comment_role);
        messageView = (TextView) itemView.findViewById(R.id.message);
    }

    /**
     * Without a reply target the text is shown as is; otherwise the replied-to name is prefixed
     * and coloured. For example, reply name "Ann" and text "hi" give "Ann, hi", with the span
     * covering indices 0 to 3, exactly the name. EXCLUSIVE_EXCLUSIVE keeps the span from growing
     * over text inserted at its edges.
     */
    private void bindMessage(Comment comment) {
        if (comment.getReplyUserName() == null) {
            messageView.setText(comment.getText());
        } else {
            SpannableString spannableString =
                    new SpannableString(comment.getReplyUserName() + ", " + comment.getText());
            int color = ContextCompat.getColor(messageView.getContext(), R.color.reply_user_color);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, comment.getReplyUserName().length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageView.setText(spannableString);
        }
    }

    public void bind(Comment comment) {
        avatarView.showAvatar(comment.getAvatarUrl(), comment.getGender());
        avatarView.setOnline(comment.isOnline());
        nameView.setText(comment.name());
        ViewGroup.LayoutParams lp = nameView.getLayoutParams();
        nameView.setLayoutParams(lp);
        roleView.setRole(comment.getRole());
        // The moderator placeholder replaces the comment text entirely, so no reply prefix is
        // shown for removed comments.
        if (comment.getStatus() == TripComment.ModificationStatus.REMOVED_BY_MODERATOR) {
            setActive(false);
            messageView.setText(R.string.trip_comment_removed_by_admin);
        } else {
            setActive(true);
            bindMessage(comment);
        }
    }

    /**
     * Both branches reset state explicitly, because a recycled holder may still carry the tint or
     * the disabled message from a previous row.
     */
    void setActive(boolean active) {
        messageView.setEnabled(active);
        if (active) {
            avatarView.clearColorFilter();
        } else {
            avatarView.setColorFilter(overlayColor);
        }
    }

    public void setMaxMessageLines(int maxLines) {
        messageView.setMaxLines(maxLines);
    }
}
