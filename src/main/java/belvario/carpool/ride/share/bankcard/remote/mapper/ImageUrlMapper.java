/*
 * Reduces a Link to its URL string; only single values are mapped.
 */
package belvario.carpool.ride.share.bankcard.remote.mapper;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.model.payment.Link;

import java.util.List;

public class ImageUrlMapper implements Mapper<String, Link> {

    public String toUrl(Link entity) {
        return entity.getUrl();
    }

    @Override
    public String mapOne(Link entity) {
        return toUrl(entity);
    }

    @Override
    public List<String> mapList(List<Link> items) {
        // List mapping always throws, and the message includes the list's text.
        throw new UnsupportedOperationException("List does not supported " + items);
    }
}
