/*
 * Turns a list of social sign-in providers into a SocialProviderViewModel by setting the
 * visibility flag for each listed provider on a fresh builder. A provider listed once or many
 * times ends up visible, and unlisted flags keep the builder's defaults.
 */
package belvario.carpool.ride.share.ui.auth.factory;

import belvario.carpool.ride.share.domain.SocialProvider;
import belvario.carpool.ride.share.ui.auth.model.SocialProviderViewModel;

import java.util.List;

public class AuthModelFactory {

    /**
     * Values outside the five cases leave the builder unchanged; GOOGLE is the last case, so it
     * needs no break.
     */
    private void applyProvider(SocialProviderViewModel.Builder builder, SocialProvider socialProvider) {
        switch (socialProvider) {
            case OK: {
                builder.setOkVisible(true);
                break;
            }
            case VK: {
                builder.setVkVisible(true);
                break;
            }
            case FB: {
                builder.setFbVisible(true);
                break;
            }
            case MAILRU: {
                builder.setMailRuVisible(true);
                break;
            }
            case GOOGLE: {
                builder.setGoogleVisible(true);
            }
        }
    }

    /**
     * An empty list gives the builder's defaults, and a null list or null element throws
     * NullPointerException.
     */
    public SocialProviderViewModel createModel(List<SocialProvider> providers) {

        final SocialProviderViewModel.Builder builder = SocialProviderViewModel.newBuilder();

        for (SocialProvider socialProvider : providers) {
            applyProvider(builder, socialProvider);
        }

        return builder.build();
    }
}
