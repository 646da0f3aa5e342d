/*
 * CopyTripResult value holding a result action and a list of trip ids. The constructor requires
 * both to be non-null, and equals, hashCode and toString cover both.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

final class CopyTripResultValue extends CopyTripResult {
    private final CopyTripResult.ResultAction resultAction;
    private final List<Long> tripIds;

    CopyTripResultValue(CopyTripResult.ResultAction resultAction, List<Long> tripIds) {
        if (resultAction == null) {
            throw new NullPointerException("Null resultAction");
        }
        this.resultAction = resultAction;
        if (tripIds == null) {
            throw new NullPointerException("Null tripIds");
        }
        // The list is kept as passed, not copied, so the caller's list has to stay unchanged for
        // equality and hashing to stay stable.
        this.tripIds = tripIds;
    }

    @Override
    public CopyTripResult.ResultAction getResultAction() {
        return resultAction;
    }

    @Override
    public List<Long> getTripIds() {
        return tripIds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CopyTripResult compares equal when its action is equal and its id list holds the
        // same ids in the same order.
        if (o instanceof CopyTripResult) {
            CopyTripResult that = (CopyTripResult) o;
            return resultAction.equals(that.getResultAction()) && tripIds.equals(that.getTripIds());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (resultAction.hashCode() ^ 0xf4243) * 1000003 ^ tripIds.hashCode();
    }

    @Override
    public String toString() {
        return "CopyTripResult{resultAction=" + resultAction + ", tripIds=" + tripIds + "}";
    }
}
