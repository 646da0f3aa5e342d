package belvario.carpool.ride.share.bankcard.remote.mapper;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.payment.Payment;

import com.google.gson.a.c;
import com.google.gson.e;
import com.google.gson.m;

import java.util.List;

public class BindListParser implements ResponseParser<Payment> {

    private final e gson = new e();

    @Override
    public Payment parse(m response) {
        return parseBind(response);
    }

    @Override
    public ListResult<Payment> parseResult(m response) {
        // Reads the array under "Binds"; it is null when that key is absent.
        BindListEnvelope envelope = gson.a(response, BindListEnvelope.class);
        // No paging is kept, so getMapper() on this result returns null.
        return new ListResult<>(envelope.getBinds());
    }

    public Payment parseBind(m result) {
        return gson.a(result, Payment.class);
    }

    // The bind list is wrapped in a "Binds" array
    private class BindListEnvelope {

        @com.google.gson.a.a_2
        @c("Binds")
        private List<Payment> binds;

        public List<Payment> getBinds() {
            return binds;
        }
    }
}
