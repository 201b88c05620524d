/*
 * Plain bean of seven text properties, each with a getter and a setter and each null until set.
 * Callers fill one per search result and read it back to show the row.
 */
package place.sameer.com.nearbyplace.model;

/**
 * One row of the nearby place list, filled from the Places search response.
 */
public class Placebean {
    /**
     * The coordinates are held as strings, not numbers, so callers must parse them before doing
     * any arithmetic; an unset one is null.
     */
    private String id, name, referenceID, address, latitude, longitude, icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public void setReferenceID(String referenceID) {
        this.referenceID = referenceID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
