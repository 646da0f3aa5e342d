/*
 * Maps API vehicle and reference objects to domain values. The nested BrandMapper and ModelMapper
 * turn a Reference's id and name into a SortKey or SortOrder. The outer mapper builds
 * RideSearchParams from a VehicleProfile. The Mapper methods take raw Object and List and cast
 * them, so an element of another type fails with ClassCastException during mapping.
 */
package belvario.carpool.ride.share.cars.api.mapper;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.vehicle.profile.Documents;
import belvario.carpool.ride.share.vehicle.profile.VehicleProfile;
import belvario.carpool.ride.share.vehicle.profile.VehicleProfile.Reference;
import belvario.carpool.ride.share.mapper.response.DocumentStatusMapper;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.domain.StatusPair;
import belvario.carpool.ride.share.util.ColorConverter;

import java.util.ArrayList;
import java.util.List;

public class CarMapper implements Mapper {
    private final DocumentStatusMapper documentStatusMapper = new DocumentStatusMapper();

    public static class ModelMapper implements Mapper {
        @Override
        public Object mapOne(Object model) {
            return toSortOrder((Reference) model);
        }

        public SortOrder toSortOrder(Reference model) {
            return SortOrder.of(model.getId(), model.getName());
        }

        @Override
        public List mapList(List brands) {
            List<SortOrder> now = new ArrayList();
            for (Reference brand : (List<Reference>) brands) {
                now.add(toSortOrder(brand));
            }
            return now;
        }
    }

    public static class BrandMapper implements Mapper {
        public SortKey toSortKey(Reference brand) {
            return SortKey.of(brand.getId(), brand.getName());
        }

        @Override
        public Object mapOne(Object item) {
            return toSortKey((Reference) item);
        }

        @Override
        public List mapList(List brands) {
            List<SortKey> now = new ArrayList();
            for (Reference brand : (List<Reference>) brands) {
                now.add(toSortKey(brand));
            }
            return now;
        }
    }

    /**
     * Fields land in differently named builder slots: car id into maxResults, parsed color into
     * offset, year into limit, verified into enabled and hasPassengers into active. CarStore later
     * keys entries by maxResults.
     */
    public RideSearchParams toSearchParams(VehicleProfile profile) {
        // A missing brand or model becomes SortKey.UNKNOWN or SortOrder.UNKNOWN in the builder
        // instead of null.
        SortKey key = profile.getBrand() == null ? null : new BrandMapper().toSortKey(profile.getBrand());
        SortOrder order = profile.getModel() == null ? null : new ModelMapper().toSortOrder(profile.getModel());
        RideSearchParams.RideSearchParamsBuilder builder = RideSearchParams.builder().sortKey(key == null ? SortKey.UNKNOWN : key).sortOrder(order == null ? SortOrder.UNKNOWN : order).maxResults(profile.getCarId()).offset(ColorConverter.parseColor(profile.getColor())).limit(profile.getYear()).enabled(profile.isVerified()).active(profile.isHasPassengers());
        // Label and status filter are set only when avatars or documents exist; otherwise the
        // builder keeps its own values.
        if (profile.getAvatars() != null) {
            builder.label(LocalizedText.of(profile.getAvatars().getOriginalUrl(), profile.getAvatars().getResized150Url()));
        }
        Documents documents = profile.getDocuments();
        if (documents != null) {
            // The pair holds the registration status first, then the passport status.
            builder.statusFilter(StatusPair.of(this.documentStatusMapper.toDocumentStatus(documents.getRegistration()), this.documentStatusMapper.toDocumentStatus(documents.getPassport())));
        }
        return builder.build();
    }

    @Override
    public Object mapOne(Object item) {
        return toSearchParams((VehicleProfile) item);
    }

    @Override
    public List mapList(List drivers) {
        List<RideSearchParams> now = new ArrayList();
        // One RideSearchParams per profile, in input order.
        for (VehicleProfile driver : (List<VehicleProfile>) drivers) {
            now.add(toSearchParams(driver));
        }
        return now;
    }
}
