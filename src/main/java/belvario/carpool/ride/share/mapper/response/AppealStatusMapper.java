/*
 * Maps an appeal status string to AppealStatus: "added" and "able" match exactly, while "unable",
 * null and any other string all give UNABLE.
 */
package belvario.carpool.ride.share.mapper.response;

import belvario.carpool.ride.share.domain.AppealStatus;

class AppealStatusMapper {
    public AppealStatus toAppealStatus(String status) {
        if ("added".equals(status)) {
            return AppealStatus.ADDED;
        } else if ("able".equals(status)) {
            return AppealStatus.ABLE;
        } else if ("unable".equals(status)) {
            return AppealStatus.UNABLE;
        }
        return AppealStatus.UNABLE;
    }
}
