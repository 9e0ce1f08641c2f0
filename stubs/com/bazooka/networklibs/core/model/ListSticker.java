package com.bazooka.networklibs.core.model;

/** Replacement of the maker's network module: one sticker pack: images image_1 … image_totalImage in folder. */
public class ListSticker {
    public String folder;
    public Integer totalImage;
    public String typeSticker;
    public Boolean isAssetFile;
}
