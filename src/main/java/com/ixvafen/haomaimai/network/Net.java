/*
 * Builds one Retrofit instance the first time a service is requested, over a single shared
 * OkHttpClient with Gson conversion and RxJava call adapters. Every later call reuses that
 * instance and returns an ApiService proxy created from it.
 */
package com.ixvafen.haomaimai.network;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class Net {
    public static Retrofit retrofit;

    private static OkHttpClient client = new OkHttpClient();

    public static ApiService getService(){
        if(retrofit == null) {
            // The read and write timeouts are set only inside this first-call branch, so they are
            // already on the client before the builder receives it.
            client.setReadTimeout(20, TimeUnit.MINUTES);
            client.setWriteTimeout(30, TimeUnit.MINUTES);
            retrofit = new Retrofit.Builder().baseUrl(Const.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        // create runs on every call, so each caller gets its own proxy while the Retrofit instance
        // and client stay shared.
        return retrofit.create(ApiService.class);
    }
}
