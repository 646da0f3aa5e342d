/*
 * Converts RideSearchParams into CarModel view items, one per input and in the same order. Numeric
 * fields are copied directly, and the display text comes from TripLabelFormatter.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.ui.createtrip.model.CarModel;
import belvario.carpool.ride.share.ui.widgets.format.TripLabelFormatter;

import java.util.ArrayList;
import java.util.List;

public class CarItemMapper {
  private final TripLabelFormatter formatter;

  public CarItemMapper(TripLabelFormatter formatter) {
    this.formatter = formatter;
  }

  private CarModel toCarItem(RideSearchParams vw) {
    CarModel carItem = new CarModel();
    carItem.setId(vw.maxResults());
    carItem.setModel(formatter.describeRoute(vw));
    LocalizedText label = vw.label();
    // A missing label leaves the image URL null instead of failing.
    carItem.setImageUrl(label != null ? label.firstText() : null);
    carItem.setYear(vw.limit());
    carItem.setColor(vw.offset());

    return carItem;
  }

  public List<CarModel> mapCars(List<RideSearchParams> vehicles) {
    List<CarModel> carItems = new ArrayList<>();
    // An empty input list gives an empty, new result list.
    for (RideSearchParams vehicleWrapper : vehicles) {
      carItems.add(toCarItem(vehicleWrapper));
    }
    return carItems;
  }
}
