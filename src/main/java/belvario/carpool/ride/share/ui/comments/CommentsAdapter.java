/*
 * Feeds the trip comment list to a RecyclerView on top of LoadMoreAdapter, adding an optional
 * open-trip header at position 0 and an optional last-active footer after the loaded comments.
 * getDataCount adds one row for each extra, getComment shifts positions back past the header, and
 * getItemViewType picks header, footer, driver-description comment or regular reply row. Row
 * holders share lazily created date and time formats and a cached overlay colour, and they report
 * taps to the CommentListener passed in.
 */
package belvario.carpool.ride.share.ui.comments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.comments.model.Comment;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.ui.widgets.LastActiveView;
import belvario.carpool.ride.share.ui.widgets.LoadMoreAdapter;
import belvario.carpool.ride.share.util.DateFormatter;

import java.text.DateFormat;

class CommentsAdapter extends LoadMoreAdapter<Comment, RecyclerView.ViewHolder> {

    /**
     * Receives taps from all rows; it is handed to OpenTripHolder at creation and to comment
     * holders on each bind.
     */
    private final CommentListener listener;
    private final DateFormatter formatterFactory;
    /**
     * Zero means the colour has not been loaded yet; see getOverlayColor.
     */
    private int overlayColor;
    private DateFormat dateFormat;
    private DateFormat timeFormat;
    private boolean openTripVisible;
    private boolean readOnly;
    /**
     * Footer data; ProfileSummary.EMPTY, compared by reference, means there is no footer row.
     */
    private ProfileSummary lastActive;

    CommentsAdapter(CommentListener listener) {
        this.listener = listener;
        formatterFactory = new DateFormatter();
        lastActive = ProfileSummary.EMPTY;
    }

    /**
     * Resolves the colour once and reuses it afterwards. Because 0 is the "unset" marker, a
     * resource that resolves to 0 would be looked up again on every call.
     */
    private int getOverlayColor(Context context) {
        if (overlayColor == 0) {
            overlayColor = android.support.v4.content.ContextCompat.getColor(context, R.color.avatarOverlay);
        }
        return overlayColor;
    }

    private int openTripOffset() {
        return openTripVisible ? 1 : 0;
    }

    private int lastActiveOffset() {
        return lastActive != ProfileSummary.EMPTY ? 1 : 0;
    }

    /**
     * Built on first use and then shared by every CommentHolder, so all rows use the same "dd
     * MMMM" pattern.
     */
    private DateFormat getDateFormat() {
        if (dateFormat == null)
            dateFormat = formatterFactory.getDateFormat("dd MMMM");
        return dateFormat;
    }

    /**
     * The context of the first holder created decides the time format that is kept for all later
     * rows.
     */
    private DateFormat getTimeFormat(Context context) {
        if (timeFormat == null)
            timeFormat = formatterFactory.getTimeFormat(context);
        return timeFormat;
    }

    /**
     * Converts an adapter position to an index into the comment list by removing the header row.
     * For example, with the header shown, position 1 reads item 0. It is valid only for comment
     * positions, not for the header or footer.
     */
    private Comment getComment(int position) {
        return getItems().get(position - openTripOffset());
    }

    /**
     * Notifies an insertion at the new last index, which is the footer row once lastActive is
     * non-empty. For example, with 3 comments and the header: the count becomes 3 + 1 + 1 = 5 and
     * row 4 is inserted. This matches the row change only when no footer was shown before;
     * setLastActiveAndRefresh reports a change at that index instead.
     */
    void setLastActive(ProfileSummary lastActive) {
        this.lastActive = lastActive;
        notifyItemInserted(getDataCount() - 1);
    }

    /**
     * Total rows = loaded comments plus the header and footer rows. getItemViewType and the notify
     * calls index against this sum.
     */
    @Override protected int getDataCount() {
        return super.getDataCount() + openTripOffset() + lastActiveOffset();
    }

    void setLastActiveAndRefresh(ProfileSummary lastActive) {
        this.lastActive = lastActive;
        notifyItemChanged(getDataCount() - 1);
    }

    /**
     * Sends no change notification, so the header row appears or disappears only with the next
     * update the adapter is notified of.
     */
    void setOpenTripVisible(boolean openTripVisible) {
        this.openTripVisible = openTripVisible;
    }

    /**
     * View types come from getItemViewType: 1 is a driver-description comment, 2 the open-trip
     * header, 3 the last-active footer. Any other type gets a ReplyHolder.
     */
    @Override protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 1:
                return new CommentHolder(inflater.inflate(R.layout.trip_comment_driver_item, parent, false),
                                         getDateFormat(), getTimeFormat(context), getOverlayColor(context));
            case 2:
                return new OpenTripHolder(inflater.inflate(R.layout.trip_comment_open_trip_item, parent, false),
                                          listener);
            case 3:
                return new LastActiveHolder(inflater.inflate(R.layout.trip_comment_driver_last_active_item, parent,
                                                             false));
            default:
                return new ReplyHolder(inflater.inflate(R.layout.trip_comment_item, parent, false),
                                       getDateFormat(), getTimeFormat(context), getOverlayColor(context));
        }
    }

    /**
     * Checks run in order: header, then footer, then comment kind. For example, with the header
     * shown, the footer set and 2 comments, the count is 4: position 0 is type 2, position 3 is
     * type 3, and positions 1 and 2 read comments 0 and 1. Regular comments fall through to the
     * base class type.
     */
    @Override public int getItemViewType(int position) {
        if (position == 0 && openTripVisible) {
            return 2;
        } else if (position == (getDataCount() - 1) && lastActive != ProfileSummary.EMPTY) {
            return 3;
        } else if (position < (getDataCount()) && getComment(position).isFromDescription()) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    int getPosition(int dataPosition) {
        if (dataPosition == (super.getDataCount() - 1)) {
            return dataPosition + openTripOffset() + lastActiveOffset();
        }
        return dataPosition + openTripOffset();
    }

    /**
     * ReplyHolder is a CommentHolder, so both comment layouts bind here. The open-trip header
     * needs no binding because its click listener is set when it is created.
     */
    @Override protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentHolder) {
            ((CommentHolder) holder).bind(getComment(position), listener, readOnly);
        } else if (holder instanceof LastActiveHolder) {
            ((LastActiveHolder) holder).bindLastActive(lastActive);
        }
    }

    /**
     * Rebinds every row so that each ReplyHolder shows or hides its reply button for the new mode.
     */
    void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }

    /**
     * Comment row with a date and avatar and name taps. The driver-description layout uses it
     * directly; regular comments use the ReplyHolder subclass.
     */
    private static class CommentHolder extends CommentViewHolder {

        private final TextView dateView;
        private final DateFormat dateFormat;
        private final DateFormat timeFormat;

        CommentHolder(View itemView, DateFormat dateFormat, DateFormat timeFormat, int overlayColor) {
            super(itemView, overlayColor);
            this.dateFormat = dateFormat;
            this.timeFormat = timeFormat;
            dateView = (TextView) itemView.findViewById(R.id.date);
        }

        /**
         * Hides the date when time is 0 or negative. Comments from today show only the time; older
         * ones show the day and month.
         */
        private void bindDate(long time) {
            dateView.setVisibility(time > 0 ? View.VISIBLE : View.GONE);
            if (DateUtils.isToday(time)) {
                dateView.setText(timeFormat.format(time));
            } else {
                dateView.setText(dateFormat.format(time));
            }
        }

        /**
         * Sets the text first, then the date, then the click listeners. Listeners are reinstalled
         * on every bind so a recycled row reports the comment it currently shows.
         */
        void bind(final Comment comment, final CommentListener listener, boolean readOnly) {
            super.bind(comment);
            bindDate(comment.getTime());
            bindClicks(comment, listener);
        }

        void bindClicks(final Comment comment, final CommentListener listener) {
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    listener.onAvatarClicked(comment);
                }
            });

            nameView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    listener.onNameClicked(comment);
                }
            });
        }
    }

    private static class OpenTripHolder extends RecyclerView.ViewHolder {

        OpenTripHolder(View itemView, final CommentListener listener) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    listener.onOpenTripClicked();
                }
            });
        }
    }

    /**
     * Regular comment row that adds reply and complain buttons. For comments that allow
     * complaints, it also adds a whole-row tap that asks for moderation.
     */
    private static class ReplyHolder extends CommentHolder {

        private final View replyButton;

        private final View complainButton;

        ReplyHolder(View itemView, DateFormat dateFormat, DateFormat timeFormat, int overlayColor) {
            super(itemView, dateFormat, timeFormat, overlayColor);
            replyButton = itemView.findViewById(R.id.reply_btn);
            complainButton = itemView.findViewById(R.id.complain_btn);
        }

        @Override
        protected void bindClicks(final Comment comment, final CommentListener listener) {
            super.bindClicks(comment, listener);
            replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReplyClicked(comment);
                }
            });
            complainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onComplainClicked(comment);
                }
            });
            // When complaints are off the row is made unclickable, which keeps a listener left
            // from an earlier bind of this holder from firing.
            if (comment.isComplainEnabled()) {
                itemView.setClickable(true);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onModerateClicked(comment);
                    }
                });
            } else {
                itemView.setClickable(false);
            }
        }

        /**
         * readOnly can only hide the reply button, on top of what setActive chose; the complain
         * button follows the comment's own flag alone.
         */
        @Override
        void bind(Comment comment, CommentListener listener, boolean readOnly) {
            super.bind(comment, listener, readOnly);
            if (readOnly) {
                replyButton.setVisibility(View.GONE);
            }
            complainButton.setVisibility(comment.isComplainEnabled() ? View.VISIBLE : View.GONE);
        }

        @Override
        protected void setActive(boolean active) {
            super.setActive(active);
            // Reached from CommentViewHolder.bind through setActive, before this class's bind hides
            // the reply button when readOnly.
            replyButton.setVisibility(active ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Footer row that passes the profile summary on to LastActiveView.
     */
    private static class LastActiveHolder extends RecyclerView.ViewHolder {

        private final LastActiveView lastActiveView;

        LastActiveHolder(View itemView) {
            super(itemView);
            lastActiveView = (LastActiveView) itemView.findViewById(R.id.trip_comment_driver_last_active_view);
        }

        public void bindLastActive(ProfileSummary lastActive) {
            lastActiveView.setLastActive(lastActive);
        }
    }

    /**
     * Row tap callbacks; each comment callback receives the comment bound to the tapped row.
     */
    interface CommentListener {

        void onAvatarClicked(Comment comment);


        void onNameClicked(Comment comment);

        void onReplyClicked(Comment comment);

        void onComplainClicked(Comment comment);

        void onModerateClicked(Comment comment);

        void onOpenTripClicked();
    }
}
