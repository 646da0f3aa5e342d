/*
 * Converts ReviewInfoDto objects into ReviewInfo values through a builder. It maps status strings
 * to enums, parses the time, converts the start and end locations with LocationMapper and converts
 * the role with RoleMapper.
 */
package belvario.carpool.ride.share.mapper.response;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.locations.mapper.LocationMapper;
import belvario.carpool.ride.share.profile.model.ReviewInfoDto;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.ArrayList;
import java.util.List;

class ReviewInfoMapper implements Mapper {
    private final RoleMapper roleMapper = new RoleMapper();
    private final LocationMapper imageMapper = new LocationMapper();
    private final IsoDateParser dateConverter = new IsoDateParser();

    /**
     * Matching is case-sensitive: "add" and "edit" are matched and every other status becomes
     * FORBIDDEN. A null status throws NullPointerException from the String switch.
     */
    private ReviewInfo.ReviewStatus toReviewStatus(ReviewInfoDto reviewInfo) {
        switch (reviewInfo.getStatus()) {
            case "add":
                return ReviewInfo.ReviewStatus.ADD;
            case "edit":
                return ReviewInfo.ReviewStatus.EDIT;
            default:
                return ReviewInfo.ReviewStatus.FORBIDDEN;
        }
    }

    /**
     * Accepts only the exact ShowQuestion, ShowReasons and ShowReview values. Others give UNKNOWN,
     * and null throws NullPointerException.
     */
    private ReviewInfo.FinishStatus toFinishStatus(ReviewInfoDto reviewInfo) {
        switch (reviewInfo.getFinishStatus()) {
            case "ShowQuestion":
                return ReviewInfo.FinishStatus.QUESTION;
            case "ShowReasons":
                return ReviewInfo.FinishStatus.REASONS;
            case "ShowReview":
                return ReviewInfo.FinishStatus.REVIEW;
            default:
                return ReviewInfo.FinishStatus.UNKNOWN;
        }
    }

    public ReviewInfo toReviewInfo(ReviewInfoDto reviewInfo) {
        ReviewInfo.Builder builder = ReviewInfo.newBuilder()
                .setReviewStatus(toReviewStatus(reviewInfo))
                .setFinishStatus(toFinishStatus(reviewInfo))
                .setId(reviewInfo.getId())
                .setAuthorId(reviewInfo.getTripId())
                .setTargetId(reviewInfo.getRequestId());
        if (reviewInfo.getTime() != null) {
            builder.setTripId(dateConverter.parseIsoDateTime(reviewInfo.getTime()));
        }
        // Locations and role are optional: each is set only when present and otherwise left at the
        // builder's default. This also keeps a null role away from RoleMapper's switch.
        if (reviewInfo.getFrom() != null) {
            builder.setStartLocation(imageMapper.toLocation(reviewInfo.getFrom()));
        }
        if (reviewInfo.getTo() != null) {
            builder.setEndLocation(imageMapper.toLocation(reviewInfo.getTo()));
        }
        if (reviewInfo.getRole() != null) {
            builder.setRole(roleMapper.toRole(reviewInfo.getRole()));
        }

        return builder.build();
    }

    @Override
    public Object mapOne(Object response) {
        return toReviewInfo((ReviewInfoDto) response);
    }

    @Override
    public List mapList(List responseList) {
        List<ReviewInfo> reviewInfos = new ArrayList<>();
        // Produces one ReviewInfo per DTO in input order. Unlike ContactMapper, nothing is
        // dropped, and a null list throws.
        for (ReviewInfoDto reviewInfo : ((List<ReviewInfoDto>) responseList)) {
            reviewInfos.add(toReviewInfo(reviewInfo));
        }
        return reviewInfos;
    }
}
