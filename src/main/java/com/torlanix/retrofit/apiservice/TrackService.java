/*
 * Sends one tracking event per call as a GET whose query parameters come from the map; the reply
 * body is returned raw.
 */
package com.torlanix.retrofit.apiservice;

import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The tracking collector (track host): each call reports one event as query parameters.
 */
public interface TrackService {

    @GET("/collect/v2")
    Flowable<ResponseBody> collectV2(@QueryMap Map<String, String> params);
}
