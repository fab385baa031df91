package com.torlanix.retrofit.apiservice;

/**
 * The Retrofit service for the app's configuration files on the app CDN (read through AppCdnServiceKt); the app makes no call through it yet.
 */
public interface AppCdnService {
}
