/*
 * Turns Payment models into BankCardBind domain objects: the id is copied, the status string is
 * mapped to an enum by BankCardStatusParser, and card details, when present, go through
 * CardMapper.
 */
package belvario.carpool.ride.share.bankcard.remote.mapper;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.model.payment.CardInfo;
import belvario.carpool.ride.share.model.payment.Payment;
import belvario.carpool.ride.share.domain.BankCard;
import belvario.carpool.ride.share.domain.BankCardBind;

import java.util.ArrayList;
import java.util.List;

public class BankCardBindMapper implements Mapper<BankCardBind, Payment> {

    private final CardMapper cardMapper = new CardMapper();
    private final BankCardStatusParser statusParser = new BankCardStatusParser();

    public BankCardBind toBankCardBind(Payment entity) {
        BankCardBind.Builder builder = BankCardBind.newBuilder()
                .setId(entity.getId())
                .setStatus(statusParser.parseStatus(entity.getStatus()));
        // A bind without card info is built with no card set, so its card is whatever the builder
        // holds by default.
        CardInfo info = entity.getCreditCard();
        if (info != null) {
            BankCard card = cardMapper.toBankCard(info);
            builder.setCard(card);
        }
        return builder.build();
    }

    @Override
    public BankCardBind mapOne(Payment entity) {
        return toBankCardBind(entity);
    }

    @Override
    public List<BankCardBind> mapList(List<Payment> items) {
        // Keeps input order; a null status in any item throws from the status switch and stops the
        // whole list.
        List<BankCardBind> binds = new ArrayList<>();
        for (Payment item : items) {
            BankCardBind bind = toBankCardBind(item);
            binds.add(bind);
        }
        return binds;
    }
}
