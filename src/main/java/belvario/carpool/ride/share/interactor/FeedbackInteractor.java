/*
 * Builds and sends a feedback request for a URL, adding the signed-in user's details when there is
 * a signed-in user. resolveUrl first asks the profile loader whether it is running. If it is, it
 * takes the last profile loaded for id 0; otherwise it uses Profile.DEFAULT. sendFeedback then
 * merges that profile into the shared request parameters and hands them to the deferred fetcher.
 * Parameter building and the fetch run on the io scheduler, and the result is delivered on the
 * Android main thread.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.network.params.RequestParameters;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.interactor.web.DefaultUrlGate;
import belvario.carpool.ride.share.interactor.web.NoOpUrlAction;
import belvario.carpool.ride.share.interactor.web.UrlAction;
import belvario.carpool.ride.share.interactor.web.UrlView;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.link.parser.DeepLinkResolver;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.Map;
import java.util.concurrent.Callable;

import rx.Single;

public class FeedbackInteractor extends DefaultUrlGate {

    private final DeferredFetcher feedbackApi;
    private final ResourceProvider resourceProvider;
    private final RequestParameters paramsProvider;
    private final ProfileLoader profileRepository;

    FeedbackInteractor(final DeepLinkResolver resolver,
                       final String allowedDomain,
                       final DeferredFetcher feedbackApi,
                       final ResourceProvider resourceProvider,
                       final RequestParameters paramsProvider,
                       final ProfileLoader profileRepository) {
        super(resolver, allowedDomain);

        this.feedbackApi = feedbackApi;
        this.resourceProvider = resourceProvider;
        this.paramsProvider = paramsProvider;
        this.profileRepository = profileRepository;
    }

    /**
     * The parameters are built inside fromCallable, so resources and the profile are read on the
     * io thread at subscription rather than when the Single is created. An exception from
     * buildParameters reaches the subscriber as an error.
     */
    private Single<String> sendFeedback(final String url, final Profile profile) {
        return Single.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                return buildParameters(profile);
            }
        }).flatMap(new rx.functions.Func1() {
            @Override
            public Object call(Object params) {
                return feedbackApi.fetch(url, (Map<String, String>) params);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Puts profile fields into the map returned by the parameters provider, each under a key read
     * from string resources. For Profile.DEFAULT the map is returned as the provider gave it.
     * Otherwise the user id is always added, while the avatar URL and full name are added only
     * when non-empty.
     */
    private Map<String, String> buildParameters(Profile profile) {
        final Map<String, String> parameters
                = paramsProvider.getParameters();

        if (profile != Profile.DEFAULT) {
            final String idText = String.valueOf(profile.getUserId());
            parameters.put(
                    resourceProvider.getString(R.string.app_feedback_user_id_param),
                    idText);

            if (!StringUtils.isNullOrEmpty(profile.getAvatarUrl())) {
                parameters.put(
                        resourceProvider.getString(R.string.app_feedback_email_param),
                        profile.getAvatarUrl());
            }

            // When both name parts are empty the result is an empty string, so the name key is
            // left out.
            final String name = fullName(profile);
            if (!StringUtils.isNullOrEmpty(name)) {
                parameters.put(
                        resourceProvider.getString(R.string.app_feedback_name_param),
                        name);
            }
        }

        return parameters;
    }

    /**
     * Joins name() and getName() with one space, skipping any part that is null or empty: "Ana"
     * and "Lee" give "Ana Lee", "" and "Lee" give "Lee", and two empty parts give "".
     */
    private String fullName(final Profile profile) {
        final StringBuilder builder = new StringBuilder();

        if (!StringUtils.isNullOrEmpty(profile.name())) {
            builder.append(profile.name());
        }

        if (!StringUtils.isNullOrEmpty(profile.getName())) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(profile.getName());
        }

        return builder.toString();
    }

    @Override
    public Single<Boolean> isOffline() {
        // Always emits true, whatever the network state.
        return Single.just(true);
    }

    @Override
    public UrlAction resolveAction(final String url) {
        // Links to the main site are sent to the help page instead.
        if (url.startsWith("https://rides.example")) {
            return new UrlAction() {
                @Override
                public boolean perform(final UrlView view) {
                    view.loadUrl("https://help.rides.example/");
                    return true;
                }
            };
        } else {
            // Any other URL gets the shared no-op action.
            return NoOpUrlAction.INSTANCE;
        }
    }

    @Override
    public Single<String> resolveUrl(final String url) {
        // isRunning decides between a loaded profile and the default one. Either way, the chosen
        // profile then flows into sendFeedback for the same url.
        return profileRepository.isRunning()
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object loggedIn) {
                        if ((Boolean) loggedIn) {
                            // last() keeps only the final profile the loader emits, so when
                            // several are emitted only the final one is used. A loader that
                            // completes without emitting makes the Single fail.
                            return profileRepository
                                    .loadProfile(0L)
                                    .last()
                                    .toSingle();
                        } else {
                            return Single.just(Profile.DEFAULT);
                        }
                    }
                })
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object profile) {
                        return sendFeedback(url, (Profile) profile);
                    }
                });
    }
}
