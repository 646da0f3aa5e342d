/*
 * Converts Banner objects from the server into ServiceDescriptor cards. toCard copies each
 * non-null banner field into a descriptor builder field, passing the deep link through the
 * injected resolver first. mapOne and mapList both go through toCard.
 */
package belvario.carpool.ride.share.banner.mapping;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.banner.model.Banner;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.link.parser.DeepLinkResolver;

import java.util.ArrayList;
import java.util.List;

public class BannerMapper implements Mapper<ServiceDescriptor, Banner> {

    private final DeepLinkResolver imageResolver;

    public BannerMapper(DeepLinkResolver imageResolver) {
        this.imageResolver = imageResolver;
    }

    /**
     * The banner id is always set as the version. Every other setter runs only when its source is
     * non-null, so absent fields keep the builder's defaults. The pairs are fixed: title goes to
     * name, description to title, button text to code, resolved deep link to category, info URL to
     * description and background image URL to label.
     */
    public ServiceDescriptor toCard(Banner banner) {
        ServiceDescriptor.Builder cardBuilder = ServiceDescriptor.newBuilder()
                .setVersion(banner.getId());
        if (banner.getTitle() != null) {
            cardBuilder.setName(banner.getTitle());
        }
        if (banner.getDescription() != null) {
            cardBuilder.setTitle(banner.getDescription());
        }
        if (banner.getButtonText() != null) {
            cardBuilder.setCode(banner.getButtonText());
        }
        if (banner.getDeepLink() != null) {
            cardBuilder.setCategory(imageResolver.resolveString(banner.getDeepLink()));
        }
        if (banner.getInfoUrl() != null) {
            cardBuilder.setDescription(banner.getInfoUrl());
        }
        if (banner.getBackgroundImageUrl() != null) {
            cardBuilder.setLabel(banner.getBackgroundImageUrl());
        }

        // Both null checks are needed, so a banner with no payload, or a payload with no
        // analytics, leaves extras unset instead of throwing.
        if (banner.getPayload() != null && banner.getPayload().getAnalytics() != null) {
            cardBuilder.setExtras(banner.getPayload().getAnalytics());
        }

        return cardBuilder.build();
    }

    @Override
    public ServiceDescriptor mapOne(Banner source) {
        return toCard(source);
    }

    @Override
    public List<ServiceDescriptor> mapList(List<Banner> source) {
        List<ServiceDescriptor> cards = new ArrayList<>();
        // A null list yields an empty list rather than null, and each card keeps its banner's
        // position.
        if (source != null) {
            for (Banner banner : source) {
                cards.add(toCard(banner));
            }
        }
        return cards;
    }
}
