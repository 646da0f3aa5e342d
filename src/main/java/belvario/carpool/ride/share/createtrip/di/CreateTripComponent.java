/*
 * Declares the dependency graph for the trip creation and editing screen. It offers a set of
 * ComponentBase objects, builders for the points, price, payment, description, details and confirm
 * child components and for the edit and create subcomponents, and an injection entry point for
 * PostCreateTripActivity. The nested builder receives the activity and the three module instances
 * before build is called.
 */
package belvario.carpool.ride.share.createtrip.di;

import belvario.carpool.ride.share.createtrip.confirm.ConfirmComponent;
import belvario.carpool.ride.share.createtrip.description.DescriptionComponent;
import belvario.carpool.ride.share.createtrip.details.DetailsComponent;
import belvario.carpool.ride.share.createtrip.payment.PaymentComponent;
import belvario.carpool.ride.share.di.createtrip.points.PointsComponent;
import belvario.carpool.ride.share.di.createtrip.price.PriceComponent;
import belvario.carpool.ride.share.di.provider.createtrip.CreateTripSubcomponent;
import belvario.carpool.ride.share.di.provider.createtrip.EditTripSubcomponent;
import belvario.carpool.ride.share.di.provider.createtrip.EditCarSubcomponent;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.createtrip.secondstep.PostCreateTripActivity;

import java.util.Set;

public interface CreateTripComponent {
    /**
     * PostCreateTripModule has two methods that return this element type: provideComponent and
     * provideRouterLifecycleBinder.
     */
    Set<ComponentBase> getComponentSet();

    PointsComponent.Builder getPointsComponentBuilder();

    PriceComponent.Builder getPriceComponentBuilder();

    PaymentComponent.Builder getPaymentComponentBuilder();

    DescriptionComponent.Builder getDescriptionComponentBuilder();

    DetailsComponent.Builder getDetailsComponentBuilder();

    ConfirmComponent.Builder getConfirmComponentBuilder();

    EditTripSubcomponent.Builder getEditTripSubcomponentBuilder();

    /**
     * Returns the EditCarSubcomponent builder, even though the method name says otherwise.
     */
    EditCarSubcomponent.Builder getEditTripSubcomponent2Builder();

    CreateTripSubcomponent.Builder getTripComponentBuilder();

    void inject(PostCreateTripActivity postCreateTripActivity);

    interface CreateTripComponentBuilder {
        CreateTripComponent.CreateTripComponentBuilder setActivity(PostCreateTripActivity activity);

        /**
         * The three setModule overloads differ only in parameter type, so the argument's static
         * type picks the overload.
         */
        CreateTripComponent.CreateTripComponentBuilder setModule(CreateTripModule module);

        CreateTripComponent.CreateTripComponentBuilder setModule(PostCreateTripModule module);

        CreateTripComponent.CreateTripComponentBuilder setModule(SecondStepModule module);

        CreateTripComponent build();
    }
}
