/*
 * Adds a note, taken from the model's getTitle(), to an avatar event. create builds the
 * AvatarEvent first, and the constructor copies it with the note added.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class TextEvent extends AvatarEvent {

    private final String note;

    TextEvent(AvatarEvent event, String note) {
        super(event, event.getAvatarUrl());
        this.note = note;
    }

    public static TextEvent create(Event model, BinderDelegate delegate) {
        return new TextEvent(AvatarEvent.create(model, delegate), model.getTitle());
    }

    public String getNote() {
        return note;
    }

}
