package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.ServiceDescriptor;

import java.util.List;

import rx.Completable;
import rx.c_2;

/**
 * Service descriptors are looked up per plate context.
 */
public interface PlateRepository {
    c_2<List<ServiceDescriptor>> getServiceDescriptors(PlateContext context);

    Completable clearPlates();
}
