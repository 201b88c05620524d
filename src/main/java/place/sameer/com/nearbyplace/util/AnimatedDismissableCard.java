/*
 * Declares an empty public class, with no state or behaviour.
 */
package place.sameer.com.nearbyplace.util;

public class AnimatedDismissableCard {
}
