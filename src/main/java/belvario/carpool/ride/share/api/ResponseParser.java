package belvario.carpool.ride.share.api;

import com.google.gson.m;

public interface ResponseParser<T> {

    T parse(m response);

    /**
     * Parsers that handle single objects only throw UnsupportedOperationException here.
     */
    ListResult<T> parseResult(m response);

}
