/*
 * Hands out an ExperimentFlags instance; implementations decide where flag state is kept.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface ExperimentFlagsProvider {
    ExperimentFlags getExperimentFlags();
}
