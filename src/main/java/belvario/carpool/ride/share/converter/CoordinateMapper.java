/*
 * Converts a parsed RedirectInfo into a TimedLabel made of its request id and redirect URL. mapOne
 * casts its argument and delegates to toCoordinates, and mapList throws
 * UnsupportedOperationException, so only single items can be converted.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.TimedLabel;
import belvario.carpool.ride.share.model.RedirectInfo;

import java.util.List;

public class CoordinateMapper implements Mapper {

    public TimedLabel toCoordinates(RedirectInfo from) {
        return TimedLabel.of(from.getRequestId(), from.getRedirectUrl());
    }

    @Override
    public Object mapOne(Object from) {
        return toCoordinates((RedirectInfo) from);
    }

    @Override
    public List mapList(List from) {
        throw new UnsupportedOperationException();
    }
}
