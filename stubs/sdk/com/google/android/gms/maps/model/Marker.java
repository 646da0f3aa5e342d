// Stand-in for Google Maps (no Play services or map tiles here): a marker on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    /** Told when a marker is removed, so the map drops and redraws it. */
    public interface Owner {
        void onMarkerRemoved(Marker marker);
    }

    private final Owner owner;
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private Object tag;

    public Marker(MarkerOptions options, Owner owner) {
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        owner.onMarkerRemoved(this);
    }
}
