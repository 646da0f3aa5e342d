/*
 * Keeps two flags and two aspect-ratio integers behind the SeatOptions accessors, with a Builder
 * that requires all four values before build() hands them to PreferenceSet. enabled() and
 * recurring() read needCrop and needFrontCamera, and minCount() and maxCount() read the width and
 * height ratios.
 */
package belvario.carpool.ride.share.domain;

abstract class ImagePickConfig extends SeatOptions {

	ImagePickConfig (final boolean needCrop, final boolean needFrontCamera,
		final int widthAspectRatio,
		final int heightAspectRatio)
	{
		this.needCrop = needCrop;
		this.needFrontCamera = needFrontCamera;
		this.widthAspectRatio = widthAspectRatio;
		this.heightAspectRatio = heightAspectRatio;
	}

	private final boolean needCrop;

	@Override
	public boolean enabled() {
		return needCrop;
	}

	private final boolean needFrontCamera;

	@Override
	public boolean recurring() {
		return needFrontCamera;
	}

	/**
	 * No range is enforced here, so zero or negative ratios are stored as given.
	 */
	private final int widthAspectRatio;

	@Override
	public int minCount() {
		return widthAspectRatio;
	}

	private final int heightAspectRatio;

	@Override
	public int maxCount() {
		return heightAspectRatio;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Compares against any SeatOptions through its accessors, so equality depends only on the
		// four values and not on the concrete class.
		if (o instanceof SeatOptions) {
			SeatOptions that = (SeatOptions) o;
			return this.needCrop == that.enabled()
				&& this.needFrontCamera == that.recurring()
				&& this.widthAspectRatio == that.minCount()
				&& this.heightAspectRatio == that.maxCount();
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false; the two ints
		// below are XORed in unchanged.
		h ^= this.needCrop ? 1231 : 1237;
		h *= 1000003;
		h ^= this.needFrontCamera ? 1231 : 1237;
		h *= 1000003;
		h ^= this.widthAspectRatio;
		h *= 1000003;
		h ^= this.heightAspectRatio;
		return h;
	}

	@Override
	public String toString() {
		return "ImagePickConfig{"
			+ "needCrop=" + needCrop + ", "
			+ "needFrontCamera=" + needFrontCamera + ", "
			+ "widthAspectRatio=" + widthAspectRatio + ", "
			+ "heightAspectRatio=" + heightAspectRatio
			+ "}";
	}

	static final class Builder extends SeatOptions.SeatOptionsBuilder {
		/**
		 * Boxed types let build() tell an unset property (null) from one set to false or 0; the
		 * setters take primitives, so a caller can never store null.
		 */
		private Boolean needCrop;
		private Boolean needFrontCamera;
		private Integer widthAspectRatio;
		private Integer heightAspectRatio;
		Builder() {
		}
		@Override
		public SeatOptions.SeatOptionsBuilder enabled (final boolean needCrop) {
			this.needCrop = needCrop;
			return this;
		}
		@Override
		public SeatOptions.SeatOptionsBuilder recurring (final boolean needFrontCamera) {
			this.needFrontCamera = needFrontCamera;
			return this;
		}
		@Override
		public SeatOptions.SeatOptionsBuilder minCount (final int widthAspectRatio) {
			this.widthAspectRatio = widthAspectRatio;
			return this;
		}
		@Override
		public SeatOptions.SeatOptionsBuilder maxCount (final int heightAspectRatio) {
			this.heightAspectRatio = heightAspectRatio;
			return this;
		}
		@Override
		public SeatOptions build() {
			// All four properties are required: a builder given only enabled and minCount fails
			// with "Missing required properties: needFrontCamera heightAspectRatio".
			String missing = "";
			if (this.needCrop == null) {
				missing += " needCrop";
			}
			if (this.needFrontCamera == null) {
				missing += " needFrontCamera";
			}
			if (this.widthAspectRatio == null) {
				missing += " widthAspectRatio";
			}
			if (this.heightAspectRatio == null) {
				missing += " heightAspectRatio";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new PreferenceSet(
				this.needCrop,
				this.needFrontCamera,
				this.widthAspectRatio,
				this.heightAspectRatio);
		}
	}
}
