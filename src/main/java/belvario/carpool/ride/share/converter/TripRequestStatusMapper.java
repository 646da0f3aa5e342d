/*
 * Maps request status strings to TripRequest.Status constants without regard to letter case,
 * singly or for a whole list.
 */
package belvario.carpool.ride.share.converter;

import android.text.TextUtils;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.TripRequest.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TripRequestStatusMapper implements Mapper {

    /**
     * Null or empty input, checked with Android's TextUtils, gives NONE. Other text is upper-cased
     * with Locale.ROOT and looked up by enum name, so "approved" gives APPROVED, while an unknown
     * name such as "waiting" falls back to NONE through the caught IllegalArgumentException.
     */
    public Status toRequestStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return Status.NONE;
        } else {
            try {
                return Status.valueOf(status.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException ex) {
                return Status.NONE;
            }
        }
    }

    @Override
    public Object mapOne(Object obj) {
        return toRequestStatus((String) obj);
    }

    @Override
    public List mapList(List lst) {
        List<Status> data = new ArrayList<>();
        for (Object o : lst) {
            data.add(this.toRequestStatus((String) o));
        }
        return data;
    }

}
