/*
 * Sends a GET to a full URL given per call, with @Url overriding the Retrofit base URL, and
 * returns the whole Response, so status and headers stay with the String body.
 */
package com.telrazo.bookshelf.model.impl;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

public interface IHttpGetApi {
    @GET
    Observable<Response<String>> get(@Url String url, @HeaderMap Map<String, String> headers);
}
