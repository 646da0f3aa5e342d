/*
 * Adds the model's profile, a detail record from getPaymentType() and the appeal type to an avatar
 * event, and create builds the AvatarEvent first. The protected constructor lets LocationEvent
 * copy an existing ProfileEvent.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class ProfileEvent extends AvatarEvent {

    private final Profile profile;
    private final TripRecord detail;
    private final Event.AppealType appealType;

    protected ProfileEvent(AvatarEvent event, Profile profile, TripRecord detail, Event.AppealType attribute) {
        super(event, event.getAvatarUrl());
        this.profile = profile;
        this.detail = detail;
        appealType = attribute;
    }

    public static ProfileEvent create(Event model, BinderDelegate delegate) {
        return new ProfileEvent(AvatarEvent.create(model, delegate), model.getProfile(),
                model.getPaymentType(), model.getAppealType());
    }

    public TripRecord getDetail() {
        return detail;
    }

    public Profile getProfile() {
        return profile;
    }

    public Event.AppealType getAppealType() {
        return appealType;
    }

    public long getUserId() {
        // Requires a non-null profile: create stores whatever getProfile() returns, so a null
        // there makes this throw NullPointerException.
        return profile.getUserId();
    }

}
