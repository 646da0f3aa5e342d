/*
 * Remote BankCardSource that calls BankCardService, obtained from ApiServiceProvider on every
 * call, and turns each AuthResponse into domain values. Binding parses the response's result
 * object as a Link and emits its URL; listing parses the "Binds" array into Payment models and
 * maps each to a BankCardBind; unbinding ignores the body and only reports completion or error.
 * The parsers and mappers are injected, so this class only wires them in order.
 */
package belvario.carpool.ride.share.bankcard.remote;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.bankcard.source.BankCardSource;
import belvario.carpool.ride.share.bankcard.remote.mapper.BankCardBindMapper;
import belvario.carpool.ride.share.bankcard.remote.mapper.BindListParser;
import belvario.carpool.ride.share.bankcard.remote.mapper.ImageParser;
import belvario.carpool.ride.share.bankcard.remote.mapper.ImageUrlMapper;
import belvario.carpool.ride.share.model.payment.Link;
import belvario.carpool.ride.share.model.payment.Payment;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.domain.BankCardBind;

import com.google.gson.JsonObject;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;

public class BankCardRemoteSource implements BankCardSource {

    private final ApiServiceProvider apiProvider;
    private final BindListParser bindListParser;
    private final BankCardBindMapper bindMapper;
    private final ImageParser imageParser;
    private final ImageUrlMapper imageUrlMapper;

    public BankCardRemoteSource(ApiServiceProvider apiProvider,
                                BindListParser bindListParser,
                                BankCardBindMapper bindMapper,
                                ImageParser imageParser,
                                ImageUrlMapper imageUrlMapper) {
        this.apiProvider = apiProvider;
        this.bindListParser = bindListParser;
        this.bindMapper = bindMapper;
        this.imageParser = imageParser;
        this.imageUrlMapper = imageUrlMapper;
    }

    /**
     * Looks the service up on each call rather than holding it, so whatever instance the provider
     * returns at that moment is used.
     */
    private BankCardService service() {
        return apiProvider.getUserService();
    }

    @Override
    public Observable<String> bindCard() {
        return service().bindCard()
                .map(new Func1<AuthResponse, String>() {
                    @Override
                    public String call(AuthResponse authResponse) {
                        return toImageUrl(authResponse);
                    }

                    // The result object is read as a Link and then reduced to its URL string.
                    String toImageUrl(AuthResponse response) {
                        JsonObject result = response.getResult();
                        Link image = imageParser.parseImage(result);
                        return imageUrlMapper.toUrl(image);
                    }
                });
    }

    @Override
    public Observable<List<BankCardBind>> loadBankCards() {
        return service().listBinds()
                .map(new Func1<AuthResponse, List<BankCardBind>>() {
                    @Override
                    public List<BankCardBind> call(AuthResponse authResponse) {
                        return toBankCards(authResponse);
                    }

                    // Only the items of the parsed ListResult are used and its paging is dropped;
                    // if the response has no "Binds" array the items are null and mapList throws
                    // NullPointerException.
                    List<BankCardBind> toBankCards(AuthResponse response) {
                        JsonObject result = response.getResult();
                        ListResult<Payment> paging = bindListParser.parseResult(result);
                        List<Payment> items = paging.getItems();
                        return bindMapper.mapList(items);
                    }
                });
    }

    @Override
    public Completable unbindCard(long bindId) {
        // toCompletable discards the response body, so only success or an error reaches the
        // caller.
        return service().removeBind(bindId).toCompletable();
    }

}
