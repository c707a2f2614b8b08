/*
 * Declares the Retrofit service for the backend: each method names a POST path that Retrofit
 * resolves against ENDPOINT, and returns an RxJava 2 Observable of the parsed response wrapper.
 * Methods marked @FormUrlEncoded send their @Field arguments as a form body, while the others post
 * with no fields.
 */
package com.valrinix.data.remote;

import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.data.model.BannerItem;
import com.valrinix.data.model.BaseResponse;
import com.valrinix.data.model.BaseResponse2;
import com.valrinix.data.model.LastRadioUpdateResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppApi {
    String ENDPOINT = "https://backend.example/api/v1/";

    @POST("banners")
    io.reactivex.Observable<BaseResponse<BannerItem>> getBanners();

    @POST("radio/all")
    io.reactivex.Observable<BaseResponse<Radio>> getAllRadio();

    @FormUrlEncoded
    @POST("radio/by-date")
    io.reactivex.Observable<BaseResponse2<LastRadioUpdateResponse>> getRadioByDate(@Field("date") String date);

    @POST("categories/all")
    io.reactivex.Observable<BaseResponse<Category>> getAllCategory();

    @POST("partners/current")
    io.reactivex.Observable<BaseResponse2<LastRadioUpdateResponse.Partner>> GetDonors();

    @FormUrlEncoded
    @POST("radio/media")
    io.reactivex.Observable<BaseResponse<Episode>> getRadioDetails(@Field("id") String id);

    /**
     * Returns the raw BaseResponse with no type argument, so callers get no typed payload from
     * this call.
     */
    @FormUrlEncoded
    @POST("user/devices")
    io.reactivex.Observable<BaseResponse> addDevice(@Field("device_token") String device_token, @Field("type") String type, @Field("status") String status, @Field("lang") String lang);


}
