/*
 * Matching rule: an item's text matches when it is empty or starts with the query.
 */
package belvario.carpool.ride.share.ui.car;

import android.os.Parcelable;

import belvario.carpool.ride.share.interactor.FilterableList;

public class EmptyOrPrefixFilter<T extends Parcelable> extends FilterableList<T> {

	@Override protected boolean matches(String item, String query) {
		return (item.isEmpty() || item.startsWith(query));
	}
}
