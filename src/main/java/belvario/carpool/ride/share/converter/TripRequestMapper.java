/*
 * Reduces each Discount to a PriceRange built from its total by DiscountMapper.toFare; mapList
 * also accepts a null list and returns an empty one for it.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.model.Discount;

import java.util.ArrayList;
import java.util.List;

class TripRequestMapper implements Mapper {
    private final DiscountMapper mapper = new DiscountMapper();

    /**
     * The result depends only on src.getTotal().
     */
    public PriceRange toRequest(Discount src) {
        return mapper.toFare(src.getTotal());
    }

    @Override
    public Object mapOne(Object src) {
        return toRequest((Discount) src);
    }

    @Override
    public List mapList(List src) {
        List dst = new ArrayList();
        if (src != null) {
            for (Discount discount : (List<Discount>) src) {
                dst.add(toRequest(discount));
            }
        }
        return dst;
    }
}
