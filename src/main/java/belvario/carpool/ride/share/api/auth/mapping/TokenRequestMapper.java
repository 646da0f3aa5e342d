package belvario.carpool.ride.share.api.auth.mapping;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.auth.request.TokenRequest;
import belvario.carpool.ride.share.domain.Address2;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns parsed TokenRequest objects into Address2 values.
 */
public class TokenRequestMapper implements Mapper {

    @Override
    public Object mapOne(Object source){
        return mapToken((TokenRequest) source);

    }

    public Address2 mapToken(TokenRequest source) {

        // Arguments go to Address2.of in the order token, user id, inspection id, application id.
        return Address2.of(source.getToken(), source.getUserId(), source.getInspectionId(), source.getApplicationId());
    }
    @Override
    public List mapList(List source) {

        List<Address2> result = new ArrayList<>();

        // Order is kept. An empty list gives an empty result, and a non-TokenRequest element
        // throws ClassCastException.
        for (TokenRequest token : (List<TokenRequest>) source) {

            Address2 mappedToken = mapToken(token);

            result.add(mappedToken);
        }

        return result;
    }
}
