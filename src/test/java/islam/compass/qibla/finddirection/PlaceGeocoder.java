/*
 * Replaces Geocoder.getFromLocation under Robolectric: each call reads the bundled city.json
 * through Gson and answers with one English-locale Address for the closest city, carrying its
 * name, country and coordinates.
 */
package islam.compass.qibla.finddirection;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import islam.compass.qibla.finddirection.Classes.LatlngModel;

/**
 * The device's geocoder for the tests and the start command: answers a reverse lookup with the
 * bundled city nearest to the place asked about.
 */
@Implements(Geocoder.class)
public class PlaceGeocoder {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        LatlngModel cities = new Gson().fromJson(Files.readString(Paths.get("src/main/res/raw/city.json")), LatlngModel.class);
        // The scan starts from the first city, so an empty list throws here. Closeness is the
        // plain distance between latitude and longitude degree pairs, and on a tie the earlier
        // city stays because the comparison is strict.
        LatlngModel.latlng nearest = cities.list.get(0);
        for (LatlngModel.latlng city : cities.list) {
            if (Math.hypot(city.lat - latitude, city.lng - longitude) < Math.hypot(nearest.lat - latitude, nearest.lng - longitude)) {
                nearest = city;
            }
        }
        Address address = new Address(Locale.ENGLISH);
        address.setLocality(nearest.city);
        address.setCountryName(nearest.country);
        address.setLatitude(nearest.lat);
        address.setLongitude(nearest.lng);
        return Collections.singletonList(address);
    }
}
