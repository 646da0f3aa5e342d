/*
 * Gson request body that serializes a growing list of location ids under the key "ids". Each
 * addIds call appends, keeping earlier entries and any duplicates.
 */
package belvario.carpool.ride.share.api.request.ids;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LocationIdsBody {

    @Expose
    @SerializedName("ids")
    private final List<Long> ids;

    public LocationIdsBody() {
        this.ids = new ArrayList<>();
    }

    public void addIds(List<Long> ids) {
        this.ids.addAll(ids);
    }

}
