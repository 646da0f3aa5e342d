/*
 * Static setters that write the presenter and navigator into the package-visible AddCarFragment
 * fields, so code outside the fragment can fill them.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import belvario.carpool.ride.share.ui.createtrip.CreateTripView;

public final class AddCarFragmentInjector
{
    public static void setPresenter(AddCarFragment instance, AddCarPresenter presenter)
    {
        instance.presenter = presenter;
    }

    public static void setNavigator(AddCarFragment instance, CreateTripView navigator)
    {
        instance.navigator = navigator;
    }
}
