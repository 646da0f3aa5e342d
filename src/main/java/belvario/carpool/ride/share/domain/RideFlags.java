/*
 * Immutable, Parcelable set of eight ride preference flags built through the concrete
 * EditCarConfigBase builder.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RideFlags implements Parcelable {

   /**
    * Presets all eight flags to false, so builder().build() yields a ride with nothing allowed and
    * active false, and a caller sets only the flags that differ.
    */
   public static RideFlagsBuilder builder() {
      return new EditCarConfigBase.Builder()
            .allowAnimals(false)
            .allowSmoking(false)
            .allowPets(false)
            .allowFood(false)
            .allowMusic(false)
            .allowChildren(false)
            .allowLuggage(false)
            .active(false);
   }

   /**
    * Accessors return the values fixed at build(). This class declares no toBuilder(), so changing
    * a flag means filling a fresh builder with every wanted value.
    */
   public abstract boolean allowSmoking();

   public abstract boolean allowPets();

   public abstract boolean allowFood();

   public abstract boolean allowMusic();

   public abstract boolean allowChildren();

   public abstract boolean allowLuggage();

   public abstract boolean allowAnimals();

   public abstract boolean active();

   @AutoValue.Builder
   public static abstract class RideFlagsBuilder {

      public abstract RideFlagsBuilder allowSmoking(boolean allowSmoking);

      public abstract RideFlagsBuilder allowPets(boolean allowPets);

      public abstract RideFlagsBuilder allowFood(boolean allowFood);

      public abstract RideFlagsBuilder allowMusic(boolean allowMusic);

      public abstract RideFlagsBuilder allowChildren(boolean allowChildren);

      public abstract RideFlagsBuilder allowLuggage(boolean allowLuggage);

      public abstract RideFlagsBuilder allowAnimals(boolean allowAnimals);


      public abstract RideFlagsBuilder active(boolean active);


      public abstract RideFlags build();
   }
}
