/*
 * Stores a place record (an id, three strings, a GeoPoint, an int, two flags and a MapProvider)
 * behind the Location accessors, and assembles one through a nested Builder whose build() passes
 * the values to PlaceInfo. The constructor rejects a null name, region, country, coordinates or
 * mapProvider, so every reference field is non-null after construction and equals and hashCode use
 * them without null checks. The Builder requires all nine properties, the primitives included,
 * before it builds.
 */
package belvario.carpool.ride.share.domain;

abstract class LocationInfo extends Location {

	LocationInfo (final long id, final String name,
		final String region, final String country,
		final GeoPoint coordinates, final int distance,
		final boolean isCurrent, final boolean isImportant,
		final MapProvider mapProvider)
	{
		this.id = id;
		if (name == null) {
			throw new NullPointerException("Null name");
		}
		this.name = name;
		if (region == null) {
			throw new NullPointerException("Null region");
		}
		this.region = region;
		if (country == null) {
			throw new NullPointerException("Null country");
		}
		this.country = country;
		if (coordinates == null) {
			throw new NullPointerException("Null coordinates");
		}
		this.coordinates = coordinates;
		this.distance = distance;
		this.isCurrent = isCurrent;
		this.isImportant = isImportant;
		if (mapProvider == null) {
			throw new NullPointerException("Null mapProvider");
		}
		this.mapProvider = mapProvider;
	}

	private final long id;

	@Override
	public long getId() {
		return id;
	}

	private final String name;

	@Override
	public String name() {
		return name;
	}

	private final String region;

	/**
	 * getAddress() returns the region field and getCity() below returns the country field.
	 */
	@Override
	public String getAddress() {
		return region;
	}

	private final String country;

	@Override
	public String getCity() {
		return country;
	}

	private final GeoPoint coordinates;

	@Override
	public GeoPoint getGeoSource() {
		return coordinates;
	}

	private final int distance;

	/**
	 * getZoom() returns distance; no range is checked, so any int, negative included, passes
	 * through.
	 */
	@Override
	public int getZoom() {
		return distance;
	}

	private final boolean isCurrent;

	/**
	 * isPrimary() reads isCurrent and isVerified() below reads isImportant.
	 */
	@Override
	public boolean isPrimary() {
		return isCurrent;
	}

	private final boolean isImportant;

	@Override
	public boolean isVerified() {
		return isImportant;
	}

	private final MapProvider mapProvider;

	@Override
	public MapProvider getMapProvider() {
		return mapProvider;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Accepts any Location and compares all nine values through its accessors; no null guards
		// are needed because the constructor refused nulls.
		if (o instanceof Location) {
			Location that = (Location) o;
			return this.id == that.getId()
				&& this.name.equals(that.name())
				&& this.region.equals(that.getAddress())
				&& this.country.equals(that.getCity())
				&& this.coordinates.equals(that.getGeoSource())
				&& this.distance == that.getZoom()
				&& this.isCurrent == that.isPrimary()
				&& this.isImportant == that.isVerified()
				&& this.mapProvider.equals(that.getMapProvider());
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		// Folds the 64-bit id into 32 bits by XORing its high and low halves, as Long.hashCode
		// does; for example id 4294967297 (2^32 + 1) has high half 1 and low half 1, so it folds
		// to 0.
		h ^= (int) ((this.id >>> 32) ^ this.id);
		h *= 1000003;
		h ^= this.name.hashCode();
		h *= 1000003;
		h ^= this.region.hashCode();
		h *= 1000003;
		h ^= this.country.hashCode();
		h *= 1000003;
		h ^= this.coordinates.hashCode();
		h *= 1000003;
		h ^= this.distance;
		h *= 1000003;
		h ^= this.isCurrent ? 1231 : 1237;
		h *= 1000003;
		h ^= this.isImportant ? 1231 : 1237;
		h *= 1000003;
		h ^= this.mapProvider.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "Location{"
			+ "id=" + id + ", "
			+ "name=" + name + ", "
			+ "region=" + region + ", "
			+ "country=" + country + ", "
			+ "coordinates=" + coordinates + ", "
			+ "distance=" + distance + ", "
			+ "isCurrent=" + isCurrent + ", "
			+ "isImportant=" + isImportant + ", "
			+ "mapProvider=" + mapProvider
			+ "}";
	}

	static final class Builder extends Location.Builder {
		/**
		 * Boxed fields stay null until their setter runs, which lets build() detect properties
		 * that were never set, even the primitive id, distance and two flags.
		 */
		private Long id;
		private String name;
		private String region;
		private String country;
		private GeoPoint coordinates;
		private Integer distance;
		private Boolean isCurrent;
		private Boolean isImportant;
		private MapProvider mapProvider;
		Builder() {
		}
		@Override
		public Location.Builder setId(final long id) {
			this.id = id;
			return this;
		}
		@Override
		public Location.Builder setAddress(final String name) {
			if (name == null) {
				throw new NullPointerException("Null name");
			}
			this.name = name;
			return this;
		}
		@Override
		public Location.Builder setCity(final String region) {
			if (region == null) {
				throw new NullPointerException("Null region");
			}
			this.region = region;
			return this;
		}
		@Override
		public Location.Builder setName(final String country) {
			if (country == null) {
				throw new NullPointerException("Null country");
			}
			this.country = country;
			return this;
		}
		@Override
		public Location.Builder setGeoSource(final GeoPoint coordinates) {
			// Reference setters throw NullPointerException at once, so build() only reports
			// references that were never supplied.
			if (coordinates == null) {
				throw new NullPointerException("Null coordinates");
			}
			this.coordinates = coordinates;
			return this;
		}
		@Override
		public Location.Builder setZoom(final int distance) {
			this.distance = distance;
			return this;
		}
		@Override
		public Location.Builder setPrimary(final boolean isCurrent) {
			this.isCurrent = isCurrent;
			return this;
		}
		@Override
		public Location.Builder setVerified(final boolean isImportant) {
			this.isImportant = isImportant;
			return this;
		}
		@Override
		public Location.Builder setMapProvider(final MapProvider mapProvider) {
			if (mapProvider == null) {
				throw new NullPointerException("Null mapProvider");
			}
			this.mapProvider = mapProvider;
			return this;
		}
		@Override
		public Location build() {
			// Checks all nine properties, so id, distance and both flags must be set explicitly; a
			// builder given everything except setZoom fails with "Missing required properties:
			// distance".
			String missing = "";
			if (this.id == null) {
				missing += " id";
			}
			if (this.name == null) {
				missing += " name";
			}
			if (this.region == null) {
				missing += " region";
			}
			if (this.country == null) {
				missing += " country";
			}
			if (this.coordinates == null) {
				missing += " coordinates";
			}
			if (this.distance == null) {
				missing += " distance";
			}
			if (this.isCurrent == null) {
				missing += " isCurrent";
			}
			if (this.isImportant == null) {
				missing += " isImportant";
			}
			if (this.mapProvider == null) {
				missing += " mapProvider";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new PlaceInfo(
				this.id,
				this.name,
				this.region,
				this.country,
				this.coordinates,
				this.distance,
				this.isCurrent,
				this.isImportant,
				this.mapProvider);
		}
	}
}
