package belvario.carpool.ride.share.api.auth.mapping;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.auth.request.TokenRequest;
import belvario.carpool.ride.share.domain.DocumentUploadToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns parsed TokenRequest objects into DocumentUploadToken values.
 */
public class TokenRequestMapper implements Mapper {

    @Override
    public Object mapOne(Object source){
        return mapToken((TokenRequest) source);

    }

    public DocumentUploadToken mapToken(TokenRequest source) {

        // Arguments go to DocumentUploadToken.of in the order token, user id, inspection id, application id.
        return DocumentUploadToken.of(source.getToken(), source.getUserId(), source.getInspectionId(), source.getApplicationId());
    }
    @Override
    public List mapList(List source) {

        List<DocumentUploadToken> result = new ArrayList<>();

        // Order is kept. An empty list gives an empty result, and a non-TokenRequest element
        // throws ClassCastException.
        for (TokenRequest token : (List<TokenRequest>) source) {

            DocumentUploadToken mappedToken = mapToken(token);

            result.add(mappedToken);
        }

        return result;
    }
}
