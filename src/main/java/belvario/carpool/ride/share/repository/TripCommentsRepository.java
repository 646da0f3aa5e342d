package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.TripComment;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.Observable;

/**
 * The comments of a trip (GET/POST /v1/trips/{tripId}/comments/, POST .../comments/{commentId}).
 * TripRepository offers it; the remote calls are RemoteTripSource's fetchCommentPage, editComment
 * and createComment.
 */
public interface TripCommentsRepository {

    /**
     * Edits the comment commentId of the trip; emits the id of the stored comment.
     */
    Observable<Long> addComment(long tripId, long commentId, String text);

    Observable<List<TripComment>> getComments(long tripId, Page page);

    /**
     * Posts a new comment; emits its id.
     */
    Observable<Long> sendMessage(long tripId, String message);
}
