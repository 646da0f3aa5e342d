/*
 * Presenter for a single promo code card. bind casts the item to ServiceItem, runs the base bind,
 * then sets the card title and shows the icon. currentItem returns the stored promoCode, which
 * onBind sets. Until onBind runs, the stored item is ServiceItem.DEFAULT.
 */
package belvario.carpool.ride.share.ui.booking;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.ErrorDetails;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.PromiseAlertConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.plate.PlateCardBasePresenter;
import belvario.carpool.ride.share.ui.plate.PlateCardPresenter;
import belvario.carpool.ride.share.util.StringUtils;

public class PromoCodePlatePresenter extends PlateCardBasePresenter {

    private final ResourceProvider stringProvider;
    /**
     * Starts as DEFAULT so that currentItem has a value before any item is bound.
     */
    private ServiceItem promoCode = ServiceItem.DEFAULT;

    public PromoCodePlatePresenter(PlateCardPresenter.PlateCardView view,
                                   Router router,
                                   PromoCodeEventFactory eventFactory,
                                   AnalyticsTracker tracker,
                                   ResourceProvider stringProvider,
                                   PromiseAlertConfig alertProvider) {
        super(view, eventFactory, tracker, router, alertProvider);
        this.stringProvider = stringProvider;
    }

    /**
     * A non-empty header is used as it stands. Otherwise the title is formatted into
     * promo_code_plate_title. For example, an empty header with title "SAVE10" gives that template
     * filled with "SAVE10".
     */
    private String buildTitle(ServiceItem promoCode) {
        return !StringUtils.isNullOrEmpty(promoCode.getHeader())
                ? promoCode.getHeader()
                : stringProvider.getString(R.string.promo_code_plate_title,
                promoCode.title());
    }

    @Override
    protected void onBind(ErrorDetails item) {
        // The cast assumes only ServiceItem instances are bound to this card.
        setPromoCode((ServiceItem)item);
    }

    public void bindPromoCode(ServiceItem promoCode) {
        // The base bind runs first, so the title and icon set below come after whatever it shows.
        super.bind(promoCode);
        getView().setTitle(buildTitle(promoCode));
        getView().setIconVisible(true);
    }

    protected ServiceItem getPromoCode() {
        return promoCode;
    }

    @Override
    protected ErrorDetails currentItem() {
        return getPromoCode();
    }

    @Override
    public void bind(ErrorDetails item) {
        bindPromoCode((ServiceItem) item);
    }

    protected void setPromoCode(ServiceItem promoCode) {
        this.promoCode = promoCode;
    }
}
