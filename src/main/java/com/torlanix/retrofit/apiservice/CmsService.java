package com.torlanix.retrofit.apiservice;

/**
 * The Retrofit service for the CMS API host; the app makes no call through it yet.
 */
public interface CmsService {
}
