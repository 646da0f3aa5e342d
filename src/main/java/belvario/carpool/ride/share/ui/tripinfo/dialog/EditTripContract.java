/*
 * Presenter contract for the trip edit dialog. bind receives the trip and a step, onItemClick
 * receives the tapped row's type, and the nested view shows items, toggles a message and is told
 * which item was chosen.
 */
package belvario.carpool.ride.share.ui.tripinfo.dialog;

import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.navigation.Screen;

import java.util.List;

public interface EditTripContract {

  interface EditTripView {

    void onItemSelected(EditTripItemInfo item);

    void showItems(List<EditTripItemInfo> items);

    void setMessageVisibility(boolean visible);

  }

  void bind(TripRecord tripRecord, EditTripStep step);

  void onItemClick(int type);

  public interface EditTripItemInfo {
    int getTitleRes();

    Screen getScreen();

    String getSelectionId();

    boolean enable();
  }


}
