/* Stand-in for Facebook Audience Network's AdError: a failed load, here one with no placement id. */
package com.facebook.ads;

public class AdError {
}
