// Stand-in for the prayer-timings web server that QiblaFragment2.TimingsTask asks (not the real
// service): a small HTTP server on loopback that computes today's times for the city it is asked
// about, from the app's own res/raw/city.json, in that city's own clock time.
package timings;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import islam.compass.qibla.finddirection.Classes.LatlngModel;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers GET /v1/timingsByCity?city=&country=&method=&school=&tune= with data.timings (Fajr,
 * Dhuhr, Asr, Maghrib, Isha as "HH:mm") and data.date.hijri (day, year, month.ar). Method 3's
 * angles are used: Fajr at 18 and Isha at 17 degrees below the horizon; school 1 doubles Asr's
 * shadow length. Times and the day are in the city's own civil time: the offset from UTC of its
 * time zone (ZONES) on that day, daylight saving included.
 */
public class TimingsServer {
    private static final String[] HIJRI_MONTHS_AR = {"محرم", "صفر", "ربيع الأول", "ربيع الآخر",
            "جمادى الأولى", "جمادى الآخرة", "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة"};
    /** The time zone of each city of res/raw/city.json, by its city_ascii name. */
    private static final Map<String, String> ZONES = new HashMap<>();

    static {
        String[] pairs = {"Karachi", "Asia/Karachi", "Lahore", "Asia/Karachi", "Islamabad", "Asia/Karachi",
                "Mecca", "Asia/Riyadh", "Medina", "Asia/Riyadh", "Riyadh", "Asia/Riyadh", "Jeddah", "Asia/Riyadh",
                "Dubai", "Asia/Dubai", "Abu Dhabi", "Asia/Dubai", "Doha", "Asia/Qatar", "Kuwait City", "Asia/Kuwait",
                "Muscat", "Asia/Muscat", "Cairo", "Africa/Cairo", "Istanbul", "Europe/Istanbul",
                "Ankara", "Europe/Istanbul", "Tehran", "Asia/Tehran", "Baghdad", "Asia/Baghdad", "Amman", "Asia/Amman",
                "Casablanca", "Africa/Casablanca", "Algiers", "Africa/Algiers", "Tunis", "Africa/Tunis",
                "Lagos", "Africa/Lagos", "Nairobi", "Africa/Nairobi", "Dhaka", "Asia/Dhaka", "Delhi", "Asia/Kolkata",
                "Mumbai", "Asia/Kolkata", "Jakarta", "Asia/Jakarta", "Kuala Lumpur", "Asia/Kuala_Lumpur",
                "Singapore", "Asia/Singapore", "Beijing", "Asia/Shanghai", "Tokyo", "Asia/Tokyo", "Seoul", "Asia/Seoul",
                "Madrid", "Europe/Madrid", "Rome", "Europe/Rome", "New York", "America/New_York",
                "Toronto", "America/Toronto", "Sao Paulo", "America/Sao_Paulo", "Sydney", "Australia/Sydney"};
        for (int i = 0; i < pairs.length; i += 2) {
            ZONES.put(pairs[i], pairs[i + 1]);
        }
    }

    private final HttpServer server;
    private final LatlngModel cities;

    /** Starts on 127.0.0.1 at a free port, reading the cities from the given city.json. */
    public TimingsServer(Path cityJson) throws IOException {
        cities = new Gson().fromJson(Files.readString(cityJson), LatlngModel.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/timingsByCity", this::handle);
        server.start();
    }

    /** The base address the app's "timingsServer" setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI());
        LatlngModel.latlng city = find(query.get("city"), query.get("country"));
        int status;
        String body;
        if (city == null) {
            status = 400;
            body = "{\"code\":400,\"status\":\"Bad Request\",\"data\":\"Unable to find city.\"}";
        } else {
            status = 200;
            // Any school other than "1" counts as 0, and method and tune are never read, so every
            // request gets method 3's angles with no shift; the public timings service picks its
            // angles by method and moves each time by the minutes given in tune.
            int school = "1".equals(query.get("school")) ? 1 : 0;
            body = timingsJson(city.lat, city.lng, school, ZoneId.of(ZONES.get(city.city)));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private LatlngModel.latlng find(String name, String country) {
        if (name == null) return null;
        for (LatlngModel.latlng city : cities.list) {
            if (city.city.equalsIgnoreCase(name.trim())
                    && (country == null || country.isEmpty() || city.country.equalsIgnoreCase(country.trim()))) {
                return city;
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(URI uri) {
        Map<String, String> query = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** The JSON body for one place, for today in its time zone. */
    static String timingsJson(double lat, double lng, int school, ZoneId zone) {
        LocalDate day = LocalDate.now(zone);
        // Hours from local mean solar time to the zone's clock on that day.
        double shift = zone.getRules().getOffset(day.atTime(12, 0)).getTotalSeconds() / 3600.0 - lng / 15;
        // Sun position at local noon: declination and the equation of time, both in degrees.
        double d = day.toEpochDay() + 2440587.5 - 2451545.0 - lng / 360;
        double g = Math.toRadians(fix(357.529 + 0.98560028 * d));
        double q = fix(280.459 + 0.98564736 * d);
        double l = Math.toRadians(fix(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g)));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        double decl = Math.asin(Math.sin(e) * Math.sin(l));
        double eqt = q / 15 - fixHour(ra);
        double noon = fixHour(12 - eqt + shift);
        double phi = Math.toRadians(lat);
        double asrAltitude = Math.atan(1 / (school + 1 + Math.tan(Math.abs(phi - decl))));
        // Only these five times are sent, whereas the public service's timings also hold Sunrise,
        // Sunset, Imsak and Midnight, and its data also carries a Gregorian date and meta.
        String timings = String.format("{\"Fajr\":\"%s\",\"Dhuhr\":\"%s\",\"Asr\":\"%s\",\"Maghrib\":\"%s\",\"Isha\":\"%s\"}",
                hhmm(noon - hourAngle(-Math.toRadians(18), phi, decl)),
                hhmm(noon),
                hhmm(noon + hourAngle(asrAltitude, phi, decl)),
                hhmm(noon + hourAngle(-Math.toRadians(0.833), phi, decl)),
                hhmm(noon + hourAngle(-Math.toRadians(17), phi, decl)));
        HijrahDate hijri = HijrahDate.from(day);
        String date = String.format("{\"hijri\":{\"day\":\"%02d\",\"year\":\"%d\",\"month\":{\"number\":%d,\"ar\":\"%s\"}}}",
                hijri.get(ChronoField.DAY_OF_MONTH), hijri.get(ChronoField.YEAR), hijri.get(ChronoField.MONTH_OF_YEAR),
                HIJRI_MONTHS_AR[hijri.get(ChronoField.MONTH_OF_YEAR) - 1]);
        return "{\"code\":200,\"status\":\"OK\",\"data\":{\"timings\":" + timings + ",\"date\":" + date + "}}";
    }

    /** Hours from noon until the sun is at the given altitude (radians). */
    private static double hourAngle(double altitude, double phi, double decl) {
        double cos = (Math.sin(altitude) - Math.sin(phi) * Math.sin(decl)) / (Math.cos(phi) * Math.cos(decl));
        return Math.toDegrees(Math.acos(cos)) / 15;
    }

    private static String hhmm(double hours) {
        int minutes = (int) Math.round(fixHour(hours) * 60) % (24 * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    private static double fix(double degrees) {
        return ((degrees % 360) + 360) % 360;
    }

    private static double fixHour(double hours) {
        return ((hours % 24) + 24) % 24;
    }
}
