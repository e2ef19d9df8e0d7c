/*
 * Two form-encoded POST calls whose target URL is passed per call through @Url; each sends a
 * single key field and returns the raw body for the caller to parse.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AdModule_Interface {
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postLoginApi(@Url String url, @Field ("testkey") String apiKey);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postLoginApi_custom(@Url String url, @Field ("custom_key") String customKey);


}
