/*
 * Immutable holder of string resource ids for the passport edit screen, built once with a title
 * and four hint ids and handed to PassportView.showTitles; each value is a resource id to resolve
 * with getString, not text.
 */
package belvario.carpool.ride.share.ui.profile.verification.edit;

public class PassportLabels {
    private final int titleRes;
    private final int seriesHintRes;
    private final int numberHintRes;
    private final int thirdHintRes;
    private final int fourthHintRes;

    public PassportLabels(int titleRes, int seriesHintRes, int numberHintRes, int thirdHintRes, int fourthHintRes) {
        this.titleRes = titleRes;
        this.seriesHintRes = seriesHintRes;
        this.numberHintRes = numberHintRes;
        this.thirdHintRes = thirdHintRes;
        this.fourthHintRes = fourthHintRes;
    }

    public int getSeriesHintRes() {
        return seriesHintRes;
    }

    public int getNumberHintRes() {
        return numberHintRes;
    }

    public int getThirdHintRes() {
        return thirdHintRes;
    }

    public int getFourthHintRes() {
        return fourthHintRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
