// Stand-in for the Facebook Audience Network SDK (not served here): only a field type.
package com.facebook.ads;

public class InterstitialAd {
}
