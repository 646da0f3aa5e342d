/*
 * Holds a place suggestion (ids, a name, tag and component lists, a point, an optional bounding
 * box and several strings) behind the MeetPoint accessors, and assembles one with a Builder whose
 * buildUnchecked() passes all twelve values to MeetPointSuggestion. viewPort, formattedAddress,
 * icon and scope may be null; the constructor and the Builder both reject null for every other
 * field. Both lists are kept as the references passed in, with no copy made here, so later changes
 * to a caller's list show through getTags() and getPoints() and change hashCode.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

abstract class MeetPointInfo extends MeetPoint {

	MeetPointInfo (final String placeId, final String name,
		final List<String> types, final GeoPoint coordinates,
		final BoundingBox viewPort, final String vicinity,
		final List<StringPairWithList> addressComponents,
		final String formattedAddress,
		final String icon, final String scope,
		final SuggestType suggestType, final String raw)
	{
		if (placeId == null) {
			throw new NullPointerException("Null placeId");
		}
		this.placeId = placeId;
		if (name == null) {
			throw new NullPointerException("Null name");
		}
		this.name = name;
		if (types == null) {
			throw new NullPointerException("Null types");
		}
		// Stores the caller's list as it is; equality and hashing then follow List.equals and
		// List.hashCode, which depend on element order.
		this.types = types;
		if (coordinates == null) {
			throw new NullPointerException("Null coordinates");
		}
		this.coordinates = coordinates;
		this.viewPort = viewPort;
		if (vicinity == null) {
			throw new NullPointerException("Null vicinity");
		}
		this.vicinity = vicinity;
		if (addressComponents == null) {
			throw new NullPointerException("Null addressComponents");
		}
		this.addressComponents = addressComponents;
		this.formattedAddress = formattedAddress;
		this.icon = icon;
		this.scope = scope;
		if (suggestType == null) {
			throw new NullPointerException("Null suggestType");
		}
		this.suggestType = suggestType;
		if (raw == null) {
			throw new NullPointerException("Null raw");
		}
		this.raw = raw;
	}

	private final String placeId;

	/**
	 * getTitle() returns placeId, which the Builder's setTitle fills.
	 */
	@Override
	public String getTitle() {
		return placeId;
	}

	private final String name;

	@Override
	public String name() {
		return name;
	}

	private final List<String> types;

	@Override
	public List<String> getTags() {
		return types;
	}

	private final GeoPoint coordinates;

	@Override
	public GeoPoint getGeoSource() {
		return coordinates;
	}

	private final BoundingBox viewPort;

	/**
	 * getCoordinates() returns the viewport bounding box, which may be null; the point itself
	 * comes from getGeoSource().
	 */
	@Override
	public BoundingBox getCoordinates() {
		return viewPort;
	}

	private final String vicinity;

	@Override
	public String getNote() {
		// getNote() returns vicinity, which is required and so never null.
		return vicinity;
	}

	private final List<StringPairWithList> addressComponents;

	@Override
	public List<StringPairWithList> getPoints() {
		return addressComponents;
	}

	private final String formattedAddress;

	/**
	 * getSubtitle, getStreet and getHouse return formattedAddress, icon and scope, and each of
	 * them may be null.
	 */
	@Override
	public String getSubtitle() {
		return formattedAddress;
	}

	private final String icon;

	@Override
	public String getStreet() {
		return icon;
	}

	private final String scope;

	@Override
	public String getHouse() {
		return scope;
	}

	private final SuggestType suggestType;

	@Override
	public SuggestType getSuggestType() {
		return suggestType;
	}

	private final String raw;

	@Override
	public String getLandmark() {
		// getLandmark() returns raw, which, unlike the three fields above, is required.
		return raw;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Compares against any MeetPoint through its accessors; the four optional fields match
		// only when both sides are null or both are equal, and the list fields compare element by
		// element in order.
		if (o instanceof MeetPoint) {
			MeetPoint that = (MeetPoint) o;
			return this.placeId.equals(that.getTitle())
				&& this.name.equals(that.name())
				&& this.types.equals(that.getTags())
				&& this.coordinates.equals(that.getGeoSource())
				&& (this.viewPort == null ? that.getCoordinates() == null : this.viewPort.equals(that.getCoordinates()))
				&& this.vicinity.equals(that.getNote())
				&& this.addressComponents.equals(that.getPoints())
				&& (this.formattedAddress == null ? that.getSubtitle() == null : this.formattedAddress.equals(that.getSubtitle()))
				&& (this.icon == null ? that.getStreet() == null : this.icon.equals(that.getStreet()))
				&& (this.scope == null ? that.getHouse() == null : this.scope.equals(that.getHouse()))
				&& this.suggestType.equals(that.getSuggestType())
				&& this.raw.equals(that.getLandmark());
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= this.placeId.hashCode();
		h *= 1000003;
		h ^= this.name.hashCode();
		h *= 1000003;
		h ^= this.types.hashCode();
		h *= 1000003;
		h ^= this.coordinates.hashCode();
		h *= 1000003;
		// A null optional field XORs in 0, which keeps hashCode consistent with equals treating
		// two nulls as equal.
		h ^= (this.viewPort == null) ? 0 : this.viewPort.hashCode();
		h *= 1000003;
		h ^= this.vicinity.hashCode();
		h *= 1000003;
		h ^= this.addressComponents.hashCode();
		h *= 1000003;
		h ^= (this.formattedAddress == null) ? 0 : this.formattedAddress.hashCode();
		h *= 1000003;
		h ^= (this.icon == null) ? 0 : this.icon.hashCode();
		h *= 1000003;
		h ^= (this.scope == null) ? 0 : this.scope.hashCode();
		h *= 1000003;
		h ^= this.suggestType.hashCode();
		h *= 1000003;
		h ^= this.raw.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "MeetPoint{"
			+ "placeId=" + placeId + ", "
			+ "name=" + name + ", "
			+ "types=" + types + ", "
			+ "coordinates=" + coordinates + ", "
			+ "viewPort=" + viewPort + ", "
			+ "vicinity=" + vicinity + ", "
			+ "addressComponents=" + addressComponents + ", "
			+ "formattedAddress=" + formattedAddress + ", "
			+ "icon=" + icon + ", "
			+ "scope=" + scope + ", "
			+ "suggestType=" + suggestType + ", "
			+ "raw=" + raw
			+ "}";
	}

	/**
	 * Collects values before building; a field left null counts as a missing property unless it is
	 * one of the four optional ones.
	 */
	static final class Builder extends MeetPoint.Builder {
		private String placeId;
		private String name;
		private List<String> types;
		private GeoPoint coordinates;
		private BoundingBox viewPort;
		private String vicinity;
		private List<StringPairWithList> addressComponents;
		private String formattedAddress;
		private String icon;
		private String scope;
		private SuggestType suggestType;
		private String raw;
		Builder() {
		}
		@Override
		public MeetPoint.Builder setTitle(final String placeId) {
			if (placeId == null) {
				throw new NullPointerException("Null placeId");
			}
			this.placeId = placeId;
			return this;
		}
		/**
		 * setName fills the name field. setSubtitle, setStreet, setHouse and setLandmark fill
		 * formattedAddress, icon, scope and raw.
		 */
		@Override
		public MeetPoint.Builder setName(final String name) {
			if (name == null) {
				throw new NullPointerException("Null name");
			}
			this.name = name;
			return this;
		}
		@Override
		public MeetPoint.Builder setTags(final List<String> types) {
			if (types == null) {
				throw new NullPointerException("Null types");
			}
			this.types = types;
			return this;
		}
		@Override
		public MeetPoint.Builder setGeoSource(final GeoPoint coordinates) {
			if (coordinates == null) {
				throw new NullPointerException("Null coordinates");
			}
			this.coordinates = coordinates;
			return this;
		}
		@Override
		public MeetPoint.Builder setCoordinates(final BoundingBox viewPort) {
			this.viewPort = viewPort;
			return this;
		}
		@Override
		public MeetPoint.Builder setNote(final String vicinity) {
			if (vicinity == null) {
				throw new NullPointerException("Null vicinity");
			}
			this.vicinity = vicinity;
			return this;
		}
		@Override
		public MeetPoint.Builder setPoints(final List<StringPairWithList> addressComponents) {
			if (addressComponents == null) {
				throw new NullPointerException("Null addressComponents");
			}
			this.addressComponents = addressComponents;
			return this;
		}
		@Override
		public MeetPoint.Builder setSubtitle(final String formattedAddress) {
			this.formattedAddress = formattedAddress;
			return this;
		}
		@Override
		public MeetPoint.Builder setStreet(final String icon) {
			this.icon = icon;
			return this;
		}
		@Override
		public MeetPoint.Builder setHouse(final String scope) {
			this.scope = scope;
			return this;
		}
		@Override
		public MeetPoint.Builder setLandmark(final String raw) {
			if (raw == null) {
				throw new NullPointerException("Null raw");
			}
			this.raw = raw;
			return this;
		}
		@Override
		public MeetPoint.Builder setSuggestType(final SuggestType suggestType) {
			if (suggestType == null) {
				throw new NullPointerException("Null suggestType");
			}
			this.suggestType = suggestType;
			return this;
		}
		@Override
		MeetPoint buildUnchecked() {
			// Lists every missing required property in one IllegalStateException, in field order
			// rather than call order: a builder lacking only setLandmark and setSuggestType fails
			// with "Missing required properties: suggestType raw".
			String missing = "";
			if (this.placeId == null) {
				missing += " placeId";
			}
			if (this.name == null) {
				missing += " name";
			}
			if (this.types == null) {
				missing += " types";
			}
			if (this.coordinates == null) {
				missing += " coordinates";
			}
			if (this.vicinity == null) {
				missing += " vicinity";
			}
			if (this.addressComponents == null) {
				missing += " addressComponents";
			}
			if (this.suggestType == null) {
				missing += " suggestType";
			}
			if (this.raw == null) {
				missing += " raw";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new MeetPointSuggestion(
				this.placeId,
				this.name,
				this.types,
				this.coordinates,
				this.viewPort,
				this.vicinity,
				this.addressComponents,
				this.formattedAddress,
				this.icon,
				this.scope,
				this.suggestType,
				this.raw);
		}
		@Override
		public List<String> getTags() {
			// Lets code read back the tag list before building, but only once it is set; reading
			// it earlier throws IllegalStateException instead of returning null.
			if (types == null) {
				throw new IllegalStateException("Property \"types\" has not been set");
			}
			return types;
		}
		@Override
		public List<StringPairWithList> getPoints() {
			// Follows the same rule as getTags: reading addressComponents before setPoints has run
			// throws instead of returning null.
			if (addressComponents == null) {
				throw new IllegalStateException("Property \"addressComponents\" has not been set");
			}
			return addressComponents;
		}
	}
}
