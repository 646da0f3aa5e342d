/*
 * Converts CardInfo models into BankCard values, keeping the number as given and turning the type
 * string into a BankCard.Type through CardTypeParser.
 */
package belvario.carpool.ride.share.bankcard.remote.mapper;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.model.payment.CardInfo;
import belvario.carpool.ride.share.domain.BankCard;

import java.util.ArrayList;
import java.util.List;

class CardMapper implements Mapper<BankCard, CardInfo> {

    private final CardTypeParser typeParser = new CardTypeParser();

    BankCard toBankCard(CardInfo entity) {
        String number = entity.getNumber();
        String type = entity.getType();
        // An unrecognised type becomes UNKNOWN rather than failing, while a null type throws from
        // the switch.
        BankCard.Type cardType = typeParser.parseType(type);
        return BankCard.create(number, cardType);
    }

    @Override
    public BankCard mapOne(CardInfo entity) {
        return toBankCard(entity);
    }

    @Override
    public List<BankCard> mapList(List<CardInfo> items) {
        // Returns a new list in input order; empty input gives an empty list.
        List<BankCard> cards = new ArrayList<>();
        for (CardInfo item : items) {
            BankCard card = toBankCard(item);
            cards.add(card);
        }
        return cards;
    }
}
