/*
 * Keeps lazily built Retrofit instances with Gson conversion: getClient uses
 * MyAppControl.BASE_URL, and getCustomClient uses the base URL given on its first call.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller;

import com.ixvetec.Moviestylephotoeditor.MyAppControl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdModule_Client {

    public static Retrofit retrofit=null,customRetrofit=null;


    public static Retrofit getClient() {
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyAppControl.BASE_URL).addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The client is built only once; later calls return it unchanged even when base_url differs.
     */
    public static Retrofit getCustomClient(String base_url) {
        if (customRetrofit==null) {
            customRetrofit = new Retrofit.Builder()
                    .baseUrl(base_url).addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return customRetrofit;
    }


}
