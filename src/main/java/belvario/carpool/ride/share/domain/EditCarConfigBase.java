/*
 * Holds eight immutable boolean flags behind the RideFlags accessors. A nested builder produces
 * them and refuses to do so until every flag is set. Each accessor returns one stored field, for
 * example allowSmoking returns canEditAvatar and active returns hasPassengers. equals, hashCode
 * and toString work over the same eight fields. The builder keeps values in boxed fields, checks
 * them in build and passes them to FeatureFlags in declared field order.
 */
package belvario.carpool.ride.share.domain;

abstract class EditCarConfigBase extends RideFlags {

  private final boolean canEditAvatar;
  private final boolean canEditBrand;
  private final boolean canEditModel;
  private final boolean canEditColor;
  private final boolean canEditYear;
  private final boolean editingIsLimited;
  private final boolean hasPassengers;
  private final boolean hasDifferentCar;

  EditCarConfigBase(boolean canEditAvatar, boolean canEditBrand, boolean canEditModel,
      boolean canEditColor, boolean canEditYear, boolean editingIsLimited, boolean hasPassengers,
      boolean hasDifferentCar) {
    this.canEditAvatar = canEditAvatar;
    this.canEditBrand = canEditBrand;
    this.canEditModel = canEditModel;
    this.canEditColor = canEditColor;
    this.canEditYear = canEditYear;
    this.editingIsLimited = editingIsLimited;
    this.hasPassengers = hasPassengers;
    this.hasDifferentCar = hasDifferentCar;
  }

  @Override public boolean allowSmoking() {
    return canEditAvatar;
  }

  @Override public boolean allowPets() {
    return canEditBrand;
  }

  @Override public boolean allowFood() {
    return canEditModel;
  }

  @Override public boolean allowMusic() {
    return canEditColor;
  }

  @Override public boolean allowChildren() {
    return canEditYear;
  }

  @Override public boolean allowLuggage() {
    return editingIsLimited;
  }

  @Override public boolean allowAnimals() {
    return hasDifferentCar;
  }

  /**
   * Compares with any RideFlags, not only this class, by reading the other object's accessors.
   * Each stored field is matched against the accessor that returns it here, so objects whose eight
   * accessor results agree are equal.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RideFlags) {
      RideFlags that = (RideFlags) o;
      return (this.canEditAvatar == that.allowSmoking())
          && (this.canEditBrand == that.allowPets())
          && (this.canEditModel == that.allowFood())
          && (this.canEditColor == that.allowMusic())
          && (this.canEditYear == that.allowChildren())
          && (this.editingIsLimited == that.allowLuggage())
          && (this.hasPassengers == that.active())
          && (this.hasDifferentCar == that.allowAnimals());
    }
    return false;
  }

  /**
   * Folds the flags in field order: multiply the running value by 1000003, then XOR 1231 for true
   * or 1237 for false, the values Boolean.hashCode uses. The int product wraps silently on
   * overflow. Order matters, so swapping two unequal flags changes the result, and the same eight
   * fields feed equals.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= canEditAvatar ? 1231 : 1237;
    h *= 1000003;
    h ^= canEditBrand ? 1231 : 1237;
    h *= 1000003;
    h ^= canEditModel ? 1231 : 1237;
    h *= 1000003;
    h ^= canEditColor ? 1231 : 1237;
    h *= 1000003;
    h ^= canEditYear ? 1231 : 1237;
    h *= 1000003;
    h ^= editingIsLimited ? 1231 : 1237;
    h *= 1000003;
    h ^= hasPassengers ? 1231 : 1237;
    h *= 1000003;
    h ^= hasDifferentCar ? 1231 : 1237;
    return h;
  }

  @Override public boolean active() {
    return hasPassengers;
  }

  /**
   * Labels each value with its field name rather than the accessor that returns it, so the value
   * of allowSmoking() appears as canEditAvatar.
   */
  @Override public String toString() {
    return "EditCarConfig{"
        + "canEditAvatar=" + canEditAvatar + ", "
        + "canEditBrand=" + canEditBrand + ", "
        + "canEditModel=" + canEditModel + ", "
        + "canEditColor=" + canEditColor + ", "
        + "canEditYear=" + canEditYear + ", "
        + "editingIsLimited=" + editingIsLimited + ", "
        + "hasPassengers=" + hasPassengers + ", "
        + "hasDifferentCar=" + hasDifferentCar
        + "}";
  }

  /**
   * Boxed Boolean fields start as null, which marks a flag as not yet set. Each setter stores into
   * the field its matching accessor reads, so allowSmoking(true) later makes allowSmoking() return
   * true. Setters return this for chaining, and calling one again overwrites the earlier value.
   */
  static final class Builder extends RideFlags.RideFlagsBuilder {
    private Boolean canEditAvatar;
    private Boolean canEditBrand;
    private Boolean canEditModel;
    private Boolean canEditColor;
    private Boolean canEditYear;
    private Boolean editingIsLimited;
    private Boolean hasPassengers;
    private Boolean hasDifferentCar;

    @Override public RideFlags.RideFlagsBuilder allowSmoking(boolean value) {
      this.canEditAvatar = value;
      return this;
    }

    @Override public RideFlags.RideFlagsBuilder allowPets(boolean value) {
      this.canEditBrand = value;
      return this;
    }

    @Override public RideFlags.RideFlagsBuilder allowFood(boolean value) {
      this.canEditModel = value;
      return this;
    }

    @Override public RideFlags.RideFlagsBuilder allowMusic(boolean value) {
      this.canEditColor = value;
      return this;
    }

    @Override public RideFlags.RideFlagsBuilder allowChildren(boolean value) {
      this.canEditYear = value;
      return this;
    }

    @Override public RideFlags.RideFlagsBuilder allowLuggage(boolean value) {
      this.editingIsLimited = value;
      return this;
    }

    @Override public RideFlags.RideFlagsBuilder allowAnimals(boolean value) {
      this.hasDifferentCar = value;
      return this;
    }

    @Override public RideFlags.RideFlagsBuilder active(boolean value) {
      this.hasPassengers = value;
      return this;
    }

    /**
     * Collects the name of every unset flag before failing, so one exception reports all of them.
     * With only canEditYear and hasPassengers unset, the message is "Missing required properties:
     * canEditYear hasPassengers". Each name carries a leading space, which supplies the gap after
     * the colon.
     */
    @Override public RideFlags build() {
      String missing = "";
      if (this.canEditAvatar == null) {
        missing += " canEditAvatar";
      }
      if (this.canEditBrand == null) {
        missing += " canEditBrand";
      }
      if (this.canEditModel == null) {
        missing += " canEditModel";
      }
      if (this.canEditColor == null) {
        missing += " canEditColor";
      }
      if (this.canEditYear == null) {
        missing += " canEditYear";
      }
      if (this.editingIsLimited == null) {
        missing += " editingIsLimited";
      }
      if (this.hasPassengers == null) {
        missing += " hasPassengers";
      }
      if (this.hasDifferentCar == null) {
        missing += " hasDifferentCar";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing here cannot throw, because the checks above ensured no field is null, and the
      // arguments follow the declared field order.
      return new FeatureFlags(
          this.canEditAvatar,
          this.canEditBrand,
          this.canEditModel,
          this.canEditColor,
          this.canEditYear,
          this.editingIsLimited,
          this.hasPassengers,
          this.hasDifferentCar);
    }
  }

}
