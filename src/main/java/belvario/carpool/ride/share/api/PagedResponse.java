package belvario.carpool.ride.share.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base of the parsed result objects of list endpoints: {"Paging": {"Next": "/v1/...?..."}, ...}.
 * Next is the path of the following page, fetched as it is; it is null or empty on the last page.
 */
public class PagedResponse {

    @Expose
    @SerializedName("Paging")
    private Paging paging;

    public Paging getPaging() {
        return paging;
    }

    public static class Paging {

        @Expose
        @SerializedName("Next")
        private String next;

        public String getNext() {
            return next;
        }
    }
}
