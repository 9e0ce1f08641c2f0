package com.bazooka.networklibs.core;

import com.bazooka.networklibs.core.model.AppUpdate;
import com.bazooka.networklibs.core.model.ResponseApiCategoryStock;
import com.bazooka.networklibs.core.model.ResponseListMusicCloud;
import com.bazooka.networklibs.core.network.NetResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Replacement of the maker's network module (com.bazooka.networklibs.core): the app server's
 * endpoints as a Retrofit service. The paths are those the server stand-in (stubs/server) serves.
 */
public interface ApiService {

    @GET("api/check-update")
    Call<NetResponse<AppUpdate>> getCheckUpdate(@Query("package") String packageName, @Query("query") String query);

    @GET("api/stock-categories")
    Call<NetResponse<ResponseApiCategoryStock>> getListCategoryStock();

    @GET("api/music-cloud")
    Call<NetResponse<ResponseListMusicCloud>> getMusicCloud(@Query("lang") String lang);
}
