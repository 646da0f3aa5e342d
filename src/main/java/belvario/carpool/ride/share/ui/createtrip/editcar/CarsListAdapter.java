/*
 * RecyclerView adapter that shows CarModel rows with an image, model, year, color and a radio
 * button that mirrors each car's selected flag. Each row's holder is its own click listener and
 * reports the car it was last bound to through CarSelectionListener; the adapter never changes
 * selection itself. setCars replaces the list reference without notifying, so callers have to call
 * notifyDataSetChanged afterwards, as EditCarsFragment.showCars does.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.createtrip.model.CarModel;
import belvario.carpool.ride.share.ui.widgets.CarColorView;
import belvario.carpool.ride.share.util.StringUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

class CarsListAdapter extends RecyclerView.Adapter<CarsListAdapter.CarViewHolder>
{

    private final CarSelectionListener listener;
    /**
     * Held by reference: the list passed to setCars is used directly and must not be null, since
     * getItemCount reads its size.
     */
    private List<CarModel> cars;

    CarsListAdapter(CarSelectionListener listener)
    {
        this.listener = listener;
        // Starts empty so getItemCount returns 0 before any cars arrive.
        cars = new ArrayList<>();
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createCarViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position)
    {
        bindCar(holder, position);
    }

    @Override
    public int getItemCount()
    {
        return cars.size();
    }

    public void setCars(List<CarModel> cars)
    {
        this.cars = cars;
    }

    public void bindCar(CarViewHolder holder, int position)
    {
        holder.bindCar(cars.get(position), position);
    }

    public CarViewHolder createCarViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.create_trip_cars_list_item, parent, false);

        final CarViewHolder viewHolder = new CarViewHolder(view, listener);

        // The whole row is the click target; the holder reads its car at click time, so a recycled
        // view reports whichever car was bound last.
        view.setOnClickListener(viewHolder);
        return viewHolder;
    }

    interface CarSelectionListener
    {
        void onCarSelected(CarModel selectedCar);
    }

    static class CarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        private final SimpleDraweeView avatar;
        private final TextView carName;
        private final TextView carYear;
        private final CarColorView carColor;
        private final RadioButton carSelector;
        private final CarSelectionListener listener;
        /**
         * Overwritten on every bind and null until the first bind.
         */
        CarModel car;
        int position;

		CarViewHolder(View view, CarSelectionListener listener)
		{
			super(view);

			this.listener = listener;
			avatar = (SimpleDraweeView) view.findViewById(R.id.avatar);
			carName = (TextView) view.findViewById(R.id.car_name);
			carYear = (TextView) view.findViewById(R.id.car_year);
			carColor = (CarColorView) view.findViewById(R.id.car_color);
			carSelector = (RadioButton) view.findViewById(R.id.car_selector);

			avatar.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(view.getResources())
					.lC(R.drawable.ic_car_logo).c(com.facebook.drawee.drawable.n.b.cAF).build());
		}

        private void bindCar(CarModel car, int position)
        {
            this.car = car;
            this.position = position;
            avatar.setImageURI(car.getImageUrl());

            // Model and year are shown only when the model text is non-empty; a car with a year
            // but no model shows neither.
            if (!StringUtils.isNullOrEmpty(car.getModel()))
            {
                carName.setVisibility(View.VISIBLE);
                carName.setText(car.getModel());
                // The year is visible only when positive; for example, 0 hides it, although its
                // text is still set.
                carYear.setVisibility(car.getYear() > 0 ? View.VISIBLE : View.GONE);
                carYear.setText(String.valueOf(car.getYear()));
            }
            else
            {
                carName.setVisibility(View.GONE);
                carYear.setVisibility(View.GONE);
            }

            carColor.setColor(car.getColor());
            // The radio state comes only from the model, so a click changes it only once the list
            // is rebound with updated models.
            carSelector.setChecked(car.isSelected());
        }

        @Override
        public void onClick(View view)
        {
            listener.onCarSelected(car);
        }
    }
}
