package place.sameer.com.nearbyplace.model;

/**
 * Places web API addresses. Both end where a query parameter can follow. The base comes from the
 * "places.api" system property, so runs and tests can point the app at another server.
 */
public class Consts {
    public static String placesApi = System.getProperty("places.api", "https://maps.googleapis.com/maps/api/place/");
    public static String jsonPlaceUrl = placesApi + "nearbysearch/json?";
    public static String jsonPlaceDetailsUrl = placesApi + "details/json?";
    public static String googleBrowserKey = "YOUR_PLACES_API_KEY";
    /**
     * Search radius in metres when the stored range is "".
     */
    public static String Radius = "5000";
}
