/*
 * Turns PriceDiscount models into PriceRange domain values, one at a time through mapOne or as a
 * list through mapList. Both paths go through toFare, and every instance shares one static
 * PriceConverter for the money parts.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.model.PriceDiscount;

import java.util.ArrayList;
import java.util.List;

public class DiscountMapper implements Mapper {

    /**
     * Created once in the static initializer and shared by every DiscountMapper instance.
     */
    private final static PriceConverter extraInfoMapper;

    static {
        extraInfoMapper = new PriceConverter();
    }

    @Override
    public Object mapOne(Object from) {
        return toFare((PriceDiscount) from);
    }

    @Override
    public List mapList(List from) {
        List fees = new ArrayList<>();
        // A null input list gives an empty result instead of an exception.
        if (from != null) {
            for (PriceDiscount fine : (List<PriceDiscount>) from) {
                fees.add(toFare(fine));
            }
        }
        return fees;
    }

    /**
     * The percent always becomes the amount, while fee and base price are set only when the
     * matching model value is non-null and are otherwise left unset on the builder.
     */
    public PriceRange toFare(PriceDiscount fine) {
        PriceRange.PriceRangeBuilder builder = PriceRange.builder().amount(fine.getPercent());
        if (fine.getValue() != null) {
            builder.fee(extraInfoMapper.toPrice(fine.getValue()));
        }
        if (fine.getPrice() != null) {
            builder.basePrice(extraInfoMapper.toPrice(fine.getPrice()));
        }
        return builder.build();
    }
}
