package com.torlanix.retrofit.apiservice;

/**
 * The Retrofit service for requests whose full URL is given at call time; the app makes no call through it yet.
 */
public interface DynamicApiService {
}
