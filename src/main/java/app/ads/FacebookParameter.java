/*
 * Carries four Facebook placement ids as plain fields with getters and setters. Nothing here
 * checks them, so each id is null until it is set. Being Serializable, an instance can be written
 * and read back whole with Java serialization.
 */
package app.ads;

import java.io.Serializable;

/**
 * Holds the Facebook placement ids. primaryId serves native ads, secondaryId serves createBanner,
 * largeBannerId serves large 100dp native banners when useLargeBanner is set, and interstitialId
 * serves interstitials.
 */
public class FacebookParameter implements Serializable {
    /**
     * All four ids are strings, and any of them may be null.
     */
    private String primaryId;
    private String secondaryId;
    private String largeBannerId;
    private String interstitialId;

    public String getPrimaryId() {
        return primaryId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public String getLargeBannerId() {
        return largeBannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    public void setLargeBannerId(String largeBannerId) {
        this.largeBannerId = largeBannerId;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    @Override
    public String toString() {
        // Each id appears in single quotes after its key name, and a null id prints as the word
        // null.
        return "KeyFacebookParameter{" +
                "KEY_FACEBOOK_PRIMARY='" + primaryId + '\'' +
                ", KEY_FACEBOOK_SECONDARY='" + secondaryId + '\'' +
                ", KEY_FACEBOOK_LARGE_BANNER='" + largeBannerId + '\'' +
                ", KEY_FACEBOOK_INTERSTITIAL='" + interstitialId + '\'' +
                '}';
    }
}
