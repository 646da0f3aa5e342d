package belvario.carpool.ride.share.bankcard.remote.mapper;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.payment.Link;

import com.google.gson.e;
import com.google.gson.m;

public class ImageParser implements ResponseParser<Link> {

    private final e gson = new e();

    @Override
    public Link parse(m response) {
        return parseImage(response);
    }

    @Override
    public ListResult<Link> parseResult(m response) {
        throw new UnsupportedOperationException("List does not supported " + response);
    }

    /**
     * Maps the whole result object to a Link, with no wrapping key.
     */
    public Link parseImage(m result) {
        return gson.a(result, Link.class);
    }
}
