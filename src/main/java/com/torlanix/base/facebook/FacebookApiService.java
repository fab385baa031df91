/*
 * Retrofit endpoints for the Graph API. getFBToken returns an FBLogin whose access token the
 * caller then passes to getFBData for posts and to getFBPhotos for a photo's attachments.
 */
package com.torlanix.base.facebook;

import com.torlanix.base.facebook.model.FBContainer;
import com.torlanix.base.facebook.model.FBLogin;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FacebookApiService {

    @GET("oauth/access_token")
    Flowable<FBLogin> getFBToken(@Query("client_id") String clientId, @Query("client_secret") String clientSecret, @Query("grant_type") String grantType);

    /**
     * The field list is fixed in this annotation, so a field added to FBData is only filled if it
     * is also named in this query string.
     */
    @GET("{fbId}/posts?fields=from,message,picture,link,source,name,description,icon,type,status_type,object_id,created_time,child_attachments") // 抓貼文
    Flowable<FBContainer> getFBData(@Path("fbId") String fbId, @Query("access_token") String accessToken);

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and drops any
     * path in the base URL. The body arrives as a plain String, not as a model.
     */
    @GET("/{photoId}/attachments") // 抓大張圖片URL
    Flowable<String> getFBPhotos(@Path("photoId") String photoId, @Query("access_token") String accessTokenn);

}
