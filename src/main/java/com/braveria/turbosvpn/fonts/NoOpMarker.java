/*
 * An interface with no members; RegionListAdapter passes an anonymous instance of it to
 * attachMarker, which does nothing.
 */
package com.braveria.turbosvpn.fonts;

public interface NoOpMarker {
}
