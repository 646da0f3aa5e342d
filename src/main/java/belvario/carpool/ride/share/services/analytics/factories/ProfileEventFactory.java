/*
 * Produces the analytics events for the profile screen, with the base name taken from a string
 * resource. It layers profile-specific actions on top of the inherited ride-participant events,
 * and maps the four AnalyticsEventSet actions onto contact-select choices. Several events label
 * the viewer as my or foreign, or answer yes or no, through small helpers or inline conditionals.
 * Only the base name crosses a Parcel: writeToParcel writes it, and the private constructor reads
 * it back through CREATOR.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.model.DocumentItem;

public class ProfileEventFactory extends RideParticipantEventFactory implements AnalyticsEventSet {
    /**
     * Recreates an instance from a Parcel through the private constructor, which reads only the
     * base name.
     */
    public static final Parcelable.Creator<ProfileEventFactory> CREATOR = new Parcelable.Creator<ProfileEventFactory>() {
        public ProfileEventFactory createFromParcel(Parcel in) {
            return new ProfileEventFactory(in);
        }

        public ProfileEventFactory[] newArray(int n) {
            return new ProfileEventFactory[n];
        }
    };

    /**
     * Lowercases the enum constant's name with Locale.ROOT, so the result does not depend on the
     * device locale; a constant named SOME_TYPE gives some_type. A null type throws.
     */
    private String typeName(final DocumentItem.Type type) {
        return type.name().toLowerCase(Locale.ROOT);
    }

    /**
     * Used by the view, close, back and feedback events; phoneAction and emailConfirmAction inline
     * the same my/foreign choice.
     */
    private String whosLabel(final boolean isMyProfile) {
        return isMyProfile ? "my" : "foreign";
    }

    /**
     * All four overridden AnalyticsEventSet actions funnel through here and differ only in the
     * type value.
     */
    private AnalyticsEvent contactSelectAction(final String type) {
        return newBuilder("ContactSelectDlg_Action")
                .put("type", type)
                .build();
    }

    /**
     * isMy maps to my_profile yes or no; docType must be non-null because typeName calls name() on
     * it.
     */
    public AnalyticsEvent docAction(final boolean isMy, final DocumentItem.Type docType) {
        return newBuilder("Doc_Action")
                .put("my_profile", isMy ? "yes" : "no")
                .put("doc_type", typeName(docType))
                .build();
    }

    public AnalyticsEvent authAction() {
        return newEvent("Auth_Action");
    }

    /**
     * The inherited action slots are reused for contact choices: call, cancel, confirm and decline
     * emit Call, SMS, Email and Chat respectively.
     */
    @Override
    public AnalyticsEvent callAction() {
        return contactSelectAction("Call");
    }

    @Override
    public AnalyticsEvent cancelAction() {
        return contactSelectAction("SMS");
    }

    @Override
    public AnalyticsEvent confirmAction() {
        return contactSelectAction("Email");
    }

    @Override
    public AnalyticsEvent declineAction() {
        return contactSelectAction("Chat");
    }

    public AnalyticsEvent askPassportAction() {
        return newEvent("AskPassport_Action");
    }

    public AnalyticsEvent addAdditionalPhoneAction() {
        return newEvent("AddAdditionalPhone_Action");
    }

    public AnalyticsEvent additionalPhoneAddedEvent() {
        return newEvent("AdditionalPhoneAdded_Event");
    }

    public AnalyticsEvent delAdditionalPhoneAction() {
        return newEvent("DelAdditionalPhone_Action");
    }

    public AnalyticsEvent additionalPhoneDelEvent() {
        return newEvent("AdditionalPhoneDel_Event");
    }

    public AnalyticsEvent requestApproveAction() {
        return newEvent("RequestApprove_Action");
    }

    public AnalyticsEvent contactAction() {
        return newEvent("Contact_Action");
    }

    public AnalyticsEvent showAskPhotoEvent() {
        return newEvent("ShowAskPhoto_Event");
    }

    public AnalyticsEvent showAskInfoEvent() {
        return newEvent("ShowAskInfo_Event");
    }

    public AnalyticsEvent askInfoAction() {
        return newEvent("AskInfo_Action");
    }

    public AnalyticsEvent showAddPhotoEvent() {
        return newEvent("ShowAddPhoto_Event");
    }

    public AnalyticsEvent showAddInfoEvent() {
        return newEvent("ShowAddInfo_Event");
    }

    public AnalyticsEvent addPhotoAction() {
        return newEvent("AddPhoto_Action");
    }

    public AnalyticsEvent showGiveFeedbackEvent() {
        return newEvent("ShowGiveFeedback_Event");
    }

    public AnalyticsEvent giveFeedbackAction() {
        return newEvent("GiveFeedback_Action");
    }

    public AnalyticsEvent emptyBlockedView() {
        return newEvent("EmptyBlocked_View");
    }

    /**
     * A tap on the reviews summary, which opens the reviews info.
     */
    public AnalyticsEvent reviewsClick() {
        return newEvent("Reviews_Action");
    }

    /**
     * A tap on the user's trips, which opens that user's trip list.
     */
    public AnalyticsEvent tripsClick() {
        return newEvent("Trips_Action");
    }

    /**
     * Three independent flags: whos is my or foreign, masked is the text true or false, and type
     * is additional or main. Example: (false, true, false) gives whos=foreign, masked=true,
     * type=main.
     */
    public AnalyticsEvent phoneAction(final boolean isMy, final boolean masked, final boolean additional) {
        return newBuilder("Phone_Action")
                .put("whos", isMy ? "my" : "foreign")
                .put("masked", String.valueOf(masked))
                .put("type", additional ? "additional" : "main")
                .build();
    }

    /**
     * The flag is recorded as the text true or false.
     */
    public AnalyticsEvent dataLoadedEvent(final boolean hasAdditionalPhone) {
        return newBuilder("DataLoaded_Event")
                .put("has_additional_phone", String.valueOf(hasAdditionalPhone))
                .build();
    }

    public AnalyticsEvent viewAction(final boolean isMyProfile) {
        return newBuilder("View")
                .put("whos", whosLabel(isMyProfile))
                .build();
    }

    public AnalyticsEvent closeAction(final boolean isMyProfile) {
        return newBuilder("Close_Action")
                .put("whos", whosLabel(isMyProfile))
                .build();
    }

    public AnalyticsEvent backAction(final boolean isMyProfile) {
        return newBuilder("Back_Action")
                .put("whos", whosLabel(isMyProfile))
                .build();
    }

    public AnalyticsEvent sentFeedbackAction(final boolean isMyProfile) {
        return newBuilder("SentFeedback_Action")
                .put("whos", whosLabel(isMyProfile))
                .build();
    }

    public AnalyticsEvent receivedFeedbackAction(final boolean isMyProfile) {
        return newBuilder("ReceivedFeedback_Action")
                .put("whos", whosLabel(isMyProfile))
                .build();
    }


    /**
     * Uses the key needConfirm, with the value written as the text true or false, the same result
     * String.valueOf would give.
     */
    public AnalyticsEvent requestDeclineAction(final boolean needConfirm) {
        return newBuilder("RequestDecline_Action")
                .put("needConfirm", needConfirm ? "true" : "false")
                .build();
    }

    /**
     * Uses the key who with the values me or they, not the whos/my/foreign pair used by the other
     * profile events.
     */
    public AnalyticsEvent feedbackPhotoClickAction(final boolean isMyFeedback) {
        return newBuilder("FeedbackPhotoClick_Action")
                .put("who", isMyFeedback ? "me" : "they")
                .build();
    }

    /**
     * The from value is passed through unchanged.
     */
    public AnalyticsEvent reportAction(final String from) {
        return newBuilder("Report_Action")
                .put("from", from)
                .build();
    }

    /**
     * The id is recorded as its decimal text; for example, 3 becomes "3".
     */
    public AnalyticsEvent requestDeclineConfigAction(final int id) {
        return newBuilder("RequestDeclineConfig_Action")
                .put("id", String.valueOf(id))
                .build();
    }


    /**
     * whos is my or foreign; confirm records isConfirm as the text true or false.
     */
    public AnalyticsEvent emailConfirmAction(final boolean isMy, final boolean isConfirm) {
        return newBuilder("Email_Action")
                .put("whos", isMy ? "my" : "foreign")
                .put("confirm", String.valueOf(isConfirm))
                .build();
    }

    /**
     * The base name is looked up once here, from the profile_screen string resource, and stays
     * fixed for the object's life.
     */
    public ProfileEventFactory(ResourceProvider provider) {
        super(provider.getString(R.string.profile_screen));
    }

    private ProfileEventFactory(Parcel parcel) {
        super(parcel.readString());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the base name; this must match the single readString in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getBaseName());
    }
}
