package com.bazooka.networklibs.core.network;

import android.os.Handler;
import android.os.Looper;

import com.bazooka.networklibs.core.ApiService;

import java.util.concurrent.TimeUnit;

import app.update.AppConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Replacement of the maker's network module: a Retrofit client on AppConfig.SERVER_URL (read when
 * the client is made). Results are handed to the callbacks on the main thread, as on Android.
 */
public class RestClient {
    private static RestClient instance;
    private final String baseUrl;
    private final ApiService service;

    protected RestClient(int timeoutSeconds) {
        baseUrl = AppConfig.SERVER_URL;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(ApiService.class);
    }

    /** One shared client; made again when the server setting has changed. */
    public static synchronized RestClient getInstance() {
        if (instance == null || !instance.baseUrl.equals(AppConfig.SERVER_URL)) instance = new RestClient(30);
        return instance;
    }

    public ApiService getService() {
        return service;
    }
}
