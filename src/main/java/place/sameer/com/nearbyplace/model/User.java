/*
 * An empty class with no fields or methods.
 */
package place.sameer.com.nearbyplace.model;

public class User {
}
