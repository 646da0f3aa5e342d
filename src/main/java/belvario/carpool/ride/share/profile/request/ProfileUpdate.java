/*
 * Collects editable profile values for an update request, which Gson writes under the snake_case
 * keys in the annotations, such as birth_date. Callers set only the values they change, and with
 * Gson's default settings any field left null is left out of the JSON. No field carries Expose, so
 * a Gson built to require that annotation would write none of them.
 */
package belvario.carpool.ride.share.profile.request;

import com.google.gson.annotations.SerializedName;

public class ProfileUpdate {

    @SerializedName("name")
    private String name;
    @SerializedName("surname")
    private String surname;
    @SerializedName("birth_date")
    private String birthDate;
    @SerializedName("gender")
    private String gender;
    @SerializedName("about")
    private String about;
    @SerializedName("start_driving_date")
    private String startDrivingDate;
    @SerializedName("email")
    private String email;

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setStartDrivingDate(String startDrivingDate) {
        this.startDrivingDate = startDrivingDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }
}
