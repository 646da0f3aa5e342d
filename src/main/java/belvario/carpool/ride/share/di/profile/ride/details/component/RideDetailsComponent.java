package belvario.carpool.ride.share.di.profile.ride.details.component;

/**
 * Component of the ride details screens, handed out directly by
 * ApplicationComponent.getRideDetailsComponent(). No screen of this version injects through it
 * yet, so it declares no members.
 */
public interface RideDetailsComponent {
}
