/*
 * Presenter for the profile edit screen. It reads and rewrites the profile draft held by
 * ProfileEditor and pushes results to the view. Each save or select method takes the stored draft,
 * copies it through toBuilder with one field changed and caches the copy back. Email completion
 * state is shared with EmailSuggestAdapter: setEmailSuggestions records the typed name and the
 * matching domains, and selectMailDomain later joins them for the chosen row.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.ProfileEditor;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileEditPresenterImpl extends BasePresenter
        implements ProfileEditPresenter {

    private final ProfileEditor interactor;
    final ProfileEditPresenter.ProfileEditView view;
    private final ProfileModelMapper mapper;
    private final AnalyticsTracker analytics;
    private final ProfileFactory analyticsFactory;
    /**
     * Starts as the resource domain list and is then replaced by each latest set of filtered
     * matches.
     */
    private final List<String> mailDomains;
    /**
     * Stays null until the first setEmailSuggestions, and selectMailDomain does nothing while it
     * is null.
     */
    private String emailName;

    public ProfileEditPresenterImpl(ProfileEditPresenter.ProfileEditView view,
                                    ProfileEditor interactor,
                                    ProfileModelMapper mapper,
                                    AnalyticsTracker analytics,
                                    ProfileFactory analyticsFactory,
                                    ExceptionHandler handler,
                                    ResourceProvider provider) {
        super(handler);
        this.view = view;
        this.interactor = interactor;
        this.mapper = mapper;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        List<String> domains = Arrays.asList(provider.getStringArray(R.array.mail_domains));
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, so clear
        // and addAll in setEmailSuggestions would throw UnsupportedOperationException.
        mailDomains = new ArrayList<>(domains);
    }

    @Override
    public void trackEmailClick() {
        analytics.track(analyticsFactory.fieldAction("email"));
    }

    @Override
    public void loadReviews() {
        // first() takes only the first draft emitted, and that draft's updatedAt value is shown as
        // the registration date.
        addSubscription(interactor.getDraftWithAuth()
                .first()
                .subscribe((rx.Observer) new BasePresenter.ObservablePresenter() {

                    @Override
                    public void onNext(Object model) {
                        showRegistrationDate((NewProfileData) model);
                    }

                    private void showRegistrationDate(NewProfileData profile) {
                        view.showRegistrationDate(profile.updatedAt());
                    }
                }));
    }

    @Override
    public void loadAboutLimit() {
        // Without first(), every emitted value updates the view's maximum about length.
        addSubscription(interactor.getRetryDelay()
                .subscribe((rx.Observer) new BasePresenter.ObservablePresenter() {

                    @Override
                    public void onNext(Object model) {
                        showAboutMaxLength((Integer) model);
                    }

                    private void showAboutMaxLength(Integer maxSymbols) {
                        view.setAboutMaxLength(maxSymbols);
                    }
                }));
    }

    @Override
    public void setEmailSuggestions(String email, List<String> emailDomainSuggestions) {
        emailName = email;
        mailDomains.clear();
        mailDomains.addAll(emailDomainSuggestions);
    }

    @Override
    public void selectRegistrationDate(long dateMillis) {
        NewProfileData old = interactor.getStoredDraft();
        NewProfileData updated = old.toBuilder()
                .updatedAt(dateMillis)
                .build();
        interactor.cacheDraft(updated);
        // After caching, the view's name line is refreshed from the mapped model's
        // getPhoneNumber().
        view.showName(mapper.toModel(updated)
                .getPhoneNumber());
    }


    @Override
    public void saveAbout(String about) {
        // The view shows saving before the draft changes. Surrounding whitespace is trimmed off
        // the about text before it is stored.
        view.showSaving();
        NewProfileData old = interactor.getStoredDraft();
        NewProfileData updated = old.toBuilder()
                .bio(about.trim())
                .build();
        interactor.cacheDraft(updated);
    }

    @Override
    public void saveName(String name) {
        NewProfileData old = interactor.getStoredDraft();
        NewProfileData updated = old.toBuilder()
                .email(name)
                .build();
        interactor.cacheDraft(updated);
    }

    @Override
    public void selectMailDomain(int position) {
        if (emailName != null && mailDomains.size() > position) {
            String email = String.format("%1$s@%2$s", emailName, mailDomains.get(position));
            view.setEmail(email);
        }
    }
}
