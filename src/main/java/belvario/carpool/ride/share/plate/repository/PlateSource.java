package belvario.carpool.ride.share.plate.repository;

import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.ServiceDescriptor;

import java.util.List;

import rx.Single;

/**
 * Represents any object that wants to fetch plates asynchronously.
 */
public interface PlateSource
{
    /**
     * @param context contextual hints that may be used to influence the fetching operation
     * @return An observable emitting plates as they are available
     */
    Single<List<ServiceDescriptor>> fetchPlates(PlateContext context);
}
