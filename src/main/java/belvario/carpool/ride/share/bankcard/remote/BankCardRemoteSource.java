package belvario.carpool.ride.share.bankcard.remote;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.bankcard.source.BankCardSource;
import belvario.carpool.ride.share.bankcard.remote.mapper.BankCardBindMapper;
import belvario.carpool.ride.share.bankcard.remote.mapper.BindListParser;
import belvario.carpool.ride.share.bankcard.remote.mapper.ImageParser;
import belvario.carpool.ride.share.bankcard.remote.mapper.ImageUrlMapper;
import belvario.carpool.ride.share.model.payment.Link;
import belvario.carpool.ride.share.model.payment.Payment;
import belvario.carpool.ride.share.api2.ApiServiceProvider;
import belvario.carpool.ride.share.api2.AuthResponse;
import belvario.carpool.ride.share.domain.BankCardBind;

import com.google.gson.m;

import java.util.List;

import rx.a_2;
import rx.c_2;
import rx.functions.d;

/**
 * Calls the card endpoints and turns each AuthResponse result into domain values.
 */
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
     * Asks the provider on every call rather than keeping one service instance.
     */
    private BankCardService service() {
        return apiProvider.getUserService();
    }

    @Override
    public c_2<String> bindCard() {
        // The bind call answers with a Link; only its URL is passed on.
        return service().bindCard()
                .j(new d<AuthResponse, String>() {
                    @Override
                    public String av(AuthResponse authResponse) {
                        return toImageUrl(authResponse);
                    }

                    String toImageUrl(AuthResponse response) {
                        m result = response.getResult();
                        Link image = imageParser.parseImage(result);
                        return imageUrlMapper.toUrl(image);
                    }
                });
    }

    @Override
    public c_2<List<BankCardBind>> loadBankCards() {
        return service().listBinds()
                .j(new d<AuthResponse, List<BankCardBind>>() {
                    @Override
                    public List<BankCardBind> av(AuthResponse authResponse) {
                        return toBankCards(authResponse);
                    }

                    // Paging from the parsed list is dropped; if the response has no "Binds"
                    // array, the items are null and mapList throws.
                    List<BankCardBind> toBankCards(AuthResponse response) {
                        m result = response.getResult();
                        ListResult<Payment> paging = bindListParser.parseResult(result);
                        List<Payment> items = paging.getItems();
                        return bindMapper.mapList(items);
                    }
                });
    }

    @Override
    public a_2 unbindCard(long bindId) {
        return service().removeBind(bindId).bAw();
    }

}
