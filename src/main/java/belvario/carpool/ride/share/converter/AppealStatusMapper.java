/*
 * Converts raw appeal status strings into AppealStatus values, singly or for a whole list, through
 * one shared string match.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.AppealStatus;

import java.util.ArrayList;
import java.util.List;

public class AppealStatusMapper implements Mapper {

    /**
     * Matching is exact and case-sensitive, so null, empty or unrecognised text such as "Added"
     * falls through to UNABLE and the method never returns null.
     */
    public AppealStatus toAppealStatus(String status) {
        if ("added".equals(status)) {
            return AppealStatus.ADDED;
        } else if ("able".equals(status)) {
            return AppealStatus.ABLE;
        } else {
            return AppealStatus.UNABLE;
        }
    }

    @Override
    public Object mapOne(Object obj) {
        return toAppealStatus((String) obj);
    }

    @Override
    public List mapList(List lst) {
        List<AppealStatus> data = new ArrayList<>();
        for (Object o : lst) {
            data.add(toAppealStatus((String) o));
        }
        return data;
    }

}
