/*
 * Shows passengers in a RecyclerView, one row per PassengerItem. setItems replaces the whole list
 * and triggers a full rebind. createPassengerHolder inflates each row with a selectable foreground
 * and extra left padding. bindPassenger then fills the row and wires contact, review and row
 * clicks to the PassengerActionListener. The contactEnabled flag is used both by binding, to show
 * or hide the contact control, and by the click handlers, which pass its inverse to the listener.
 */
package belvario.carpool.ride.share.ui.mytrips;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerItem;
import belvario.carpool.ride.share.ui.widgets.PassengerInfoView;

import java.util.ArrayList;
import java.util.List;

public class PassengerInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final PassengerActionListener listener;
    private final List<PassengerItem> items;
    /**
     * Extra pixels added to the left padding of each row's passenger view; the two-argument
     * constructor sets it to 0.
     */
    private final int horizontalPadding;
    /**
     * Read at bind time and again when a click fires. A change therefore reaches callbacks at
     * once, but contact visibility changes only after rows are rebound.
     */
    private boolean contactEnabled = true;
    private final RatePassConfig tripConfig;

    public PassengerInfoAdapter(PassengerActionListener listener, RatePassConfig tripConfig) {
        this(listener, tripConfig, 0);
    }

    public PassengerInfoAdapter(PassengerActionListener listener, RatePassConfig tripConfig, int horizontalPadding) {
        this.listener = listener;
        this.tripConfig = tripConfig;
        this.items = new ArrayList<>();
        this.horizontalPadding = horizontalPadding;
    }

    /**
     * Resolves the theme's selectableItemBackground attribute to a drawable; getResourceId returns
     * 0 if the attribute is absent. The TypedArray is recycled after the id is read because it
     * must be released after use.
     */
    private Drawable getSelectableBackground(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        Drawable background = ContextCompat.getDrawable(context, typedArray.getResourceId(0, 0));
        typedArray.recycle();
        return background;
    }

    private boolean hasContactInfo(PassengerItem item) {
        // A passenger counts as contactable when the phone list is non-empty; a null list would
        // throw here.
        return !item.getPhoneNumbers().isEmpty();
    }

    public void bindPassenger(PassengerViewHolder holder, int i) {
        final PassengerItem passenger = items.get(i);
        holder.passengerInfo.setReviewButtonTransparent(tripConfig.isRatePassOutlined());
        holder.passengerInfo.setAvatar(passenger.getAvatarUrl(), passenger.getGender());
        holder.passengerInfo.setPersonalInfo(passenger.getInfo());
        holder.passengerInfo.setHasOnlinePayment(passenger.hasOnlinePayment());
        holder.passengerInfo.setPrice(passenger.getPrice(), passenger.isUpcoming());
        holder.passengerInfo.setRoute(passenger.getRoute());
        // A null price hides the price view, so setPrice above may be handed null.
        holder.passengerInfo.setPriceVisible(passenger.getPrice() != null);
        holder.passengerInfo.setRating(passenger.getRating(), passenger.getVotes());
        // PENDING requests get both the request label and the pale yellow background; every other
        // status gets white.
        holder.passengerInfo.setRequestLabelVisible(passenger.getStatus() == TripRequest.Status.PENDING);
        holder.passengerInfo.setBackgroundResource(passenger.getStatus() == TripRequest.Status.PENDING ? R.color.yellow_pale : android.R.color.white);
        // The contact control needs both phone numbers and contactEnabled. An item with two
        // numbers stays hidden while contactEnabled is false.
        holder.passengerInfo.setContactVisibility(hasContactInfo(passenger) && contactEnabled);
        holder.passengerInfo.setOnContactClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each callback checks for a null listener, so the adapter can work without one.
                if (listener != null) {
                    listener.onContactClicked(passenger.getInfo(), passenger.getPhoneNumbers());
                }
            }
        });
        holder.passengerInfo.setOnReviewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The third argument is the inverse of contactEnabled as read at click time.
                    listener.onReviewClicked(passenger.getUserId(), passenger.getReviewStatus(), !contactEnabled);
                }
            }
        });
        // Only FORBIDDEN hides the review button; any other status, null included, leaves it
        // visible.
        holder.passengerInfo.setReviewButtonVisibility(passenger.getReviewStatus() != ReviewInfo.ReviewStatus.FORBIDDEN);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTripClicked(passenger, !contactEnabled);
                }
            }
        });
        holder.passengerInfo.setPassportVerified(passenger.isPassportVerified());
        holder.passengerInfo.setDriverLicenceVerified(passenger.isDriverLicenceVerified());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a PassengerViewHolder.
        bindPassenger((PassengerViewHolder) holder, position);
    }

    public void setItems(List<PassengerItem> items) {
        // The adapter clears and refills its own list, so later changes to the caller's list are
        // not seen until setItems runs again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPassengerHolder(parent, viewType);
    }

    public void setContactEnabled(boolean contactEnabled) {
        // Does not notify the adapter, so visible rows keep their contact visibility until
        // rebound.
        this.contactEnabled = contactEnabled;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public PassengerViewHolder createPassengerHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is a single row type. The layout root must be a
        // FrameLayout for this cast and setForeground.
        FrameLayout viewRoot = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_info_item_view, parent, false);
        viewRoot.setForeground(getSelectableBackground(parent.getContext()));
        viewRoot.setClickable(true);
        PassengerViewHolder holder = new PassengerViewHolder(viewRoot);
        PassengerInfoView passengerInfoView = holder.getPassengerInfo();
        // Only the left side changes. A view with left padding 16 and horizontalPadding 8 ends up
        // with 24.
        passengerInfoView.setPadding(passengerInfoView.getPaddingLeft() + horizontalPadding,
                passengerInfoView.getPaddingTop(),
                passengerInfoView.getPaddingRight(),
                passengerInfoView.getPaddingBottom());
        return holder;
    }

    public interface PassengerActionListener {
        void onReviewClicked(long driverId, ReviewInfo.ReviewStatus reviewStatus, boolean haveInternet);

        void onTripClicked(PassengerItem passenger, boolean haveInternet);

        void onContactClicked(String name, List<String> phones);
    }

    public static class PassengerViewHolder extends RecyclerView.ViewHolder {

        final PassengerInfoView passengerInfo;

        PassengerViewHolder(View itemView) {
            super(itemView);
            passengerInfo = (PassengerInfoView) itemView.findViewById(R.id.passenger_info_view);
        }

        public PassengerInfoView getPassengerInfo() {
            return passengerInfo;
        }
    }
}
