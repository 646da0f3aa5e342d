/*
 * Drives a single bank-card row: it loads the user's card binds, turns the first bind into one of
 * four states, and renders the matching item from the item factory. Taps are handled according to
 * that state. They either start binding, which fetches a binding URL and navigates to the web-view
 * screen, or open the bind and unbind dialogs through the dialogs helper. onStart re-subscribes to
 * the helper's result streams, so dialog results reload the status or start binding, and each user
 * action is reported to the analytics tracker.
 */
package belvario.carpool.ride.share.ui.bankcard;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.BankCard;
import belvario.carpool.ride.share.domain.BankCardBind;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.CardEvents;
import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.List;

public class BankCardPresenterImpl extends BasePresenter implements BankCardScreen {

    final AnalyticsTracker analytics;

    private final ResourceProvider resources;

    private final BankCardBindInteractor interactor;

    final BankCardDialogs bankCardRepo;

    private final BankCardScreen.Renderer view;

    final Router navigator;

    final BankCardEventFactory.From from;

    /**
     * Starts as DISABLED, so taps do nothing until a load sets a real state; onBindsLoaded is the
     * only method that changes it.
     */
    private State state = State.DISABLED;

    private final BankCardItemFactory viewModelFactory;

    private final BankCardConfig messageResolver;

    final InfoDialogEventFactory infoDialogEventFactory;

    private final CardEvents cardEventFactory;

    public BankCardPresenterImpl(final BankCardScreen.Renderer screen,
                                 final BankCardBindInteractor interactor,
                                 final BankCardDialogs bankCardRepo,
                                 final ResourceProvider resources,
                                 final Router navigator,
                                 final ExceptionHandler handler,
                                 final BankCardItemFactory viewModelFactory,
                                 final BankCardConfig config,
                                 final AnalyticsTracker analytics,
                                 final CardEvents cardEventFactory,
                                 final InfoDialogEventFactory infoDialogEventFactory,
                                 final BankCardEventFactory.From from) {
        super(handler);
        this.view = screen;
        this.interactor = interactor;
        this.bankCardRepo = bankCardRepo;
        this.resources = resources;
        this.navigator = navigator;
        this.viewModelFactory = viewModelFactory;
        this.messageResolver = config;
        this.analytics = analytics;
        this.cardEventFactory = cardEventFactory;
        this.infoDialogEventFactory = infoDialogEventFactory;
        this.from = from;
        // The row stays hidden until binds load and render an item, and a DISABLED result keeps it
        // hidden.
        screen.hide();
    }

    final void onBindsLoaded(final List<BankCardBind> binds) {
        // An empty list means no card is bound, so the row offers to add one.
        if (binds.isEmpty()) {
            state = State.CAN_BIND;
            showCanBind();
            return;
        }

        // Only the first bind counts; for example, a list of [DONE with card A, PENDING] shows
        // card A and ignores the later entry.
        final BankCardBind bankCardBindAux = binds.get(0);

        // PENDING and STARTED share one waiting item, and any status other than these and DONE
        // hides the row and makes taps do nothing.
        switch (bankCardBindAux.getStatus()) {
            case PENDING:
            case STARTED: {
                state = State.PENDING;
                showPending();
                break;
            }
            case DONE: {
                state = State.SHOW_CARD;
                showCard(bankCardBindAux.getCard());
                break;
            }
            default: {
                state = State.DISABLED;
                view.hide();
                break;
            }
        }
    }

    private void subscribeCardAvailable() {
        // Only a true value from the unbind-result stream reloads the bind status through
        // rebindCards; false is ignored, and errors go to NoOpErrorHandler.
        addSubscription(bankCardRepo.getUnbindResult().subscribe(new ObservablePresenter<Boolean>(new NoOpErrorHandler()) {
            @Override
            public void onNext(final Boolean bind) {
                if (bind) {
                    reloadBindStatus();
                }
            }
        }));
    }

    private void subscribeBindSuccess() {
        // A true bind result counts as the info dialog's OK: it is tracked, and then binding
        // starts just as a CAN_BIND tap would start it.
        addSubscription(bankCardRepo.getBindResult().subscribe(new ObservablePresenter<Boolean>(new NoOpErrorHandler()) {
            @Override
            public void onNext(final Boolean bind) {
                if (bind) {
                    analytics.track(infoDialogEventFactory.okActionEvent());
                    startBinding();
                }
            }
        }));
    }

    private void subscribeUnbindSuccess() {
        // Only tracks the close event; neither the state nor the row changes.
        addSubscription(bankCardRepo.getBindCancelled().subscribe(new ObservablePresenter<Boolean>(new NoOpErrorHandler()) {
            @Override
            public void onNext(final Boolean bind) {
                if (bind) {
                    analytics.track(infoDialogEventFactory.closeAction());
                }
            }
        }));
    }

    private void showBindMessage() {
        // The dialog text is resolved from the config's resource id each time the dialog is shown.
        final String message = resources.getString(messageResolver.infoResId());
        bankCardRepo.showBindDialog(message);
    }

    private void showCardDetail() {
        bankCardRepo.showUnbindDialog();
    }

    final void startBinding() {
        // Progress is hidden both in onNext and in onErrorHook, so it is cleared whether the URL
        // request succeeds or fails.
        bankCardRepo.showProgress();
        subscribeObservable(interactor.getBindingUrl(), new ObservablePresenter<String>() {
            @Override
            public void onNext(final String url) {
                bankCardRepo.hideProgress();
                // The From value goes to the screen factory together with the URL.
                navigator.navigateTo(Screens.bankCardWebViewScreen(url, from));
            }

            @Override
            protected void onErrorHook() {
                bankCardRepo.hideProgress();
            }
        });
    }

    private void showCanBind() {
        view.render(viewModelFactory.createAddItem());
    }

    private void showPending() {
        view.render(viewModelFactory.createUnknownItem());
    }

    private void showCard(final BankCard card) {
        view.render(viewModelFactory.createCardItem(card));
    }

    @Override
    public void loadBankCard() {
        // A silent load: it shows no progress and sends errors to NoOpErrorHandler, whereas
        // reloadBindStatus shows progress and uses the default handler.
        subscribeObservable(interactor.getBankCards(), new ObservablePresenter<List<BankCardBind>>(new NoOpErrorHandler()) {
            @Override
            public void onNext(final List<BankCardBind> binds) {
                onBindsLoaded(binds);
            }
        });
    }

    @Override
    public void onRightIconClick() {
        // The right icon acts only in SHOW_CARD, where it opens the unbind dialog, and in
        // CAN_BIND, where it shows the bind info dialog; PENDING and DISABLED reach default and
        // return. Listing default first does not stop the named cases from matching.
        switch (state) {
            default: {
                return;
            }
            case SHOW_CARD: {
                analytics.track(cardEventFactory.detachCardAction());
                showCardDetail();
                break;
            }
            case CAN_BIND: {
                analytics.track(infoDialogEventFactory.viewEvent(InfoDialogEventFactory.What.BANK_CARD,
                        InfoDialogEventFactory.Whose.MY));
                showBindMessage();
                break;
            }
        }
    }

    void reloadBindStatus() {
        bankCardRepo.showProgress();
        // Uses rebindCards rather than getBankCards, but the resulting list goes through the same
        // onBindsLoaded decision.
        subscribeObservable(interactor.rebindCards(), new ObservablePresenter<List<BankCardBind>>() {
            @Override
            public void onNext(final List<BankCardBind> binds) {
                bankCardRepo.hideProgress();
                onBindsLoaded(binds);
            }

            @Override
            protected void onErrorHook() {
                bankCardRepo.hideProgress();
            }
        });
    }

    @Override
    public void onClick() {
        // A tap in CAN_BIND starts binding at once, without the info dialog, and a tap in PENDING
        // re-queries the status so that a finished bind moves the row to SHOW_CARD; other states
        // ignore the tap.
        switch (state) {
            default: {
                return;
            }
            case CAN_BIND: {
                analytics.track(cardEventFactory.attachCardAction());
                startBinding();
                break;
            }
            case PENDING: {
                loadBankCard();
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without this clear, each restart would add another set of listeners, and one dialog
        // result would reload the status or start binding more than once.
        clearSubscriptions();
        subscribeCardAvailable();
        subscribeBindSuccess();
        subscribeUnbindSuccess();
    }

    /**
     * DISABLED ignores every tap, CAN_BIND allows binding, PENDING allows a status refresh, and
     * SHOW_CARD allows unbinding from the right icon.
     */
    enum State {
        DISABLED,
        CAN_BIND,
        PENDING,
        SHOW_CARD
    }
}
