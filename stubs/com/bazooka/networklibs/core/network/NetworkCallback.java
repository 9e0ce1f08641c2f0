package com.bazooka.networklibs.core.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replacement of the maker's network module: a Retrofit callback that gives the parsed body of an
 * HTTP success to onSuccess, and an HTTP error, a network failure or an unreadable body to
 * onFailed.
 */
public abstract class NetworkCallback<T> implements Callback<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailed(NetworkError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) onSuccess(response.body());
        else onFailed(new NetworkError(response.message(), response.code()));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed(new NetworkError(t.getMessage(), 0));
    }
}
