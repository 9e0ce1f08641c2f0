// Stand-in for the Facebook mediation adapter of Google Mobile Ads (com.google.ads.mediation.facebook):
// only named as the key of its request extras.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
