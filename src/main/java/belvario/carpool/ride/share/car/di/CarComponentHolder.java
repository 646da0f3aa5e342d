/*
 * Gives access to a builder for CarComponent, so a parent graph can create it.
 */
package belvario.carpool.ride.share.car.di;

public interface CarComponentHolder {
    CarComponent.CarComponentBuilder carBuilder();
}
