/*
 * Stores three strings set once at construction; the getters return them under screen-specific
 * names.
 */
package islam.compass.qibla.finddirection.Classes;

/**
 * One entry of title, subtitle and description. The duas list reads it as title, Arabic text and
 * meaning; the home screen reads it as city and country.
 */
public class LocationItem {
    private final String title;
    private final String subtitle;
    private final String description;

    public LocationItem(String title, String subtitle, String description) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getCity() {
        return title;
    }

    /**
     * getArabic and getCountry both return subtitle, and getTitle and getCity both return title;
     * description is read only through getMeaning.
     */
    public String getArabic() {
        return subtitle;
    }

    public String getCountry() {
        return subtitle;
    }

    public String getMeaning() {
        return description;
    }
}
