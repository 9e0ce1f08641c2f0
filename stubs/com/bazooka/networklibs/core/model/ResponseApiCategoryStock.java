package com.bazooka.networklibs.core.model;

import java.util.List;

/** Replacement of the maker's network module: the stock categories. */
public class ResponseApiCategoryStock {
    public List<CategoryStock> listStoreImage;
}
