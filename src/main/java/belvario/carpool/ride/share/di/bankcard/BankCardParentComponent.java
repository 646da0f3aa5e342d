/*
 * Parent graph that exposes a builder for the bank card view subcomponent.
 */
package belvario.carpool.ride.share.di.bankcard;

public interface BankCardParentComponent {

    BankCardViewComponent.Builder getViewBuilder();
}
