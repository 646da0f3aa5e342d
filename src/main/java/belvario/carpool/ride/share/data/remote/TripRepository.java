/*
 * Calls the booking service and turns each response into domain objects in two mapping stages.
 * checkCoupon parses a response's result into a PriceDiscount and maps that to a PriceRange.
 * getCoupons parses a result into Promotions and converts the list to ServiceItems. Only the
 * ApiServiceProvider comes from outside; the constructor builds the parsers and mappers itself.
 */
package belvario.carpool.ride.share.data.remote;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.converter.CouponConverter;
import belvario.carpool.ride.share.converter.CouponListParser;
import belvario.carpool.ride.share.converter.DiscountMapper;
import belvario.carpool.ride.share.converter.DiscountParser;
import belvario.carpool.ride.share.model.PriceDiscount;
import belvario.carpool.ride.share.model.Promotion;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.ServiceItem;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class TripRepository {

    private final ApiServiceProvider api;
    private final ResponseParser<PriceDiscount> discountParser;
    private final Mapper<PriceRange, PriceDiscount> discountMapper;
    private final Mapper<ServiceItem, Promotion> couponConverter;
    private final ResponseParser<Promotion> couponListParser;

    public TripRepository(ApiServiceProvider api) {
        this.api = api;
        this.discountParser = new DiscountParser();
        this.discountMapper = new DiscountMapper();
        this.couponConverter = new CouponConverter();
        this.couponListParser = new CouponListParser();
    }

    /**
     * Looked up on every request, so each call uses whatever booking service the provider returns
     * at that moment.
     */
    private TripApi getApi() {
        return api.getBookingService();
    }

    /**
     * toSingle makes the result fail unless the chain emits exactly one item, so a stream that
     * completes empty ends in an error.
     */
    public rx.Single<PriceRange> checkCoupon(final NewTripRequest details) {
        // Argument order must match checkCoupon: getTripId fills tripId, getPromoCode couponId,
        // getSeats n_seats, getFromLocationId from_location_id, getToLocationId to_location_id.
        return getApi().checkCoupon(details.getTripId(), details.getPromoCode(),
                details.getSeats(), details.getFromLocationId(), details.getToLocationId()).map(new Func1() {

            @Override
            public Object call(Object json) {
                // The raw Func1 casts its input, so the first stage expects an AuthResponse and
                // reads only its getResult.
                return toDiscount((AuthResponse) json);
            }

            public PriceDiscount toDiscount(AuthResponse json) {
                return discountParser.parse(json.getResult());
            }
		}).map(new Func1() {

            // The second stage turns the parsed PriceDiscount into the domain PriceRange through
            // mapOne.
            public PriceRange toPriceRange(PriceDiscount discount) {
                return discountMapper.mapOne(discount);
            }

            @Override
            public Object call(Object json) {
                return toPriceRange((PriceDiscount) json);
            }

        }).toSingle();
    }

    public Observable<List<ServiceItem>> getCoupons() {
        Observable<List<Promotion>> promotions = getApi().getCoupons()
                .map(new Func1() {
                    @Override
                    public Object call(Object json) {
                        return toPromotions((AuthResponse) json);
                    }

                    List<Promotion> toPromotions(AuthResponse json) {
                        // The parsed result's getItems supplies the list, and the next stage
                        // converts it element by element with mapList.
                        return couponListParser.parseResult(json.getResult()).getItems();
                    }
                });
        // Parsing and conversion stay in separate maps; an exception thrown in either stage ends
        // the Observable with an error.
        return promotions.map(new Func1() {
            @Override
            public Object call(Object json) {
                return toServiceItems((List<Promotion>) json);
            }

            public List<ServiceItem> toServiceItems(List<Promotion> json) {
                return couponConverter.mapList(json);
            }
        });
    }

}
