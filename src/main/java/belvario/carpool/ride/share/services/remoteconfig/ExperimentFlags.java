/*
 * Declares four boolean experiment flags that an implementation answers on each call.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface ExperimentFlags {

    boolean isTutorialExperiment();

    boolean isExperimentA();

    boolean isExperimentB();

    boolean isExperimentC();
}
