/*
 * Binds each CarViewModel in a list to a card inflated from profile_car_item and sends taps on a
 * card back to a ProfileActionListener. The holder keeps the RideSearchParams of the model it last
 * bound and works out in onClick which view was tapped: the card, edit, delete, or the button
 * inside the status view. The setters for the list, the empty view model and the current-profile
 * flag each force a full rebind, because bind reads all three. The listener setter does not, since
 * onClick reads that field only at tap time.
 */
package belvario.carpool.ride.share.ui.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.ui.widgets.CarColorView;
import belvario.carpool.ride.share.ui.widgets.CarsEmptyView;
import belvario.carpool.ride.share.ui.widgets.format.TripLabelFormatter;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarEmptyViewModel;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the cars shown on a profile (CarsView): one card a car with its photo, name, year and
 * colour. On the current user's profile a card offers edit and delete; a tap on the card selects it.
 */
public class ProfileScreen extends RecyclerView.Adapter<ProfileScreen.CarHolder> {

    /**
     * Car card actions, passed the car they were taken on.
     */
    public interface ProfileActionListener {
        void onCarSelect(RideSearchParams car);

        void onCarEdit(RideSearchParams car);

        void onCarDelete(RideSearchParams car);
    }

    private final LayoutInflater inflater;
    private final TripLabelFormatter formatter = new TripLabelFormatter();
    /**
     * Starts empty, so getItemCount is 0 before setCars. setCars keeps the list it is given, so a
     * null list makes getItemCount throw.
     */
    private List<CarViewModel> cars = new ArrayList<>();
    /**
     * Read only when a tap happens, so it can be set or swapped at any time. While it is null,
     * every tap is ignored.
     */
    private ProfileActionListener listener;
    /**
     * While this is null, no card shows the status view.
     */
    private CarEmptyViewModel emptyViewModel;
    private boolean currentProfile;

    public ProfileScreen(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setCars(List<CarViewModel> cars) {
        this.cars = cars;
        // The whole list is replaced, so every card is rebound; there is no per-item diff.
        notifyDataSetChanged();
    }

    public void setCarActionListener(ProfileActionListener listener) {
        this.listener = listener;
    }

    public void setEmptyViewModel(CarEmptyViewModel emptyViewModel) {
        this.emptyViewModel = emptyViewModel;
        notifyDataSetChanged();
    }

    public void setCurrentProfile(boolean currentProfile) {
        this.currentProfile = currentProfile;
        notifyDataSetChanged();
    }

    @Override
    public CarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarHolder(inflater.inflate(R.layout.profile_car_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CarHolder holder, int position) {
        // Positions index cars one to one, with no header or extra empty row.
        holder.bind(cars.get(position));
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    class CarHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final SimpleDraweeView photo;
        private final TextView name;
        private final TextView year;
        private final CarColorView color;
        private final View edit;
        private final View delete;
        private final CarsEmptyView status;
        /**
         * Holders are reused, so each bind overwrites this. It stays null until the first bind,
         * and onClick drops taps until then.
         */
        private RideSearchParams car;

        CarHolder(View view) {
            super(view);
            photo = (SimpleDraweeView) view.findViewById(R.id.car_photo);
            name = (TextView) view.findViewById(R.id.car_name);
            year = (TextView) view.findViewById(R.id.car_year);
            color = (CarColorView) view.findViewById(R.id.car_color);
            edit = view.findViewById(R.id.car_edit);
            delete = view.findViewById(R.id.car_delete);
            status = (CarsEmptyView) view.findViewById(R.id.car_status);
            // One listener serves the card, edit and delete, and onClick tells them apart by view
            // identity.
            view.setOnClickListener(this);
            edit.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        void bind(CarViewModel model) {
            car = model.getCar();
            LocalizedText label = car.label();
            // A null label passes a null URI, so a reused card does not keep the previous photo.
            photo.setImageURI(label != null ? label.firstText() : null);
            name.setText(formatter.describeRoute(car));
            // A limit of 2015 shows "2015". Zero or a negative value shows an empty string, which
            // also clears text left by an earlier bind.
            year.setText(car.limit() > 0 ? String.valueOf(car.limit()) : "");
            color.setColor(car.offset());
            // Edit and delete visibility is set on every bind because holders are recycled across
            // rows.
            edit.setVisibility(currentProfile ? View.VISIBLE : View.GONE);
            delete.setVisibility(currentProfile ? View.VISIBLE : View.GONE);
            // Without a photo the card carries the empty-photo prompt in the car's status.
            boolean noPhoto = label == null || label.firstText() == null || label.firstText().isEmpty();
            // All three conditions must hold for the status view to show; otherwise it is hidden
            // again.
            if (emptyViewModel != null && noPhoto && model.getEmptyViewStatus() != CarsEmptyView.Status.NONE) {
                status.setVisibility(View.VISIBLE);
                status.setStatus(model.getEmptyViewStatus());
                // The holder is passed as the click listener, so the status view's button lands in
                // onClick. There it is matched by the id cars_empty_btn.
                status.bind(emptyViewModel, this);
            } else {
                status.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener == null || car == null) {
                return;
            }
            // The edit view and the status view's button both lead to onCarEdit. Any other view,
            // including the card itself, counts as a select.
            if (v == edit || v.getId() == R.id.cars_empty_btn) {
                listener.onCarEdit(car);
            } else if (v == delete) {
                listener.onCarDelete(car);
            } else {
                listener.onCarSelect(car);
            }
        }
    }
}
