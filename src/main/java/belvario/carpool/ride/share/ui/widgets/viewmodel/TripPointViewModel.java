package belvario.carpool.ride.share.ui.widgets.viewmodel;

import android.os.Parcelable;

import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.Duration;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.Profile.Role;

import com.google.auto.value.AutoValue;

/**
 * Представление точки пути
 */
@AutoValue
public abstract class TripPointViewModel implements Parcelable {

    /**
     * Билдер
     *
     * @return билдер
     */
    public static Builder builder() {
        // Presets date 0, endpoint false, role PASSENGER and status UNABLE, so callers need to set
        // only location and needMeetPointAction. Setting a preset again overwrites it.
        return new TripPointViewModelData.Builder()
                .setDate(0L)
                .setEndpoint(false)
                .setRole(Role.PASSENGER)
                .setMeetPointAppealStatus(AppealStatus.UNABLE);
    }

    /**
     * Получить местоположение
     *
     * @return местоположение
     */
    public abstract Location getLocation();

    /**
     * Является это конечной точкой
     *
     * @return да|нет
     */
    public abstract boolean isEndpoint();

    /**
     * Получить дату
     *
     * @return дата
     */
    public abstract long getDate();

    /**
     * Получит роль
     *
     * @return роль
     */
    public abstract Role getRole();

    /**
     * Получить расстояние от текущей точки
     *
     * @return длительность
     */
    public abstract Duration getDistanceFrom();

    /**
     * Получить цену от текущей точки
     *
     * @return цена
     */
    public abstract Price getPriceFrom();

    /**
     * Получить точку рандеву
     *
     * @return точка рандеву
     */
    public abstract MeetPoint getMeetPoint();

    /**
     * Получить статус апелляции для точки рандеву
     *
     * @return статус апелляции
     */
    public abstract AppealStatus getMeetPointAppealStatus();

    /**
     * нужно ли выполнить действие с время рандеву
     *
     * @return true - нужно обратить внимание; false - не нужно
     */
    public abstract boolean isNeedMeetPointAction();

    /**
     * Класс билдера
     */
    public abstract static class Builder {

        /**
         * The setters for location, role and meetPointAppealStatus reject null at once. The
         * setters for distanceFrom, priceFrom and meetPoint accept null.
         */
        public abstract Builder setLocation(Location location);

        public abstract TripPointViewModel build();

        public abstract Builder setDistanceFrom(Duration distanceFrom);

        public abstract Builder setDate(long date);

        public abstract Builder setEndpoint(boolean endpoint);

        public abstract Builder setNeedMeetPointAction(boolean needMeetPointAction);

        public abstract Builder setRole(Role role);

        public abstract Builder setMeetPointAppealStatus(AppealStatus meetPointAppealStatus);

        public abstract Builder setPriceFrom(Price priceFrom);

        public abstract Builder setMeetPoint(MeetPoint meetPoint);
    }
}
