/*
 * Returns the profile's optional single extra list entry. Edit mode gives an empty
 * DefaultListItem, a favorite profile in view mode gives a ViewModelItem that wraps a bank card
 * item from the factory, and any other profile gives nothing.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.ui.bankcard.BankCardItemFactory;
import belvario.carpool.ride.share.ui.profile.model.DefaultListItem;
import belvario.carpool.ride.share.ui.profile.model.ViewModelItem;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

import java.util.Collections;
import java.util.List;

public class ProfileItemsBuilder {

  private BankCardItemFactory bankCardSource;

  public ProfileItemsBuilder(BankCardItemFactory bankCardSource) {
    this.bankCardSource = bankCardSource;
  }

  public List<ListItem> buildItems(Profile profile, boolean isEditMode) {
    ListItem item;
    if (isEditMode) {
      item = new DefaultListItem();
    } else if (profile.isFavorite()) {
      item = ViewModelItem.of(bankCardSource.createBoundItem());
    } else {
      return Collections.emptyList();
    }

    // Both possible results are immutable Collections lists, so callers must copy them before
    // adding.
    return Collections.singletonList(item);
  }
}
