/*
 * RecyclerView adapter that shows promo code items as PromoCodeView rows. Each new row is
 * inflated, injected with the component builder and wrapped in a PromoCodeViewHolder. Binding
 * passes the row's item together with two adapter-wide flags for button visibility and button
 * enabled state. When a row's apply button fires, the holder reports the item's title to the
 * adapter's Listener. Changing either flag rebinds every row.
 */
package belvario.carpool.ride.share.ui.booking;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.booking.di.PromoCodeViewComponent;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.ui.plate.PlateAdapter;

public class PromoCodeAdapter extends PlateAdapter {

    /**
     * Builder handed to each inflated PromoCodeView through inject.
     */
    private PromoCodeViewComponent.PromoCodeViewComponentBuilder promoCodeInteractor;
    /**
     * Button flags shared by every row. The button starts hidden but enabled.
     */
    private boolean showButton;
    private boolean buttonEnabled;
    private Listener listener;

    public PromoCodeAdapter(PromoCodeViewComponent.PromoCodeViewComponentBuilder promoCodeInteractor) {
        this.promoCodeInteractor = promoCodeInteractor;
        this.buttonEnabled = true;
    }

    /**
     * The casts assume every holder came from createPromoCodeViewHolder and every item is a
     * ServiceItem.
     */
    public void bindPromoCodeHolder(PlateAdapter.ViewHolder<ServiceItem> holder, int position) {
        ((PromoCodeViewHolder)holder).bind((ServiceItem) getItemAt(position), showButton, buttonEnabled);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPromoCodeHolder((PlateAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPromoCodeViewHolder(parent, viewType);
    }

    public void setButtonVisible(boolean visible) {
        // The equality check avoids a full rebind when the value has not changed.
        if (showButton != visible) {
            showButton = visible;
            notifyDataSetChanged();
        }
    }

    public void setButtonEnabled(boolean enabled) {
        if (buttonEnabled != enabled) {
            buttonEnabled = enabled;
            notifyDataSetChanged();
        }
    }

    public PlateAdapter.ViewHolder<ServiceItem> createPromoCodeViewHolder(ViewGroup parent, int viewType) {
        PromoCodeView promoCodeView = (PromoCodeView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promo_code_adapter_item_view, parent, false);
        promoCodeView.inject(promoCodeInteractor);
        // The holder captures the listener when it is created. setListener must therefore run
        // before rows are created, or earlier holders keep the old, possibly null, listener.
        return new PromoCodeViewHolder(promoCodeView, listener);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onPromoCodeApplied(String promoCode);
    }

    static class PromoCodeViewHolder extends PlateAdapter.ViewHolder<ServiceItem> {

        private final PromoCodeView promoCodeView;
        private Listener listener;

        public PromoCodeViewHolder(PromoCodeView itemView, Listener listener) {
            super(itemView);
            promoCodeView = itemView;
            this.listener = listener;
        }

        protected void bind(final ServiceItem serviceItem, boolean buttonVisible, boolean buttonEnabled) {
            super.setData(serviceItem);
            promoCodeView.setButtonVisible(buttonVisible);
            promoCodeView.setButtonEnabled(buttonEnabled);
            promoCodeView.setListener(new PromoCodeView.PromoCodeListener() {
                @Override
                public void onPromoCodeApply() {
                    // With no listener, pressing apply does nothing.
                    if (listener != null) {
                        // The item's title is the promo code string that gets reported.
                        listener.onPromoCodeApplied(serviceItem.title());
                    }
                }
            });
        }
    }

}
