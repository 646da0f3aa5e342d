/*
 * Maps social verification DTOs to SocialVerification values. Each DTO's type and status strings
 * pass through two small injected mappers, one producing a Type enum and one a Status enum. Lists
 * are mapped item by item.
 */
package belvario.carpool.ride.share.mapper.response;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.profile.model.SocialVerificationDto;
import belvario.carpool.ride.share.domain.SocialVerification;

import java.util.ArrayList;
import java.util.List;

public class SocialVerificationMapper implements Mapper {

    private final TypeMapper dateMapper;
    private final StatusMapper statusMapper;

    /**
     * ProfileMapper supplies fresh TypeMapper and StatusMapper instances. Both are required,
     * because toSocialVerification calls them without checks.
     */
    public SocialVerificationMapper(TypeMapper dateMapper, StatusMapper statusMapper) {
        this.dateMapper = dateMapper;
        this.statusMapper = statusMapper;
    }

    public SocialVerification toSocialVerification(SocialVerificationDto verification) {
        return SocialVerification.create(
                dateMapper.toType(verification.getType()),
                statusMapper.toStatus(verification.getStatus())
        );
    }

    @Override
    public Object mapOne(Object response) {
        return toSocialVerification((SocialVerificationDto) response);
    }

    @Override
    public List mapList(List responseList) {
        List<SocialVerification> result = new ArrayList<>();
        // Every item gives one result in input order, and nothing is filtered.
        for (SocialVerificationDto item : ((List<SocialVerificationDto>) responseList)) {
            result.add(toSocialVerification(item));
        }
        return result;
    }

    static class TypeMapper {

        /**
         * Calls equals on the argument, so a null type throws NullPointerException. Anything other
         * than exactly "user" gives UNKNOWN.
         */
        SocialVerification.Type toType(String type) {
            if (type.equals("user")) {
                return SocialVerification.Type.USER;
            }
            return SocialVerification.Type.UNKNOWN;
        }

    }

    static class StatusMapper {

        /**
         * Follows the same pattern: null throws, and only exactly "verified" gives VERIFIED.
         */
        SocialVerification.Status toStatus(String status) {
            if (status.equals("verified")) {
                return SocialVerification.Status.VERIFIED;
            }
            return SocialVerification.Status.UNKNOWN;
        }

    }

}
