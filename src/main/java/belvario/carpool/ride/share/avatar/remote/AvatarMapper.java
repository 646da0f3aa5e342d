/*
 * Converts AvatarImage models into LocalizedText values, passing the original URL first and the
 * 150 resized URL second to LocalizedText.of.
 */
package belvario.carpool.ride.share.avatar.remote;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.avatar.model.AvatarImage;
import belvario.carpool.ride.share.domain.LocalizedText;

import java.util.ArrayList;
import java.util.List;

public class AvatarMapper implements Mapper<LocalizedText, AvatarImage> {

    public LocalizedText toAvatar(AvatarImage entity) {
        String original = entity.getOriginalUrl();
        String resized = entity.getResized150Url();
        return LocalizedText.of(original, resized);
    }

    @Override
    public LocalizedText mapOne(AvatarImage entity) {
        return toAvatar(entity);
    }

    @Override
    public List<LocalizedText> mapList(List<AvatarImage> items) {
        // Builds a new list in input order, one entry per item; an empty input gives an empty list
        // and a null input throws NullPointerException.
        List<LocalizedText> avatars = new ArrayList<>();
        for (AvatarImage item : items) {
            LocalizedText avatar = toAvatar(item);
            avatars.add(avatar);
        }
        return avatars;
    }
}
