package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.PaymentInfo;

import com.google.gson.Gson;
import com.google.gson.m;

public class TripDetailParser implements ResponseParser {

    private final Gson gson = new Gson();

    /**
     * The whole body is mapped onto one PaymentInfo.
     */
    public PaymentInfo parseTripDetail(m body) {
        return gson.fromJson(body, PaymentInfo.class);
    }

    @Override
    public Object parse(m body) {
        return parseTripDetail(body);
    }

    @Override
    public ListResult<PaymentInfo> parseResult(m body) {
        // This response is never read as a list. The method always throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
