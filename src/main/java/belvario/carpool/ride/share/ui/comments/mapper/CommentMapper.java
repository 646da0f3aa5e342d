/*
 * Turns domain trip data into immutable Comment view models for the comments screen.
 * fromTripDriver builds one driver entry from a trip's note and profile. toViewModels maps each
 * TripComment through toViewModel. updateComplainFlags recomputes the complaint flag on comments
 * already built, for a given current user. Every result comes from Comment.builder(), so its
 * defaults fill any field not set here, and each list method returns a new list in input order.
 */
package belvario.carpool.ride.share.ui.comments.mapper;

import android.support.annotation.NonNull;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripComment;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.comments.model.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentMapper {

    @NonNull
    public Comment fromTripDriver(TripRecord tripRecord) {
        final Comment.Builder builder = Comment.builder();
        // The note becomes the text, and fromDescription marks the entry as the trip description.
        // commentId stays at the builder default of 0. A null note makes setText throw
        // NullPointerException.
        builder.setText(tripRecord.getSettings().getNote())
                .setRole(TripComment.Role.DRIVER)
                .setFromDescription(true);
        final Profile profile = tripRecord.getProfile();
        // avatarUrl and name have no builder default and are set only in this branch, so a trip
        // without a profile makes build() throw IllegalStateException naming both.
        if(profile != null) {
            // The avatar falls back to an empty string when the profile has no strings, because
            // setAvatarUrl rejects null.
            builder.setAvatarUrl(tripRecord.getProfile().getStrings() != null ? tripRecord.getProfile().getStrings().firstText() : "")
                    .setName(profile.name())
                    .setUserId(profile.getUserId())
                    .setGender(profile.getGender())
                    .setIsOnline(profile.getLastActive().isOnline());
        }
        return builder.build();
    }

    @NonNull
    public List<Comment> toViewModels(List<TripComment> comments, long currentUserId) {
        List<Comment> result = new ArrayList<>();
        // Each input gives exactly one output at the same position, and an empty list gives an
        // empty list.
        for (TripComment t : comments) {
            final Comment comment = toViewModel(t, currentUserId);
            result.add(comment);
        }
        return result;
    }

    @NonNull
    public List<Comment> updateComplainFlags(List<Comment> comments, long currentUserId) {
        List<Comment> result = new ArrayList<>();
        boolean complainEnabled;
        Comment newComment;
        for (Comment c : comments) {
            // A user's own comments get false: with current user 7, a comment by 7 is not
            // complainable and one by 9 is.
            complainEnabled = isOtherUser(c.getUserId(), currentUserId);
            // Comment is immutable, so each item is copied through toBuilder with only the flag
            // changed, and the input list and its items stay as they were.
            newComment = c.toBuilder().setIsComplainEnabled(complainEnabled).build();
            result.add(newComment);
        }
        return result;
    }

    private Comment toViewModel(TripComment t, long currentUserId) {
        // fromDescription keeps the builder default of false. replyUserName is null when the
        // comment has no target, which its Nullable property allows.
        return Comment.builder()
                .setCommentId(t.getId())
                .setAvatarUrl(t.getAuthor().getStrings() != null ? t.getAuthor().getStrings().firstText() : "")
                .setName(t.getAuthor().name())
                .setUserId(t.getAuthor().getUserId())
                .setGender(t.getAuthor().getGender())
                .setRole(t.getRole())
                .setTime(t.getTimestamp())
                .setText(t.getText())
                .setReplyUserName(t.getTarget() != null ? t.getTarget().name() : null)
                .setStatus(t.getModificationStatus())
                .setIsComplainEnabled(isOtherUser(currentUserId, t.getAuthor().getUserId()))
                .setIsOnline(t.getAuthor().getLastActive().isOnline())
                .build();
    }

    /**
     * Argument order does not matter, since the test is plain inequality. toViewModel passes the
     * ids in the opposite order from updateComplainFlags.
     */
    private boolean isOtherUser(long commentAuthorId, long currentUserId) {
        return commentAuthorId != currentUserId;
    }
}
