/*
 * Mutable bean for one car: an id, model text, image URL, year, an int color and a selection flag.
 * There is no constructor logic, so fields stay 0, null or false until their setters run.
 */
package belvario.carpool.ride.share.ui.createtrip.model;

public class CarModel {
    private long id;
    private String model;
    private String imageUrl;
    private int year;
    private int color;
    /**
     * A plain flag with no checks, and setting it on one instance does not clear it on any other.
     */
    private boolean selected;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getColor() {
        return color;
    }

    public long getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public int getYear() {
        return year;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
