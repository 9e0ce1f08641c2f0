// Stand-in for Facebook Audience Network (com.facebook.ads): no network, no key. Any loaded ad.
package com.facebook.ads;

public interface Ad {
}
