/*
 * Bundles, for each supported document kind, the configuration of every step in the verification
 * flow: availability dialog texts, intro texts, edit-form labels, scan settings and the tag sent
 * with the document. Each constant builds its five parts once, and plain getters hand them out.
 * Choosing one constant therefore fixes the wording and scan behaviour of the whole flow.
 */
package belvario.carpool.ride.share.ui.profile.verification;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.profile.verification.available.AvailableConfig;
import belvario.carpool.ride.share.ui.profile.verification.send.DocumentTag;
import belvario.carpool.ride.share.ui.profile.verification.edit.PassportLabels;
import belvario.carpool.ride.share.ui.profile.verification.intro.IntroConfig;
import belvario.carpool.ride.share.ui.profile.verification.scan.ScanStepConfig;

public enum DocumentVerifyConfig {

    /**
     * The passport constant passes true with a 0 resource as the first two ScanStepConfig
     * arguments. LICENCE passes false with a camera hint string, and each document uses its own
     * three scan strings.
     */
    PASSPORT(new AvailableConfig(R.string.available_passport_title, R.string.available_passport_msg,
                    R.string.available_passport_btn),
            new IntroConfig(R.string.passport_confirmation, R.string.in_passport,
                    R.string.passport_data),
            new PassportLabels(R.string.passport_confirmation, R.string.passport_series,
                    R.string.passport_number, R.string.passport_data, R.string.passport_assertion_failed_text),
            new ScanStepConfig(true, 0, "rus.passport.*",
                    "passport", "full_document"),
            new DocumentTag("passport")),

    /**
     * LICENCE also uses PassportLabels for its edit step, filled with licence string resources, so
     * both documents share one label type.
     */
    LICENCE(new AvailableConfig(R.string.available_licence_title, R.string.available_licence_msg,
                    R.string.available_licence_btn),
            new IntroConfig(R.string.licence_confirmation, R.string.in_licence,
                    R.string.licence_data),
            new PassportLabels(R.string.licence_confirmation, R.string.licence_series,
                    R.string.licence_number, R.string.licence_data, R.string.licence_assertion_failed_text),
            new ScanStepConfig(false, R.string.put_camera_on_licence, "rus.drvlic.*",
                    "drivelicrus", "rus.drvlic"),
            new DocumentTag("driver_licence"));

    private final AvailableConfig availableConfig;
    private final IntroConfig introConfig;
    /**
     * Named editConfig but typed PassportLabels. getEditConfig returns it for either constant.
     */
    private final PassportLabels editConfig;
    private final ScanStepConfig scanConfig;
    private final DocumentTag sendConfig;

    /**
     * Stores the five parts without checks. Both constants pass a non-null value for each one.
     */
    DocumentVerifyConfig(AvailableConfig availableConfig, IntroConfig introConfig,
                         PassportLabels editConfig, ScanStepConfig scanConfig,
                         DocumentTag sendConfig) {
        this.availableConfig = availableConfig;
        this.introConfig = introConfig;
        this.editConfig = editConfig;
        this.scanConfig = scanConfig;
        this.sendConfig = sendConfig;
    }

    public AvailableConfig getAvailableConfig() {
        return availableConfig;
    }

    public IntroConfig getIntroConfig() {
        return introConfig;
    }

    public PassportLabels getEditConfig() {
        return editConfig;
    }

    public ScanStepConfig getScanConfig() {
        return scanConfig;
    }

    public DocumentTag getSendConfig() {
        return sendConfig;
    }
}
