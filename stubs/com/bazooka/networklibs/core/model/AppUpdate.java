package com.bazooka.networklibs.core.model;

/** Replacement of the maker's network module: the update check's answer. */
public class AppUpdate {
    public AppInfo appInfo;
}
