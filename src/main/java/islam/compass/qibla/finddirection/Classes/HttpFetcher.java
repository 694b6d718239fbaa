/*
 * Performs a blocking HTTP GET and returns the response body as text, or null when any step fails.
 * fetchUrl opens the connection, and readStream reads the body line by line and closes the stream.
 */
package islam.compass.qibla.finddirection.Classes;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpFetcher {
    private static final String tag = "f";

    private String readStream(InputStream is) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
        StringBuilder builder = new StringBuilder();
        String line;
        try {
            // Each line gets a trailing '\n', so lines "a" and "b" come back as "a\nb\n"; readLine
            // strips the original endings, so \r\n also becomes \n.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not reading failed.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    public String fetchUrl(String urlString) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // getInputStream throws for error responses such as status 404 or 500, so those
            // requests end in the catch blocks and return null.
            InputStream is = new BufferedInputStream(conn.getInputStream());
            return readStream(is);
        } catch (MalformedURLException e) {
            Log.e(tag, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(tag, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(tag, "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e(tag, "Exception: " + e.getMessage());
        }
        return null;
    }
}
