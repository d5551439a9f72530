/*
 * Shares one OkHttpClient with 10-second connect and read timeouts through a lazily created
 * process-wide instance. It builds Retrofit objects on top of that client for any base URL.
 */
package com.telrazo.bookshelf.base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseModelImpl {
    private static BaseModelImpl instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static synchronized BaseModelImpl getInstance() {
        // getInstance is synchronized, so concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new BaseModelImpl();
        }
        return instance;
    }

    /**
     * A Retrofit whose calls return bodies as String, as RxJava 2 Observables.
     */
    public Retrofit getRetrofitString(String url) {
        // A new Retrofit is built on every call, but all of them share the one client, so its
        // timeouts and connection pool apply to every service; baseUrl throws
        // IllegalArgumentException for text that is not an http or https URL.
        return new Retrofit.Builder().baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
