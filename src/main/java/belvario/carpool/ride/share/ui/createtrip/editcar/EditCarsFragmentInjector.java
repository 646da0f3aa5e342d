/*
 * Static setters that write the presenter and navigator into the package-visible EditCarsFragment
 * fields, so code outside the fragment can fill them.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import belvario.carpool.ride.share.ui.createtrip.CreateTripView;

public final class EditCarsFragmentInjector
{
    public static void setPresenter(EditCarsFragment instance, EditCarsPresenter presenter)
    {
        instance.presenter = presenter;
    }

    public static void setNavigator(EditCarsFragment instance, CreateTripView navigator)
    {
        instance.navigator = navigator;
    }
}
