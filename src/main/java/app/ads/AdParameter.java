/*
 * Pairs the AdMob and Facebook parameter sets that AdManager reads every ad unit id from; the
 * constructor sets both and nothing replaces them. toString calls toString on both parts, so both
 * must be non-null.
 */
package app.ads;

import java.io.Serializable;

public class AdParameter implements Serializable {
    private AdMobParameter admobParameter;
    private FacebookParameter facebookParameter;

    public AdParameter(AdMobParameter adMobParameter, FacebookParameter facebookParameter) {
        this.admobParameter = adMobParameter;
        this.facebookParameter = facebookParameter;
    }

    public AdMobParameter getAdMobParameter() {
        return admobParameter;
    }

    public FacebookParameter getFacebookParameter() {
        return facebookParameter;
    }

    @Override
    public String toString() {
        return "KeyAdParameter" + "\n" +
                admobParameter.toString()
                + facebookParameter.toString()
                + "\n";
    }
}
