/*
 * Maps the card network string to BankCard.Type.
 */
package belvario.carpool.ride.share.bankcard.remote.mapper;

import belvario.carpool.ride.share.domain.BankCard;

class CardTypeParser {

    BankCard.Type parseType(String type) {
        // Only exact lowercase matches count: "visa" gives VISA but "VISA" gives UNKNOWN, and a
        // null argument throws NullPointerException.
        switch (type) {
            case "visa":
                return BankCard.Type.VISA;
            case "mastercard":
                return BankCard.Type.MASTERCARD;
            case "mir":
                return BankCard.Type.MIR;
            case "maestro":
                return BankCard.Type.MAESTRO;
            default:
                return BankCard.Type.UNKNOWN;
        }
    }

}
