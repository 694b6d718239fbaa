/*
 * Gson-mapped shape of a city list: the JSON "cities" array becomes list, and each entry has an
 * ASCII city name, a country, a latitude and a longitude.
 */
package islam.compass.qibla.finddirection.Classes;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class LatlngModel {
    @SerializedName("cities")
    public ArrayList<latlng> list;

    public static class latlng {

        @SerializedName("city_ascii")
        public String city;

        @SerializedName("lat")
        public double lat;

        @SerializedName("lng")
        public double lng;

        @SerializedName("country")
        public String country;
    }

    public static String readStreamToString(InputStream stream) {
        String contents = null;
        try {
            int size = stream.available();

            // Reads a buffer sized from available() in one call and decodes it with the platform
            // default charset; an IOException leaves the result null.
            byte[] buffer = new byte[size];
            stream.read(buffer, 0, size);
            contents = new String(buffer);

        } catch (IOException e) {
        }

        return contents;
    }

}
