/*
 * Defines the row holders of the events list: the base holder inflates a layout, an abstract layer
 * finds the icon, title, message and date views, and each subclass adds the views of its own
 * layout. A numeric view type picks the subclass in create. The users-list holder nests a second
 * vertical list whose rows are filled by a pluggable item binder, so the outer card decides how
 * each passenger row looks and reacts.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public abstract class EventViewHolder extends RecyclerView.ViewHolder {

    /**
     * The layout is inflated in a static helper because no instance method may run before the
     * superclass constructor receives its item view.
     */
    EventViewHolder(ViewGroup parent, int layoutId) {
        super(inflateView(parent, layoutId));
    }

    // view type: 1 single action, 2 result, 3 confirmation, 4 users list, otherwise simple
    static EventViewHolder create(ViewGroup parent, int viewType) {
        // Any view type not listed, including 0 or a negative value, falls back to the simple
        // holder, so an unknown type still produces a row.
        switch (viewType) {
            case 1:
                return new SingleActionViewHolder(parent);
            case 2:
                return new ResultViewHolder(parent);
            case 3:
                return new ConfirmationViewHolder(parent);
            case 4:
                return new UsersListViewHolder(parent);
            default:
                return new SimpleViewHolder(parent);
        }
    }

    /**
     * attachToRoot is false: the parent supplies layout parameters, while RecyclerView itself
     * attaches the row when it is shown.
     */
    private static View inflateView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    Context getContext() {
        return itemView.getContext();
    }

    static class SimpleViewHolder extends BaseEventViewHolder {

        SimpleViewHolder(ViewGroup parent) {
            super(parent, R.layout.event_simple_item);
        }
    }

    static class SingleActionViewHolder extends BaseEventViewHolder {

        /**
         * Action button of the single-action layout; binders set its label and click listener on
         * each bind.
         */
        final TextView actionButton;

        SingleActionViewHolder(ViewGroup parent) {
            super(parent, R.layout.event_single_action_item);
            actionButton = (TextView) itemView.findViewById(R.id.event_action);
        }
    }

    static class ResultViewHolder extends BaseEventViewHolder {
        /**
         * Holds the outcome line; binders set its text and a left compound drawable.
         */
        final TextView resultText;

        ResultViewHolder(ViewGroup parent) {
            super(parent, R.layout.event_result_item);
            resultText = (TextView) itemView.findViewById(R.id.event_result_text);
        }
    }

    static class ConfirmationViewHolder extends BaseEventViewHolder {

        final TextView confirmButton;
        final TextView declineButton;

        ConfirmationViewHolder(ViewGroup parent) {
            super(parent, R.layout.event_confirmation_item);
            confirmButton = (TextView) itemView.findViewById(R.id.event_action_confirm);
            declineButton = (TextView) itemView.findViewById(R.id.event_action_decline);
        }
    }

    static class UsersListViewHolder extends BaseEventViewHolder {

        /**
         * One adapter per holder, created once; only its binder changes between binds.
         */
        private final PassengerAdapter adapter;

        UsersListViewHolder(ViewGroup parent) {
            super(parent, R.layout.event_users_list_item);
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.event_users_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            // Nested scrolling is off so the inner list does not take scroll gestures from the
            // outer events list.
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new PassengerAdapter();
            recyclerView.setAdapter(adapter);
        }

        /**
         * Replacing the binder and calling notifyDataSetChanged redraws every passenger row, since
         * the new list may differ in size and content from the previous one.
         */
        void setItems(PassengerItemBinder<?> binder) {
            adapter.binder = binder;
            adapter.notifyDataSetChanged();
        }

        private static class PassengerAdapter extends RecyclerView.Adapter {

            /**
             * Null until setItems is first called; the count and bind methods treat null as an
             * empty list.
             */
            private PassengerItemBinder<?> binder;

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createPassengerViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because createPassengerViewHolder only returns
                // PassengerViewHolder instances.
                bindPassenger((PassengerViewHolder) holder, position);
            }

            @Override
            public int getItemCount() {
                // With no binder the inner list shows zero rows; otherwise the count follows the
                // binder's list, e.g. three participants give three rows.
                if (binder != null) {
                    return binder.getItems().size();
                }
                return 0;
            }

            /**
             * viewType is ignored: every passenger row uses the same layout.
             */
            public PassengerViewHolder createPassengerViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_users_list_view, parent, false);
                return new PassengerViewHolder(view);
            }

            /**
             * Leaves filling the row to the binder, which reads the item at this position from its
             * own list.
             */
            public void bindPassenger(PassengerViewHolder holder, int position) {
                if (binder != null) {
                    binder.bind(holder, position);
                }
            }
        }

        static class PassengerViewHolder extends RecyclerView.ViewHolder {

            private final ImageView arrow;
            private final SimpleDraweeView avatar;
            private final TextView name;
            private final TextView status;

            PassengerViewHolder(View view) {
                super(view);
                this.arrow = (ImageView) view.findViewById(R.id.event_passenger_arrow);
                this.avatar = (SimpleDraweeView) view.findViewById(R.id.event_passenger_avatar);
                this.name = (TextView) view.findViewById(R.id.event_passenger_name);
                this.status = (TextView) view.findViewById(R.id.event_passenger_status);
            }

            public ImageView getArrow() {
                return arrow;
            }

            public SimpleDraweeView getAvatar() {
                return avatar;
            }

            public TextView getStatus() {
                return status;
            }

            public TextView getName() {
                return name;
            }
        }

        /**
         * Pairs a passenger list with the code that fills one row; the adapter takes the row count
         * from getItems and calls bind for each position, an index from 0 to size minus one.
         */
        static abstract class PassengerItemBinder<T> {
            private final List<T> items;

            PassengerItemBinder(List<T> items) {
                this.items = items;
            }

            public List<T> getItems() {
                return items;
            }

            abstract void bind(PassengerViewHolder holder, int position);
        }
    }

    /**
     * Every concrete holder extends this, so binders can reach icon, title, message and date on
     * any holder type; a layout lacking one of these ids leaves that field null.
     */
    static abstract class BaseEventViewHolder extends EventViewHolder {

        final SimpleDraweeView icon;
        final TextView title;
        final TextView message;
        final TextView date;

        BaseEventViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.event_icon);
            title = (TextView) itemView.findViewById(R.id.event_title);
            message = (TextView) itemView.findViewById(R.id.event_message);
            date = (TextView) itemView.findViewById(R.id.event_date);
        }
    }
}
