/*
 * Maps the profile JSON object to a read-only Java form: Gson fills each field from the key in its
 * annotation, and Lombok's Getter generates a getter for every field. Nested objects and lists are
 * parsed into ActivityDto, Appeal, ContactDto, DocumentsStatus, ReviewInfoDto, SocialNetwork and
 * SocialVerificationDto from this package. The field initialisers set the defaults that remain
 * when a key is absent, because Gson builds the object through its no-argument constructor.
 */
package belvario.carpool.ride.share.profile.model;

import belvario.carpool.ride.share.avatar.model.AvatarImage;
import belvario.carpool.ride.share.vehicle.profile.VehicleProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import lombok.Getter;

import java.util.ArrayList;
import java.util.List;

@Getter
public class ProfileDto {
    @Expose
    @SerializedName("Id")
    private long id;

    /**
     * Starts as an empty string rather than null, so a missing Name key yields an empty string;
     * Surname below follows the same rule.
     */
    @Expose
    @SerializedName("Name")
    private String name = "";
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Phone")
    private String phone;

    @Expose
    @SerializedName("Age")
    private int age;
    @Expose
    @SerializedName("ProfileVerified")
    private boolean profileVerified;
    @Expose
    @SerializedName("Avatars")
    private AvatarImage avatars;
    @Expose
    @SerializedName("PhoneVerified")
    private boolean phoneVerified;
    @Expose
    @SerializedName("Surname")
    private String surname = "";
    @Expose
    @SerializedName("Gender")
    private String gender;
    /**
     * Lists start empty, so an absent key leaves an empty list rather than null.
     */
    @Expose
    @SerializedName("Contacts")
    private List<ContactDto> contacts = new ArrayList<>();
    @Expose
    @SerializedName("IsAnonymous")
    private boolean anonymous;
    @Expose
    @SerializedName("About")
    private String about;
    @Expose
    @SerializedName("Cars")
    private List<VehicleProfile> cars = new ArrayList<>();
    /**
     * Integer.MIN_VALUE marks a missing DrivingExperience key, so it can be told apart from a real
     * value of zero.
     */
    @Expose
    @SerializedName("DrivingExperience")
    private int drivingExperience = Integer.MIN_VALUE;
    /**
     * Rating, TripsCount and CommittedReviewsCount default to -1 when absent, while ReviewsCount
     * has no initialiser and falls back to 0.
     */
    @Expose
    @SerializedName("Rating")
    private double rating = -1;
    @Expose
    @SerializedName("TripsCount")
    private int tripsCount = -1;
    @Expose
    @SerializedName("ReviewsCount")
    private int reviewsCount;
    @Expose
    @SerializedName("CommittedReviewsCount")
    private int committedReviewsCount = -1;
    @Expose
    @SerializedName("BirthDate")
    private String birthDate;
    @Expose
    @SerializedName("StartDrivingDate")
    private String startDrivingDate;
    @Expose
    @SerializedName("ReviewInfos")
    private List<ReviewInfoDto> reviewInfos = new ArrayList<>();
    @Expose
    @SerializedName("EmailVerified")
    private boolean emailVerified;
    @Expose
    @SerializedName("DocumentsStatuses")
    private DocumentsStatus documentsStatuses;
    @Expose
    @SerializedName("MaskedPhone")
    private String maskedPhone;
    @Expose
    @SerializedName("RegistrationDate")
    private String registrationDate;
    @Expose
    @SerializedName("Appeals")
    private Appeal appeals;
    @Expose
    @SerializedName("Blocked")
    private boolean blocked;
    /**
     * A boxed Long, unlike the other numbers, so a missing BlockingTimeRemains stays null instead
     * of becoming zero.
     */
    @Expose
    @SerializedName("BlockingTimeRemains")
    private Long blockingTimeRemains;
    @Expose
    @SerializedName("SocialNetworks")
    private List<SocialNetwork> socialNetworks = new ArrayList<>();
    @Expose
    @SerializedName("Activity")
    private ActivityDto activity;
    @Expose
    @SerializedName("SocialVerifications")
    private List<SocialVerificationDto> socialVerifications = new ArrayList<>();
    @Expose
    @SerializedName("HaveCreditCards")
    private boolean haveCreditCards;

}
