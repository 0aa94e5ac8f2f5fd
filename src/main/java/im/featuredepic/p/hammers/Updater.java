/*
 * Compares a remote version list against the version in this plugin's description. The list is
 * read as a JSON array, and the name field of its last entry is taken as the latest version.
 * readJsonFromUrl fetches and parses the list, getLatest returns that name, and isNewUpdate turns
 * both version strings into comparable numbers and classifies a newer one by its suffix. Network,
 * parse and format failures are all printed and reported as null.
 */
package im.featuredepic.p.hammers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

public class Updater {

    //Spigot Resource
    final static String VERSION_URL = System.getProperty("phammers.versionUrl", "https://api.spiget.org/v2/resources/43426/versions?size=2147483647");

    /**
     * Appends one char per read until the reader reports the end of the stream with -1.
     */
    private static String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        while ((cp = rd.read()) != -1) {
            sb.append((char) cp);
        }
        return sb.toString();
    }

    /**
     * The cast assumes the top-level JSON value is an array; anything else throws, and both
     * callers catch it. The stream is closed in finally even when parsing fails.
     */
    public static JSONArray readJsonFromUrl(String url) throws IOException, ParseException {
        InputStream is = new URL(url).openStream();
        try {
            BufferedReader rd = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
            String jsonText = readAll(rd);
            return (JSONArray) JSONValue.parseWithException(jsonText);
        } finally {
            is.close();
        }
    }

    public static String getLatest() {
        try {
            JSONArray json = Updater.readJsonFromUrl(VERSION_URL);
            return ((JSONObject) json.get(json.size() - 1)).get("name").toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static UpdateType isNewUpdate() {
        try {
            JSONArray json = Updater.readJsonFromUrl(VERSION_URL);
            String jsVersion = ((JSONObject) json.get(json.size() - 1)).get("name").toString();

            // Splitting on the empty string yields one element per character, so positions 0, 2
            // and 4 are the digits of a version like 1.2.3, giving 100 + 20 + 3 = 123.
            String[] newVersion = jsVersion.split("");
            int newVersionReleasePos = Integer.parseInt(newVersion[0]) * 100;
            int newVersionMajorPos = Integer.parseInt(newVersion[2]) * 10;
            int newVersionMinorPos = Integer.parseInt(newVersion[4]);
            int newVersionTotVersion = newVersionReleasePos + newVersionMajorPos + newVersionMinorPos;

            String serverVersion = PHammers.getPlugin().getDescription().getVersion();

            String[] oldVersion = serverVersion.split("");
            int oldVersionReleasePos = Integer.parseInt(oldVersion[0]) * 100;
            int oldVersionMajorPos = Integer.parseInt(oldVersion[2]) * 10;
            int oldVersionMinorPos = Integer.parseInt(oldVersion[4]);
            int oldVersionTotVersion = oldVersionReleasePos + oldVersionMajorPos + oldVersionMinorPos;

            // An equal or older remote version falls through to the final null, which is the same
            // result as an error.
            if (oldVersionTotVersion < newVersionTotVersion) {
                // The suffix is matched case-insensitively, and alpha is checked before beta.
                if (jsVersion.toLowerCase().contains("-alpha")) {
                    return UpdateType.ALPHA;
                } else if (jsVersion.toLowerCase().contains("-beta")) {
                    return UpdateType.BETA;
                }
                return UpdateType.RELEASE;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    public enum UpdateType {
        ALPHA, BETA, RELEASE
    }

}
