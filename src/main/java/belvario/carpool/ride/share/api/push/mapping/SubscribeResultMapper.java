/*
 * Converts a parsed SubscribeResponse into a NamePair built from its ack and open values. Only
 * single items are mapped; mapList throws on every call.
 */
package belvario.carpool.ride.share.api.push.mapping;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.push.response.SubscribeResponse;
import belvario.carpool.ride.share.domain.NamePair;

import java.util.List;

public class SubscribeResultMapper implements Mapper {

    public NamePair mapSubscribeResponse(SubscribeResponse source) {
        // A null response maps to null rather than failing, so callers must handle a null
        // NamePair.
        if (source == null) return null;

        return NamePair.of(source.getAck(), source.getOpen());
    }

    @Override
    public Object mapOne(Object source) {
        return mapSubscribeResponse((SubscribeResponse) source);
    }

    @Override
    public List mapList(List source) {
        throw new UnsupportedOperationException();
    }
}
