package belvario.carpool.ride.share.ui.widgets;

import android.widget.RelativeLayout;

import belvario.carpool.ride.share.R;

/**
 * Describes how a route point is drawn in each role it can take: start, intermediate or end, and
 * active, inactive or being edited. Each constant carries a normal and an extended drawable, a
 * text size and colour, and a RelativeLayout rule that TripPointEditView applies to place the
 * point's icon. TripPointsView picks constants by a point's position and the chosen mode. Start
 * types align to the parent bottom, intermediate types are centred vertically, and end types align
 * to the parent top.
 */
public enum TripPointType {
    /**
     * The arguments are, in order: drawable, extended drawable, text style and icon alignment.
     */
    START_INACTIVE(
        R.drawable.route_point_view_start_inactive,
        R.drawable.route_point_view_start_inactive_extended,
        new TextStyle(14f, R.color.textSecondary),
        new Alignment(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
    ),
    START(
        R.drawable.route_point_view_start_active,
        R.drawable.route_point_view_start_active_extended,
        new TextStyle(16f, R.color.textPrimary),
        new Alignment(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
    ),
    START_EDIT(
        R.drawable.route_point_edit_start,
        R.drawable.route_point_edit_start_extended,
        new TextStyle(16f, R.color.textPrimary),
        new Alignment(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
    ),
    /**
     * TripPointsView uses this in simple mode when the first selected point is not the route's
     * first point, so it keeps the centred alignment of the intermediate rows.
     */
    START_INTERMEDIATE(
        R.drawable.route_point_subroot_start,
        R.drawable.route_point_subroot_start_extended,
        new TextStyle(16f, R.color.textPrimary),
        new Alignment(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
    ),
    /**
     * Differs from INTERMEDIATE_DRIVER only in text style (14 with the secondary colour versus 16
     * with the primary colour); the drawables are the same.
     */
    INTERMEDIATE_PASSENGER(
        R.drawable.route_point_view_intermediate_active,
        R.drawable.route_point_view_intermediate_active_extended,
        new TextStyle(14f, R.color.textSecondary),
        new Alignment(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
    ),
    INTERMEDIATE_DRIVER(
        R.drawable.route_point_view_intermediate_active,
        R.drawable.route_point_view_intermediate_active_extended,
        new TextStyle(16f, R.color.textPrimary),
        new Alignment(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
    ),
    INTERMEDIATE_EDIT(
        R.drawable.route_point_edit_intermediate,
        R.drawable.route_point_edit_intermediate_extended,
        new TextStyle(14f, R.color.textSecondary),
        new Alignment(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
    ),
    INTERMEDIATE_INACTIVE(
        R.drawable.route_point_view_intermediate_inactive,
        R.drawable.route_point_view_intermediate_inactive_extended,
        new TextStyle(14f, R.color.textSecondary),
        new Alignment(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
    ),
    END_INTERMEDIATE(
        R.drawable.route_point_subroot_end,
        R.drawable.route_point_subroot_end_extended,
        new TextStyle(16f, R.color.textPrimary),
        new Alignment(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
    ),
    END_EDIT(
        R.drawable.route_point_edit_end,
        R.drawable.route_point_edit_end_extended,
        new TextStyle(16f, R.color.textPrimary),
        new Alignment(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
    ),
    /**
     * END and END_INACTIVE pass the same drawable twice, so the extended flag makes no visible
     * difference for them.
     */
    END(
        R.drawable.route_point_view_end_active,
        R.drawable.route_point_view_end_active,
        new TextStyle(16f, R.color.textPrimary),
        new Alignment(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
    ),
    END_INACTIVE(
        R.drawable.route_point_view_end_inactive,
        R.drawable.route_point_view_end_inactive,
        new TextStyle(14f, R.color.textSecondary),
        new Alignment(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
    );

    private final int bgId;
    private final int bgExtendedId;
    private final TextStyle style;
    private final Alignment alignment;

    TripPointType(int bgId, int bgExtendedId, TextStyle style, Alignment alignment) {
        this.bgId = bgId;
        this.bgExtendedId = bgExtendedId;
        this.style = style;
        this.alignment = alignment;
    }

    public int getBgId() {
        return bgId;
    }

    public int getBgExtendedId() {
        return bgExtendedId;
    }

    public TextStyle getStyle() {
        return style;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    /**
     * Pairs a RelativeLayout verb with its value. applyAlignment passes both straight to addRule,
     * so for the boolean verbs used here the value is RelativeLayout.TRUE.
     */
    public static class Alignment {
        private final int rule;
        private final int value;

        Alignment(int rule, int value) {
            this.rule = rule;
            this.value = value;
        }

        int getRule() {
            return rule;
        }

        int getValue() {
            return value;
        }
    }

    /**
     * Holds the text size as a plain float and the colour as a resource id, not a resolved colour.
     */
    public static class TextStyle {
        private final float textSize;
        private final int textColor;

        TextStyle(float textSize, int textColor) {
            this.textSize = textSize;
            this.textColor = textColor;
        }

        float getTextSize() {
            return textSize;
        }

        int getTextColor() {
            return textColor;
        }
    }
}
