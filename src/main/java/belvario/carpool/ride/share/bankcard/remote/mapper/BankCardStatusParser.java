/*
 * Maps the server's payment status string to BankCardBind.Status.
 */
package belvario.carpool.ride.share.bankcard.remote.mapper;

import belvario.carpool.ride.share.domain.BankCardBind;

public class BankCardStatusParser {

    BankCardBind.Status parseStatus(String payStatus) {
        // Matching is exact and case-sensitive, so "Done" gives UNKNOWN; a null string throws
        // NullPointerException from the switch.
        switch (payStatus) {
            case "started":
                return BankCardBind.Status.STARTED;
            case "pending":
                return BankCardBind.Status.PENDING;
            case "done":
                return BankCardBind.Status.DONE;
            default:
                return BankCardBind.Status.UNKNOWN;
        }
    }
}
