/*
 * Turns LateCancelFee models into LevelPrice values that hold a time offset in milliseconds, a
 * percent and a converted price; mapOne and mapList both go through toTimestamp.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.LevelPrice;
import belvario.carpool.ride.share.model.LateCancelFee;

import java.util.ArrayList;
import java.util.List;

public class TimestampMapper implements Mapper {
    private final PriceConverter timeMapper = new PriceConverter();

    /**
     * The 1000L literal makes the product a long even if the seconds value is an int, so 3600
     * seconds before the trip becomes 3600000 ms without int overflow.
     */
    public LevelPrice toTimestamp(LateCancelFee src) {
        // Seconds to milliseconds
        return LevelPrice.of(
                src.getTimeUntilTripSec() * 1000L,
                src.getPercent(),
                this.timeMapper.toPrice(src.getPrice()));
    }

    @Override
    public Object mapOne(Object src) {
        return toTimestamp((LateCancelFee) src);
    }

    @Override
    public List mapList(List src) {
        List dst = new ArrayList();
        for (LateCancelFee fine : (List<LateCancelFee>) src) {
            dst.add(toTimestamp(fine));
        }
        return dst;
    }
}
