/*
 * Supplies the data-layer objects behind the repository interfaces in two ways: some are built
 * here with new, around an ApiServiceProvider, the application or nothing, and the rest are
 * fetched from the service locator by interface class. Meet-point storage is layered. A local
 * store is paired with an API or maps source in CachedMeetPointRepository, and the MeetPointCache
 * is joined with the DB source in CombinedMeetPointSource. The module keeps no fields, so every
 * object made with new is fresh on each call.
 */
package belvario.carpool.ride.share.injection;

import static belvario.carpool.ride.share.util.ServiceLocator.from;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.cars.CarStore;
import belvario.carpool.ride.share.data.location.RideLocationRepository;
import belvario.carpool.ride.share.places.CachedMeetPointRepository;
import belvario.carpool.ride.share.places.CombinedMeetPointSource;
import belvario.carpool.ride.share.data.meetpoint.store.cache.LocalMeetPointSource;
import belvario.carpool.ride.share.pointcache.store.MeetPointCache;
import belvario.carpool.ride.share.pointcache.source.ApiMeetPointSource;
import belvario.carpool.ride.share.pointcache.source.DbMeetPointSource;
import belvario.carpool.ride.share.pointcache.source.MapsMeetPointSource;
import belvario.carpool.ride.share.preferences.SharedPreferencesStore;
import belvario.carpool.ride.share.profile.CompositeProfileSource;
import belvario.carpool.ride.share.profile.MailRuProfileSource;
import belvario.carpool.ride.share.profile.ProfileRepositoryImpl;
import belvario.carpool.ride.share.profile.MyMailProfileSource;
import belvario.carpool.ride.share.api.question.repository.QuestionRepository;
import belvario.carpool.ride.share.trip.search.TripSearchRepository;
import belvario.carpool.ride.share.data.trip.SessionFacade;
import belvario.carpool.ride.share.repository.AccountRepository;
import belvario.carpool.ride.share.repository.ListingService;
import belvario.carpool.ride.share.repository.LocationRepository;
import belvario.carpool.ride.share.repository.MeetPointRepository;
import belvario.carpool.ride.share.repository.MeetPointStore;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.QuestionService;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.SearchRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.TripService;

public class FeatureModule {
    MeetPointCache provideShareRouteDetailMethod() {
        // Each call returns a new cache, so two consumers share one only if the same instance is
        // handed to both.
        return new MeetPointCache();
    }

    MeetPointStore provideCachedMeetPointRepository(LocalMeetPointSource localMeetPointSource, ApiMeetPointSource apiMeetPointSource) {
        // The local source goes first and the API source second; the maps variant below keeps that
        // order.
        return new CachedMeetPointRepository<>(localMeetPointSource, apiMeetPointSource);
    }

    /**
     * Its first parameter is the pointcache.store MeetPointStore, a different type from the
     * repository MeetPointStore returned here, so one store is wrapped inside another alongside
     * the maps source.
     */
    MeetPointStore provideMapsMeetPointRepository(belvario.carpool.ride.share.pointcache.store.MeetPointStore localMeetPointSource, MapsMeetPointSource mapsMeetPointSource) {
        return new CachedMeetPointRepository<>(localMeetPointSource, mapsMeetPointSource);
    }

    MeetPointRepository provideJoinedSource(MeetPointCache routeCache, DbMeetPointSource meetPointSource) {
        // The cache is taken as an argument, not built here, so whichever MeetPointCache the
        // caller supplies is the one joined with the DB source.
        return new CombinedMeetPointSource(routeCache, meetPointSource);
    }

    DbMeetPointSource provideRouteSource(ApiServiceProvider context) {
        return new DbMeetPointSource(context);
    }

    TripService provideSearchSource(ApiServiceProvider context) {
        // Interface and class names do not line up here or in provideWalletSource, where
        // ListingService is a TripSearchRepository, so go by the return types.
        return new SessionFacade(context);
    }

    LocationRepository provideLocationRepository(ApiServiceProvider context) {
        return new RideLocationRepository(context);
    }

    SettingsRepository provideShareCatalogMethod() {
        return new CarStore();
    }

    PreferenceStore provideRepository(BelvaRioApplication application) {
        return new SharedPreferencesStore(application);
    }

    TripRepository provideRideStore(BelvaRioApplication application) {
        // This and the four other locator-backed methods build nothing; the identity and lifetime
        // of what they return belong to the locator.
        return from(application).get(TripRepository.class);
    }

    ListingService provideWalletSource(ApiServiceProvider context) {
        return new TripSearchRepository(context);
    }

    SearchRepository provideUserStore(BelvaRioApplication application) {
        return from(application).get(SearchRepository.class);
    }

    RideRepository provideAccountStore(BelvaRioApplication application) {
        return from(application).get(RideRepository.class);
    }

    ReviewService provideTripStore(BelvaRioApplication application) {
        return from(application).get(ReviewService.class);
    }

    ProfileRepository provideRideStoreSource(BelvaRioApplication application) {
        return from(application).get(ProfileRepository.class);
    }

    QuestionService provideNotifier(ApiServiceProvider context) {
        return new QuestionRepository(context);
    }

    AccountRepository provideLocationSource(BelvaRioApplication application) {
        // Both profile sources go into one CompositeProfileSource, which together with the
        // application forms the ProfileRepositoryImpl returned as AccountRepository; all three
        // objects are new on each call.
        return new ProfileRepositoryImpl(application, new CompositeProfileSource(new MailRuProfileSource(application), new MyMailProfileSource(application)));
    }
}
