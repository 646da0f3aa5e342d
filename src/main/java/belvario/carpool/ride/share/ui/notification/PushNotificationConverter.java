/*
 * Converts one pushed EventRecord into a finished NotificationViewModel. The event goes through
 * EventNotificationMapper for the image and actions, and the record supplies the title, message
 * and content image before build.
 */
package belvario.carpool.ride.share.ui.notification;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.EventRecord;
import belvario.carpool.ride.share.services.push.notification.NotificationViewModel;

import java.util.List;

public class PushNotificationConverter implements Mapper<NotificationViewModel, EventRecord> {

    private final EventNotificationMapper mapper;

    public PushNotificationConverter(final EventNotificationMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public List<NotificationViewModel> mapList(final List<EventRecord> from) {
        // Lists are not converted here: this always throws IllegalStateException, so records must
        // go through mapOne one at a time.
        throw new IllegalStateException();
    }

    @Override
    public NotificationViewModel mapOne(final EventRecord from) {
        return convert(from);
    }

    public NotificationViewModel convert(final EventRecord message) {
        // The record's sourceId becomes the message and its type becomes the content image URL,
        // both set on the builder that the mapper returned.
        return mapper.mapEvent(message.event())
                .setTitle(message.title())
                .setMessage(message.sourceId())
                .setContentImageUrl(message.type())
                .build();
    }
}
