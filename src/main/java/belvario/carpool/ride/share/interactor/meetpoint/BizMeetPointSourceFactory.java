package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.places.BusinessSearchRepository;
import belvario.carpool.ride.share.repository.MeetPointStore;
import belvario.carpool.ride.share.services.location.LocationNameLoader;

/**
 * Builds BizMeetPointSource from three providers. Each get() returns a new instance with the
 * public constructor's default schedulers.
 */
public final class BizMeetPointSourceFactory implements a.a.c {
    private final javax.a.a_2<MeetPointStore> remoteProvider;
    private final javax.a.a_2<BusinessSearchRepository> businessSearchProvider;
    private final javax.a.a_2<LocationNameLoader> locationNamesProvider;

    public BizMeetPointSourceFactory(javax.a.a_2<MeetPointStore> remoteProvider,
                                     javax.a.a_2<BusinessSearchRepository> businessSearchProvider,
                                     javax.a.a_2<LocationNameLoader> locationNamesProvider) {
        this.remoteProvider = remoteProvider;
        this.businessSearchProvider = businessSearchProvider;
        this.locationNamesProvider = locationNamesProvider;
    }

    public static BizMeetPointSourceFactory create(javax.a.a_2<MeetPointStore> remoteProvider,
                                                   javax.a.a_2<BusinessSearchRepository> businessSearchProvider,
                                                   javax.a.a_2<LocationNameLoader> locationNamesProvider) {
        return new BizMeetPointSourceFactory(remoteProvider, businessSearchProvider, locationNamesProvider);
    }

    @Override
    public BizMeetPointSource get() {
        // The location-name loader becomes the source's AddressResolver, which turns a point into
        // a place id.
        return new BizMeetPointSource(remoteProvider.get(), businessSearchProvider.get(),
                locationNamesProvider.get());
    }
}
