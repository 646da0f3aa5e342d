package belvario.carpool.ride.share.di.profile.ride.flow.component;

/**
 * Component of the ride flow screens, handed out directly by
 * ApplicationComponent.getRideFlowComponent(). No screen of this version injects through it yet,
 * so it declares no members.
 */
public interface RideFlowComponent {
}
