package com.bazooka.networklibs.core.model;

/** Replacement of the maker's network module: which ad networks to use and in which order, and the countries that get Facebook first. */
public class Advertisement {
    private boolean adMob;
    private boolean facebook;
    private boolean typeAdFirst;
    private String local;
    private String listCountryFacebookTarget;

    public boolean isAdMob() { return adMob; }
    public void setAdMob(boolean adMob) { this.adMob = adMob; }
    public boolean isFacebook() { return facebook; }
    public void setFacebook(boolean facebook) { this.facebook = facebook; }
    public boolean isTypeAdFirst() { return typeAdFirst; }
    public void setTypeAdFirst(boolean typeAdFirst) { this.typeAdFirst = typeAdFirst; }
    public String getLocal() { return local; }
    public String getListCountryFacebookTarget() { return listCountryFacebookTarget; }
}
