/*
 * Profile list row for the bank card that forwards clicks and lifecycle calls to an injected
 * BankCardScreen and draws whatever ProfileCard it is given. inject must run before any other
 * call, since it fills presenter and only then attaches the listeners that use it. onResume
 * triggers loading, and both onStop and detaching from the window stop the presenter.
 */
package belvario.carpool.ride.share.ui.bankcard;

import android.content.Context;
import android.view.View;

import javax.inject.Inject;

import belvario.carpool.ride.share.di.bankcard.BankCardModule;
import belvario.carpool.ride.share.di.bankcard.BankCardViewComponent;
import belvario.carpool.ride.share.ui.profile.model.ProfileCard;
import belvario.carpool.ride.share.ui.widgets.SocialItemView;

public class BankCardItemView extends SocialItemView implements BankCardScreen.Renderer {
    @Inject
    BankCardScreen presenter;

    public BankCardItemView(Context context) {
        super(context);
    }

    private void bindListeners() {
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                presenter.onStop();
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClick();
            }
        });

        setRightIconClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRightIconClick();
            }
        });
    }

    /**
     * Builds a component around a BankCardModule holding this view and the given dialogs, then
     * injects presenter into this instance.
     */
    public void inject(BankCardViewComponent.Builder crBuilder, BankCardDialogs bankCardDialogs) {
        crBuilder.setWebView(new BankCardModule(this, bankCardDialogs))
                .build()
                .inject(this);

        bindListeners();
    }

    @Override
    public void render(ProfileCard profileCard) {
        super.render(profileCard);
        setVisibility(VISIBLE);
        showContainer();
    }

    @Override
    public void hide() {
        // GONE removes the row from layout entirely, so it takes no space while hidden.
        setVisibility(GONE);
        hideContainer();
        hideRightIcon();
    }

    public void onResume() {
        presenter.loadBankCard();
    }

    public void onStart() {
        presenter.onStart();
    }

    public void onStop() {
        presenter.onStop();
    }
}
