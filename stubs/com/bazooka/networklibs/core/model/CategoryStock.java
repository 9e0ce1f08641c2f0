package com.bazooka.networklibs.core.model;

/** Replacement of the maker's network module: one stock-background category; its images are bg_0 … bg_(totalImage-1) in folderName. */
public class CategoryStock {
    public String folderName;
    public String nameVi;
    public String nameEn;
    public int totalImage;
}
