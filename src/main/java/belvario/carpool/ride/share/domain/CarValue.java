/*
 * Immutable value holding nine ride-search properties, exposed through the RideSearchParams
 * accessors, with value-based equals and hashCode. The constructor rejects a null brand or model,
 * while avatar and documents may be null. equals accepts any RideSearchParams and compares it
 * through its accessors. The nested Builder collects properties in boxed fields, checks that every
 * required one was set, and then constructs a RideDetails.
 */
package belvario.carpool.ride.share.domain;

abstract class CarValue extends RideSearchParams {
    private final long id;
    private final SortKey brand;
    private final SortOrder model;
    private final int year;
    private final LocalizedText avatar;
    private final int color;
    private final boolean verified;
    private final StatusPair documents;
    /**
     * Has no accessor of its own name; active() returns it, and equals compares it against the
     * other object's active().
     */
    private final boolean hasPassengers;


  /**
   * brand and model are checked here because equals and hashCode call methods on them without null
   * guards; a null for either throws NullPointerException at construction.
   */
  CarValue( long id, SortKey brand, SortOrder model, int year, LocalizedText avatar,
  int color, boolean verified, StatusPair documents, boolean hasPassengers ) {
    this.id = id;
    if ( brand == null ) {
      throw new NullPointerException( "Null brand" );
    }
    this.brand = brand;
    if ( model == null ) {
      throw new NullPointerException( "Null model" );
    }
    this.model = model;
    this.year = year;
    this.avatar = avatar;
    this.color = color;
    this.verified = verified;
    this.documents = documents;
    this.hasPassengers = hasPassengers;
  }


  @Override public long maxResults() {
    return id;
  }


  @Override public SortKey sortKey() {
    return brand;
  }


  @Override public SortOrder sortOrder() {
    return model;
  }


  @Override public int limit() {
    return year;
  }


  @Override public LocalizedText label() {
    return avatar;
  }


  @Override public int offset() {
    return color;
  }


  @Override public boolean enabled() {
    return verified;
  }


  @Override public StatusPair statusFilter() {
    return documents;
  }


  @Override public String toString() {
    return "Car{"
    + "id=" + id + ", "
    + "brand=" + brand + ", "
    + "model=" + model + ", "
    + "year=" + year + ", "
    + "avatar=" + avatar + ", "
    + "color=" + color + ", "
    + "verified=" + verified + ", "
    + "documents=" + documents + ", "
    + "hasPassengers=" + hasPassengers
    + "}";
  }


  /**
   * Matches any RideSearchParams by reading the other side's accessors. Only avatar and documents
   * need null-to-null handling, because the constructor keeps brand and model non-null.
   */
  @Override public boolean equals( Object o ) {
    if ( o == this ) {
      return true;
    }
    if ( o instanceof RideSearchParams ) {
      RideSearchParams that = (RideSearchParams) o;
      return ( this.id == that.maxResults() )
      && ( this.brand.equals( that.sortKey() ) )
      && ( this.model.equals( that.sortOrder() ) )
      && ( this.year == that.limit() )
      && ( ( this.avatar == null ) ? ( that.label() == null ) : this.avatar.equals( that.label() ) )
      && ( this.color == that.offset() )
      && ( this.verified == that.enabled() )
      && ( ( this.documents == null ) ? ( that.statusFilter() == null ) : this.documents.equals( that.statusFilter() ) )
      && ( this.hasPassengers == that.active() );
    }
    return false;
  }


  /**
   * Each step multiplies the running hash by 1000003 and XORs in one property, in declaration
   * order. The long id is folded to an int: for id 0x100000002, (id >>> 32) ^ id is 0x100000003,
   * whose low 32 bits give 3. Booleans add 1231 or 1237, and null references add 0.
   */
  @Override public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ( ( id >>> 32 ) ^ id );
    h$ *= 1000003;
    h$ ^= brand.hashCode();
    h$ *= 1000003;
    h$ ^= model.hashCode();
    h$ *= 1000003;
    h$ ^= year;
    h$ *= 1000003;
    h$ ^= ( avatar == null ) ? 0 : avatar.hashCode();
    h$ *= 1000003;
    h$ ^= color;
    h$ *= 1000003;
    h$ ^= verified ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= ( documents == null ) ? 0 : documents.hashCode();
    h$ *= 1000003;
    h$ ^= hasPassengers ? 1231 : 1237;
    return h$;
  }


  /**
   * Seeds a new Builder with every property of this instance, so a caller can change a few and
   * build a modified copy.
   */
  @Override public RideSearchParamsBuilder toBuilder() {
    return new Builder( this );
  }


  @Override public boolean active() {
    return this.hasPassengers;
  }


  /**
   * Boxed fields let null mean "not yet set"; the no-argument constructor starts with every
   * property unset.
   */
  static final class Builder extends RideSearchParamsBuilder {
    private Long id;
    private SortKey brand;
    private SortOrder model;
    private Integer year;
    private LocalizedText avatar;
    private Integer color;
    private Boolean verified;
    private StatusPair documents;
    private Boolean hasPassengers;


    Builder() {
    }


    /**
     * Primitive values are autoboxed here, so a builder copied from a source already has every
     * required property and can build without further calls.
     */
    private Builder( RideSearchParams source ) {
      this.id = source.maxResults();
      this.brand = source.sortKey();
      this.model = source.sortOrder();
      this.year = source.limit();
      this.avatar = source.label();
      this.color = source.offset();
      this.verified = source.enabled();
      this.documents = source.statusFilter();
      this.hasPassengers = source.active();
    }


    @Override public RideSearchParamsBuilder maxResults( long id ) {
      this.id = id;
      return this;
    }


    /**
     * Rejects null the way the constructor does, so the error appears at the setter instead of
     * later.
     */
    @Override public RideSearchParamsBuilder sortKey( SortKey brand ) {
      if ( brand == null ) {
        throw new NullPointerException( "Null brand" );
      }
      this.brand = brand;
      return this;
    }


    @Override public RideSearchParamsBuilder sortOrder( SortOrder model ) {
      if ( model == null ) {
        throw new NullPointerException( "Null model" );
      }
      this.model = model;
      return this;
    }


    @Override public RideSearchParamsBuilder limit( int year ) {
      this.year = year;
      return this;
    }


    @Override public RideSearchParamsBuilder label( LocalizedText avatar ) {
      this.avatar = avatar;
      return this;
    }


    @Override public RideSearchParamsBuilder offset( int color ) {
      this.color = color;
      return this;
    }


    @Override public RideSearchParamsBuilder enabled( boolean verified ) {
      this.verified = verified;
      return this;
    }


    @Override public RideSearchParamsBuilder statusFilter( StatusPair documents ) {
      this.documents = documents;
      return this;
    }


    @Override public RideSearchParamsBuilder active( boolean hasPassengers ) {
      this.hasPassengers = hasPassengers;
      return this;
    }


    /**
     * Appends the name of each unset required property and throws if any are found. For a builder
     * given only id and brand, the message is "Missing required properties: model year color
     * verified hasPassengers". avatar and documents are optional and stay null. The check runs
     * before the boxed fields are unboxed for the constructor.
     */
    @Override public RideSearchParams build() {
      String missing = "";
      if ( this.id == null ) {
        missing += " id";
      }
      if ( this.brand == null ) {
        missing += " brand";
      }
      if ( this.model == null ) {
        missing += " model";
      }
      if ( this.year == null ) {
        missing += " year";
      }
      if ( this.color == null ) {
        missing += " color";
      }
      if ( this.verified == null ) {
        missing += " verified";
      }
      if ( this.hasPassengers == null ) {
        missing += " hasPassengers";
      }
      if ( !missing.isEmpty( ) ) {
        throw new IllegalStateException( "Missing required properties:" + missing );
      }
      return new RideDetails( this.id, this.brand, this.model, this.year,
      this.avatar, this.color, this.verified, this.documents, this.hasPassengers );
    }
  }}
