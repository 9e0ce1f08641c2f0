package com.bazooka.networklibs.core.network;

import com.google.gson.annotations.SerializedName;

/**
 * Replacement of the maker's network module: the server's envelope, {"meta":{"success":…},"data":…}.
 */
public class NetResponse<T> {
    public Meta meta;
    public T data;

    public static class Meta {
        @SerializedName("success")
        public boolean isSuccess;
    }
}
