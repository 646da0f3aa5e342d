/*
 * Boots the app process: onCreate builds one OkHttpClient, builds the dependency component around
 * it, lets the component inject the package-private fields, then runs a fixed sequence that starts
 * analytics and tracking SDKs, the image pipeline and a notification channel, and fills a
 * ServiceLocator with repositories, interactors and helpers. The component and the locator are the
 * shared state that getAppComponent, get and getLocator hand out to the rest of the app. The order
 * matters: initAnalytics, startAnalytics and the attribution listener read the injected fields,
 * and registerInteractors passes the locator to objects created after the repositories are already
 * in it.
 */
package belvario.carpool.ride.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.data.cache.DataCache;
import belvario.carpool.ride.share.data.cache.MemoryDataCache;
import belvario.carpool.ride.share.pointcache.store.MeetPointStore;
import belvario.carpool.ride.share.review.repository.ReviewRepositoryImpl;
import belvario.carpool.ride.share.cars.CarServiceImpl;

import belvario.carpool.ride.share.session.SessionRepository;
import belvario.carpool.ride.share.data.trip.TripDataRepository;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ActivityComponent;
import belvario.carpool.ride.share.injection.AppModule;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.injection.ProvidersModule;
import belvario.carpool.ride.share.interactor.push.NotificationRegistrationFactory;
import belvario.carpool.ride.share.interactor.profile.ProfileLoaderLocator;
import belvario.carpool.ride.share.interactor.review.ReviewListInteractorProvider;
import belvario.carpool.ride.share.interactor.ride.RideModule;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.ScreenStore;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.SearchRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.analytics.AnalyticsEventSink;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UtmRequestTagger;
import belvario.carpool.ride.share.services.analytics.factories.DeeplinkFactory;
import belvario.carpool.ride.share.services.deeplink.ReferrerHolder;
import belvario.carpool.ride.share.services.events.EventStream;
import belvario.carpool.ride.share.services.events.PublishEventStream;
import belvario.carpool.ride.share.services.images.FileImageStore;
import belvario.carpool.ride.share.services.images.HttpImageDownloader;
import belvario.carpool.ride.share.services.images.ImageStore;
import belvario.carpool.ride.share.services.images.ThumbnailTransformer;
import belvario.carpool.ride.share.services.remoteconfig.HostConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.resource.AndroidResourceProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.util.DrawableCache;
import belvario.carpool.ride.share.util.LocatorProvider;
import belvario.carpool.ride.share.util.ServiceLocator;
import belvario.carpool.ride.share.util.StringUtils;

import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.common.internal.Supplier;
import com.flurry.android.FlurryAgent;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;
import com.vk.sdk.VKSdk;

import io.fabric.sdk.android.c;

import java.io.File;
import java.util.HashSet;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class BelvaRioApplication extends MultiDexApplication implements Provider, LocatorProvider {

	/**
	 * These fields are read by initAnalytics, startAnalytics and the attribution listener, so they
	 * must be set before onCreate reaches those steps.
	 */
	UtmRequestTagger analyticsInitializer;
	AnalyticsTracker analyticsTracker;
	c fabricKit;
	RemoteConfig remoteConfigProvider;

	/**
	 * Stays null until onCreate runs, so getAppComponent and get return null before then.
	 */
	private ApplicationComponent appComponent;
	/**
	 * Created with the instance, so getLocator never returns null, but the locator holds nothing
	 * until the onCreate registrations run.
	 */
	private final ServiceLocator serviceLocator = new ServiceLocator();

	/**
	 * The component receives the application through AppModule and the shared OkHttpClient through
	 * ProvidersModule.
	 */
	private ApplicationComponent createAppComponent(OkHttpClient httpClient) {

		return ActivityComponent.builder()
				.appModule(new AppModule(this))
				.providersModule(new ProvidersModule(httpClient))
				.build();
	}

	/**
	 * The tracker host is overridden only when the feature config supplies a non-empty host.
	 * initDeferredDeepLink runs before initTracker, so the attribution listener is in place when
	 * the tracker starts.
	 */
	private void initMyTracker(HostConfig hostConfig) {
		MyTracker.createTracker(getString(R.string.api_key_my_tracker), this);
		MyTracker.getTrackerParams().setDefaultVendorAppPackage();
		String host = hostConfig.getHost();
		if (!StringUtils.isNullOrEmpty(host)) {
			MyTracker.getTrackerParams().setTrackerHost(host);
		}

		initDeferredDeepLink();
		MyTracker.initTracker();
		MyTracker.setDebugMode(false);
	}

	private void initImagePipeline(OkHttpClient httpClient) {
		HashSet<com.facebook.imagepipeline.i.b> requestListeners = new HashSet<>();
		com.facebook.cache.disk.DiskCacheConfig diskCacheConfig = com.facebook.cache.disk.DiskCacheConfig.aQ(this).fF(10 * 1024 * 1024).aWW();
		// an eighth of the maximum heap size
		final int MAX_HEAP_CACHE_SIZE = Math.min((int) (Runtime.getRuntime().maxMemory() / 8), Integer.MAX_VALUE);

		// memory cache limits
		final com.facebook.imagepipeline.d.s memoryCacheParams =
				new com.facebook.imagepipeline.d.s(
						MAX_HEAP_CACHE_SIZE,
						10000,
						MAX_HEAP_CACHE_SIZE / 10,
						10000,
						MAX_HEAP_CACHE_SIZE);

		// The memory limits above are maxMemory/8 clamped to int range: a 256 MiB heap gives
		// 33,554,432 bytes, and the third value is a tenth of that. The pipeline is built on the
		// same OkHttpClient as the rest of the app.
		com.facebook.drawee.a.a.b.a(this, com.facebook.imagepipeline.b.a.a_2.a(this, httpClient)
				.g(requestListeners)
				.c(diskCacheConfig)
				.hE(true)
				.c(new Supplier<com.facebook.imagepipeline.d.s>() {
					@Override
					public com.facebook.imagepipeline.d.s get() {
						// The same object is returned on every call, so the limits stay fixed
						// after startup.
						return memoryCacheParams;
					}
				})
				.bbl());
	}

	/**
	 * Image downloads go through the shared client; this runs near the end of onCreate, after the
	 * repositories and interactors are registered.
	 */
	private void initServices(OkHttpClient client) {
		serviceLocator.register(ImageStore.class, new FileImageStore(this, new ThumbnailTransformer(this), new HttpImageDownloader(client)));
	}

	/**
	 * If getCacheDir returns null, the client is built without an HTTP cache; otherwise responses
	 * are cached in an "HttpCache" subdirectory capped at 2,097,152 bytes.
	 */
	private OkHttpClient createHttpClient() {
		OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
		File baseDir = getCacheDir();
		if (baseDir != null) {
			final File cacheDir = new File(baseDir, "HttpCache");
			httpClientBuilder.cache(new Cache(cacheDir, 2 * 1024 * 1024));
		}
		return httpClientBuilder.build();
	}

	/**
	 * Starts the SDKs first, then adds six sinks to the component's event sink, refreshes remote
	 * config and publishes RemoteConfig and AnalyticsTracker into the locator; the campaign sink
	 * is added only after MyTracker has started.
	 */
	private void initAnalytics() {
		AnalyticsEventSink eventSink = appComponent.getAnalyticsEvents();
		initFacebook();
		initFlurry();
		initAppsFlyer();

		eventSink.add(appComponent.getAnalyticsTracker());
		eventSink.add(appComponent.getAnalyticsConfig());
		eventSink.add(appComponent.getAnalyticsScreen());
		eventSink.add(appComponent.getAnalyticsUser());
		eventSink.add(appComponent.getAnalyticsEvent());
		eventSink.add(appComponent.getAnalyticsSession());

		appComponent.getRemoteConfig().update();

		// The locator gets the injected field, not the object returned by
		// appComponent.getRemoteConfig().
		serviceLocator.register(RemoteConfig.class, remoteConfigProvider);

		initMyTracker(remoteConfigProvider.getFeatureConfig());
		eventSink.add(appComponent.getAnalyticsCampaign());

		serviceLocator.register(AnalyticsTracker.class, analyticsTracker);
	}

	private void initFacebook() {
		com.facebook.FacebookSdk.ht(false);
		com.facebook.FacebookSdk.a(LoggingBehavior.APP_EVENTS);
		com.facebook.FacebookSdk.a(LoggingBehavior.DEVELOPER_ERRORS);
		com.facebook.FacebookSdk.a(LoggingBehavior.GRAPH_API_DEBUG_WARNING);
		com.facebook.FacebookSdk.a(LoggingBehavior.REQUESTS);
		AppEventsLogger.b(this);
	}

	private void initAppsFlyer() {
		// The key comes from string resources, so each build can carry its own key.
		String AF_DEV_KEY = getString(R.string.api_key_appsflyer);
		com.appsflyer.AppsFlyerLib.aQP().a(this, AF_DEV_KEY);
		com.appsflyer.AppsFlyerLib.aQP().hh(false);
	}

	private void initFlurry() {
		String apiKey = getString(R.string.api_key_flurry);
		new FlurryAgent.Builder()
				.withLogEnabled(false)
				.build(this, apiKey);
	}

	/**
	 * Attribution callbacks are delivered on a dedicated HandlerThread, not the main thread.
	 * startTime is captured here when the listener is set up and passed to the deeplinkReceived
	 * event.
	 */
	private void initDeferredDeepLink() {
		final DeeplinkFactory deeplinkFactory = new DeeplinkFactory(getString(R.string.my_tracker));
		final long startTime = System.currentTimeMillis();
		HandlerThread myHandlerThread = new HandlerThread("DeferredLinkThread");
		myHandlerThread.start();
		Handler myTrackerHandler = new Handler(myHandlerThread.getLooper());
		MyTracker.setAttributionListener(
				new MyTracker.AttributionListener() {
					@Override
					public void onReceiveAttribution(MyTrackerAttribution attribution) {
						// The referrer is published before hasReferrer is read, so the tracked
						// event reflects this attribution.
						ReferrerHolder deeplinkStore = appComponent.getServiceA();
						deeplinkStore.publishReferrer(attribution.deeplink);
						Log.d("DeferredDeepLink", attribution.deeplink);
						analyticsTracker.track(deeplinkFactory.deeplinkReceived(deeplinkStore.hasReferrer(), startTime));
					}

				},
				myTrackerHandler);
	}

	/**
	 * The EventStream is registered on every API level; the channel is created only on API 26 and
	 * above, where NotificationChannel exists.
	 */
	private void registerNotificationServices() {
		serviceLocator.register(EventStream.class, new PublishEventStream());
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			createNotificationChannel();
		}
	}

	/**
	 * The lint suppression relies on the SDK_INT check in registerNotificationServices.
	 */
	@SuppressLint("NewApi")
	private void createNotificationChannel() {
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		String channelId = getString(R.string.notification_channel_id);
		String channelName = getString(R.string.notification_channel_name);

		// The channel ID and name come from resources; the channel has high importance, green
		// lights and vibration.
		NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
		notificationChannel.enableLights(true);
		notificationChannel.setLightColor(Color.GREEN);
		notificationChannel.enableVibration(true);

		// If getSystemService returns null, the channel is not created.
		if (notificationManager != null) {
			notificationManager.createNotificationChannel(notificationChannel);
		}
	}

	private void initHockeyApp() {
		net.hockeyapp.android.b_2.ck(this);
	}

	/**
	 * Registers the component's ApiServiceProvider in the locator; registerRepositories fetches
	 * the same provider from the component again.
	 */
	private void registerSessionRepository() {
		serviceLocator.register(ApiServiceProvider.class, appComponent.getConfigHelper());
	}

	/**
	 * All the network repositories share one ApiServiceProvider, and the review and session ones
	 * also share one ResourceProvider. registerHandlers runs at the end to add the ScreenStore and
	 * the Router.
	 */
	private void registerRepositories() {
		ApiServiceProvider apiServiceProvider = appComponent.getConfigHelper();
		ResourceProvider resourceProvider = appComponent.getSettingsStore();
		MeetPointStore meetPointStore = appComponent.getAuthTokenStore();
		serviceLocator.register(TripRepository.class, new TripDataRepository(apiServiceProvider, meetPointStore));
		serviceLocator.register(ProfileRepository.class, new SessionRepository(apiServiceProvider, resourceProvider));
		serviceLocator.register(ReviewService.class, new ReviewRepositoryImpl(apiServiceProvider, resourceProvider));
		serviceLocator.register(SearchRepository.class, new CarServiceImpl(apiServiceProvider));
		// This SessionRepository is the accounts one, named in full to keep it apart from the
		// imported session SessionRepository.
		serviceLocator.register(RideRepository.class, new belvario.carpool.ride.share.accounts.SessionRepository(appComponent.getSessionManager()));
		serviceLocator.register(DataCache.class, new MemoryDataCache());
		serviceLocator.register(ResourceProvider.class, new AndroidResourceProvider(this));

		registerHandlers();
	}

	/**
	 * Each factory receives the locator itself; onCreate calls this after registerRepositories.
	 */
	private void registerInteractors() {
		serviceLocator.register(ReviewListInteractorProvider.class, new ReviewListInteractorProvider(serviceLocator));
		serviceLocator.register(RideModule.class, new RideModule(serviceLocator));
		serviceLocator.register(ProfileLoaderLocator.class, new ProfileLoaderLocator(serviceLocator));
		serviceLocator.register(belvario.carpool.ride.share.api.push.PushTokenSource.class, new belvario.carpool.ride.share.api.push.FirebasePushTokenSource());
		serviceLocator.register(NotificationRegistrationFactory.class, new NotificationRegistrationFactory(serviceLocator));
	}

	/**
	 * Runs near the end of onCreate, after every locator registration.
	 */
	private void startAnalytics() {
		analyticsInitializer.subscribe();
	}

	/**
	 * The user-properties observer receives process-wide lifecycle events, not events from a
	 * single activity.
	 */
	private void registerLifecycleObservers() {
		ProcessLifecycleOwner.get().getLifecycle().addObserver(appComponent.getUserProperties());
	}

	private void registerServiceFactory() {
		serviceLocator.register(DrawableCache.class, new DrawableCache());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// This one client is shared by the component, the image pipeline and the ImageStore.
		OkHttpClient httpClient = createHttpClient();
		appComponent = createAppComponent(httpClient);
		// Must come before initAnalytics, which reads fields filled by this call.
		appComponent.inject(this);

		android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		initAnalytics();
		initImagePipeline(httpClient);
		registerNotificationServices();
		registerSessionRepository();
		registerRepositories();
		registerInteractors();
		registerServiceFactory();
		initHockeyApp();
		VKSdk.bA(this);
		ru.pelraro.auth.sdk.b.initialize(this);
		initServices(httpClient);
		// Pairs MyTracker start and stop calls with every activity's start and stop.
		registerActivityLifecycleCallbacks(new ActivityTracker());
		ru.pelraro.libverify.api.b.cG(this);

		startAnalytics();
		registerLifecycleObservers();
	}

	/**
	 * Only the start and stop callbacks do work; each one makes a library call and forwards the
	 * activity to MyTracker.
	 */
	private final class ActivityTracker implements ActivityLifecycleCallbacks {

		@Override
		public void onActivityCreated(Activity activity, Bundle bundle) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
			com.google.firebase.remoteconfig.FirebaseRemoteConfig.biI().biJ();

			MyTracker.onStartActivity(activity);
		}

		@Override
		public void onActivityResumed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
			com.facebook.drawee.a.a.b.aYc().baO();

			MyTracker.onStopActivity(activity);
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}

	}

	/**
	 * Public and called from registerRepositories; every call builds a new Router and a new
	 * ScreenStore.
	 */
	public void registerHandlers() {
		Router router = new Router();
		serviceLocator.register(ScreenStore.class, new ScreenStore());
		serviceLocator.register(Router.class, router);
	}

	/**
	 * Always returns the same locator instance.
	 */
	@Override
	public ServiceLocator getLocator() {
		return serviceLocator;
	}

	public ApplicationComponent getAppComponent() {
		return appComponent;
	}

	/**
	 * Returns the component as a plain Object for Provider callers; it is null before onCreate.
	 */
	@Override
	public Object get() {
		return getAppComponent();
	}
}
