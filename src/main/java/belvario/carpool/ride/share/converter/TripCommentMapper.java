/*
 * Converts Comment models into TripComment values. Profiles go through ProfileMapper, the message
 * time goes through IsoDateParser's compat parser, and the role and moderation strings go through
 * two private lookups. Optional nested values are set only when present, so the builder keeps its
 * defaults for them.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.TripComment;
import belvario.carpool.ride.share.domain.TripComment.ModificationStatus;
import belvario.carpool.ride.share.domain.TripComment.Role;
import belvario.carpool.ride.share.mapper.response.ProfileMapper;
import belvario.carpool.ride.share.model.Comment;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.ArrayList;
import java.util.List;

public class TripCommentMapper implements Mapper {
    private final ProfileMapper userMapper = new ProfileMapper();
    private final IsoDateParser timeParser = new IsoDateParser();

    /**
     * Does an exact, case-sensitive match against "Driver", "Passenger" and "Guest"; null or any
     * other text, such as "driver", gives Role.UNKNOWN.
     */
    private Role toCommentRole(String role) {
        if ("Driver".equals(role)) {
            return Role.DRIVER;
        } else if ("Passenger".equals(role)) {
            return Role.PASSENGER;
        } else if ("Guest".equals(role)) {
            return Role.GUEST;
        }
        return Role.UNKNOWN;
    }

    /**
     * Only the exact string "RemovedByModerator" marks a comment as removed; null and every other
     * value map to NONE.
     */
    private ModificationStatus toModificationStatus(String status) {
        if ("RemovedByModerator".equals(status)) {
            return ModificationStatus.REMOVED_BY_MODERATOR;
        }
        return ModificationStatus.NONE;
    }

    public TripComment toComment(Comment src) {

        TripComment.Builder builder = TripComment.newBuilder();
        builder.setId(src.getId());
        // Author, message time and replied user are each null-checked before mapping, so a missing
        // value leaves that builder field unset instead of passing null to ProfileMapper or the
        // parser.
        if (src.getUser() != null) {
            builder.setAuthor(userMapper.toProfile(src.getUser()));
        }
        builder.setText(src.getText());
        if (src.getMessageTime() != null) {
            builder.setTargetId(this.timeParser.parseIsoDateTimeCompat(src.getMessageTime()));
        }
        builder.setTimestamp(src.getRepliedCommentId());
        builder.setTargetName(src.getRepliedCommentText());
        if (src.getRepliedUser() != null) {
            builder.setTarget(userMapper.toProfile(src.getRepliedUser()));
        }
        builder.setRole(toCommentRole(src.getCommenterRole()));
        builder.setModificationStatus(toModificationStatus(src.getModificationStatus()));
        return builder.build();
    }

    @Override
    public Object mapOne(Object src) {
        return toComment((Comment) src);
    }

    @Override
    public List mapList(List src) {
        List dst = new ArrayList();
        for (Comment comment : (List<Comment>) src) {
            dst.add(toComment(comment));
        }
        return dst;
    }
}
