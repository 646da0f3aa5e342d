/*
 * Builds a domain Profile from a ProfileDto by copying scalar fields onto a default Profile
 * builder. Nested parts go to helper mappers for cars, contacts, documents, appeals, social
 * networks, activity, social verifications and review infos. Optional parts are guarded by null
 * checks, so missing data leaves the builder's defaults in place, while contacts and social
 * networks are passed on unchecked. Each helper mapper is created once per ProfileMapper and
 * reused for every call.
 */
package belvario.carpool.ride.share.mapper.response;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.avatar.model.AvatarImage;
import belvario.carpool.ride.share.cars.api.mapper.CarMapper;
import belvario.carpool.ride.share.profile.model.Appeal;
import belvario.carpool.ride.share.profile.model.DocumentsStatus;
import belvario.carpool.ride.share.profile.model.ProfileDto;
import belvario.carpool.ride.share.profile.model.SocialVerificationDto;
import belvario.carpool.ride.share.domain.AppealResult;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.util.IsoDateParser;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfileMapper implements Mapper {
    private final CarMapper carMapper = new CarMapper();
    private final DocumentStatusMapper documentStatusMapper = new DocumentStatusMapper();
    private final AppealStatusMapper appealStatusMapper = new AppealStatusMapper();
    private final SocialProviderMapper socialProviderMapper = new SocialProviderMapper();
    private final LastActiveMapper lastActiveMapper = new LastActiveMapper();
    private final IsoDateParser dateConverter = new IsoDateParser();
    private final ReviewInfoMapper reviewInfoMapper = new ReviewInfoMapper();
    private final ContactMapper contactMapper = new ContactMapper();
    /**
     * Built in the constructor because it takes its type and status mappers as arguments.
     */
    private final SocialVerificationMapper socialVerificationMapper;

    public ProfileMapper() {
        SocialVerificationMapper.TypeMapper typeMapper = new SocialVerificationMapper.TypeMapper();
        SocialVerificationMapper.StatusMapper statusMapper = new SocialVerificationMapper.StatusMapper();
        socialVerificationMapper = new SocialVerificationMapper(typeMapper, statusMapper);
    }

    /**
     * Null and any string other than exactly "female" or "male" give UNKNOWN.
     */
    private Profile.Gender toGender(String gender) {
        if ("female".equals(gender)) {
            return Profile.Gender.FEMALE;
        }
        if ("male".equals(gender)) {
            return Profile.Gender.MALE;
        }
        return Profile.Gender.UNKNOWN;
    }

    @Override
    public Object mapOne(Object response) {
        return this.toProfile((ProfileDto) response);
    }

    public Profile toProfile(ProfileDto profileResponse) {
        Profile.Builder builder = Profile.defaultBuilder();
        builder.setUserId(profileResponse.getId());
        builder.setName(profileResponse.getName());
        builder.setSurname(profileResponse.getSurname());
        builder.setAge(profileResponse.getAge());
        builder.setEmail(profileResponse.getEmail());
        builder.setAbout(profileResponse.getAbout());
        builder.setDrivingExp(profileResponse.getDrivingExperience());
        builder.setRating(profileResponse.getRating());
        // Without avatars the avatar is still set, from LocalizedText.ofText. With them it holds
        // the original and the resized URL.
        LocalizedText avatar = LocalizedText.ofText("");
        if (profileResponse.getAvatars() != null) {
            AvatarImage avatarImage = profileResponse.getAvatars();
            avatar = LocalizedText.of(avatarImage.getOriginalUrl(), avatarImage.getResized150Url());
        }
        builder.setAvatar(avatar);
        builder.setTripsCount(profileResponse.getTripsCount());
        builder.setReviewsCount(profileResponse.getReviewsCount());
        builder.setSentReviewsCount(profileResponse.getCommittedReviewsCount());
        // Birth and driving start dates are parsed only when the string is neither null nor empty,
        // so an empty string leaves the field unset instead of reaching the parser.
        if (!StringUtils.isNullOrEmpty(profileResponse.getBirthDate())) {
            builder.setBirthday(dateConverter.parseIsoDateTime(profileResponse.getBirthDate()));
        }
        if (!StringUtils.isNullOrEmpty(profileResponse.getStartDrivingDate())) {
            builder.setStartDrivingDate(dateConverter.parseIsoDateTime(profileResponse.getStartDrivingDate()));
        }
        builder.setGender(toGender(profileResponse.getGender()));
        if (profileResponse.getCars() != null) {
            builder.setCars(carMapper.mapList(profileResponse.getCars()));
        }
        builder.setPhoneNumber(profileResponse.getPhone());
        builder.setPhoneNumberMasked(profileResponse.getMaskedPhone());
        builder.setPhoneVerified(profileResponse.isPhoneVerified());
        builder.setEmailVerified(profileResponse.isEmailVerified());
        builder.setAnonymous(profileResponse.isAnonymous());
        builder.setVerified(profileResponse.isProfileVerified());
        // Contacts are passed without a null check, so getContacts must return a list.
        // ContactMapper drops contacts it cannot map.
        builder.setContacts(contactMapper.mapList(profileResponse.getContacts()));
        DocumentsStatus documentsStatuses = profileResponse.getDocumentsStatuses();
        // Passport and driver licence are mapped separately, so one can be VERIFIED while the
        // other falls back to NOT_VERIFIED.
        if (documentsStatuses != null) {
            builder.setDocumentStatus(DocumentVerification.of(
                    documentStatusMapper.toDocumentStatus(documentsStatuses.getPassport()),
                    documentStatusMapper.toDocumentStatus(documentsStatuses.getDriverLicence())));
        }
        // Registration date is only null-checked and goes through parseIsoDateTimeCompat, unlike
        // the birth date.
        if (profileResponse.getRegistrationDate() != null) {
            builder.setRegistrationDate(dateConverter.parseIsoDateTimeCompat(profileResponse.getRegistrationDate()));
        }
        Appeal appeal = profileResponse.getAppeals();
        if (appeal != null) {
            // Avatar, passport and info appeals each map on their own, and an unknown value
            // becomes UNABLE.
            builder.setStats(AppealResult.of(
                    appealStatusMapper.toAppealStatus(appeal.getAvatar()),
                    appealStatusMapper.toAppealStatus(appeal.getPassport()),
                    appealStatusMapper.toAppealStatus(appeal.getInfo())));
        }
        builder.setBlocked(profileResponse.isBlocked());
        if (profileResponse.getBlockingTimeRemains() != null) {
            // The product is computed in long arithmetic, so a remaining value of 3600 becomes
            // 3600000 without int overflow.
            builder.setBlockingTimeRemains(profileResponse.getBlockingTimeRemains().longValue() * 1000L);
        }
        // The social network list is also passed unchecked and must not be null. Unrecognised
        // providers are left out.
        builder.setSocialNetworkAccounts(socialProviderMapper.toSocialProviders(profileResponse.getSocialNetworks()));
        if (profileResponse.getActivity() != null) {
            builder.setLastActive(lastActiveMapper.toLastActive(profileResponse.getActivity()));
        }
        List<SocialVerificationDto> socialVerifications = profileResponse.getSocialVerifications();
        if (socialVerifications != null) {
            builder.setSocialVerifications(socialVerificationMapper.mapList(socialVerifications));
        }
        if (profileResponse.getReviewInfos() != null) {
            builder.setReviewInfoList(reviewInfoMapper.mapList(profileResponse.getReviewInfos()));
        }

        builder.setHasBankCards(profileResponse.isHaveCreditCards());
        return builder.buildWithCopies();
    }

    @Override
    public List mapList(List responseList) {
        List<Profile> result = new ArrayList<>();
        for (ProfileDto profile : ((List<ProfileDto>) responseList)) {
            result.add(toProfile(profile));
        }
        return result;
    }
}
