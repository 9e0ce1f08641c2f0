package com.bazooka.networklibs.core.model;

/** Replacement of the maker's network module: the newest version and its update text; forceUpdate is "yes" for a forced update. */
public class AppInfo {
    public int versionCode;
    public String forceUpdate;
    public String updateVi;
    public String updateEn;
    public String urlSwitch;
}
