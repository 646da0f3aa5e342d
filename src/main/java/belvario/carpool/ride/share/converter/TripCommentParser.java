/*
 * Deserializes comment JSON with Gson. parse and parseComment read a single Comment, while
 * parseResult reads a page whose "Comments" array is returned together with the paging data
 * inherited from PagedResponse.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.api.PagedResponse;
import belvario.carpool.ride.share.model.Comment;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class TripCommentParser implements ResponseParser {
    private final Gson gson;

    /**
     * Gson calls this static nested class's no-argument constructor before filling fields, so a
     * response without a "Comments" key keeps the empty list rather than null.
     */
    private static class CommentsWrapper extends PagedResponse {
        @SerializedName("Comments")
        @Expose
        private List<Comment> comments;

        private CommentsWrapper() {
            this.comments = new ArrayList<>();
        }

        public List<Comment> getComments() {
            return this.comments;
        }
    }

    public TripCommentParser() {
        this.gson = new Gson();
    }

    public Comment parseComment(JsonObject src) {
        return this.gson.fromJson(src.toString(), Comment.class);
    }

    @Override
    public Object parse(JsonObject src) {
        return parseComment(src);
    }

    @Override
    public ListResult<Comment> parseResult(JsonObject src) {
        // The tree is written to a string and parsed again into the wrapper; getPaging comes from
        // the PagedResponse superclass.
        CommentsWrapper wrapper = this.gson.fromJson(src.toString(), CommentsWrapper.class);
        return new ListResult<>(wrapper.getComments(), wrapper.getPaging());
    }
}
