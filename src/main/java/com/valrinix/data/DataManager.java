/*
 * Single data access point for presenters. It holds the PreferencesHelper, the application Context
 * and the AppApi client. Each API method calls one AppApi endpoint and passes every response
 * through a concatMap that re-emits it unchanged inside Observable.create, so callers get the same
 * response type as the endpoint returns. No schedulers are set here: APIPresenter chooses the io
 * and main threads when it subscribes.
 */
package com.valrinix.data;

import android.content.Context;

import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.data.local.PreferencesHelper;
import com.valrinix.data.model.BannerItem;
import com.valrinix.data.model.BaseResponse;
import com.valrinix.data.model.BaseResponse2;
import com.valrinix.data.model.LastRadioUpdateResponse;
import com.valrinix.data.remote.AppApi;
import com.valrinix.injection.ApplicationContext;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope gives one DataManager per Dagger component, shared by every presenter that
 * injects it.
 */
@Singleton
public class DataManager {
    private final PreferencesHelper mPreferencesHelper;
    private final AppApi apiService;
    Context mContext;
    String token;

    /**
     * The Context is the application one, selected by the ApplicationContext qualifier, so holding
     * it does not tie this singleton to an Activity.
     */
    @Inject
    public DataManager(PreferencesHelper preferencesHelper,
                       @ApplicationContext Context context,
                       AppApi appApi) {

        this.apiService = appApi;
        mPreferencesHelper = preferencesHelper;
        mContext = context;

    }

    /**
     * Lets callers reach stored preferences through the same injected helper.
     */
    public PreferencesHelper getPreferencesHelper() {
        return mPreferencesHelper;
    }


    // ============================================================= API CALLS ====================================================================

    public Observable<BaseResponse<Episode>> getRadioDetails(int id) {

        // The int id is turned into a String by concatenation, for example 7 becomes "7". Each
        // response is wrapped in an Observable that emits it once and completes, and concatMap
        // subscribes to these one at a time, so order and item count match the API stream. Errors
        // from apiService skip the mapper and reach the subscriber directly.
        return apiService.getRadioDetails(""+id)
                .concatMap((Function<BaseResponse<Episode>, ObservableSource<BaseResponse<Episode>>>) response -> Observable
                        .create(emitter -> {
                            // If onNext throws, the catch routes the exception to onError. The
                            // onComplete that follows is then ignored, because a create emitter
                            // drops signals once the stream has terminated.
                            try {

                                emitter.onNext(response);

                            } catch (Exception anError) {
                                emitter.onError(anError);
                            }
                            emitter.onComplete();
                        })
                );
    }

    /**
     * Arguments are passed to AppApi.addDevice in the same order. The response goes through the
     * same one-item re-emitting wrapper as the other calls.
     */
    public Observable<BaseResponse> addDevice(String device_UUID, String device_type, String not_status, String language) {

        return apiService.addDevice(device_UUID,device_type,not_status,language)
                .concatMap((Function<BaseResponse, ObservableSource<BaseResponse>>) response -> Observable
                        .create(emitter -> {
                            try {

                                emitter.onNext(response);

                            } catch (Exception anError) {
                                emitter.onError(anError);
                            }
                            emitter.onComplete();
                        })
                );
    }

    /**
     * Category list request, wrapped the same way: one item per response, in order.
     */
    public Observable<BaseResponse<Category>> getAllCategory() {
        return apiService.getAllCategory()
                .concatMap((Function<BaseResponse<Category>, ObservableSource<BaseResponse<Category>>>) response -> Observable
                        .create(emitter -> {
                            try {

                                emitter.onNext(response);

                            } catch (Exception anError) {
                                emitter.onError(anError);
                            }
                            emitter.onComplete();
                        })
                );
    }

    /**
     * Radio list request, wrapped the same way.
     */
    public Observable<BaseResponse<Radio>> getAllRadio() {
        return apiService.getAllRadio()
                .concatMap((Function<BaseResponse<Radio>, ObservableSource<BaseResponse<Radio>>>) response -> Observable
                        .create(emitter -> {
                            try {

                                emitter.onNext(response);

                            } catch (Exception anError) {
                                emitter.onError(anError);
                            }
                            emitter.onComplete();
                        })
                );
    }

    /**
     * Banner request, wrapped the same way.
     */
    public Observable<BaseResponse<BannerItem>> getBanners() {
        return apiService.getBanners()
                .concatMap((Function<BaseResponse<BannerItem>, ObservableSource<BaseResponse<BannerItem>>>) response -> Observable
                        .create(emitter -> {
                            try {

                                emitter.onNext(response);

                            } catch (Exception anError) {
                                emitter.onError(anError);
                            }
                            emitter.onComplete();
                        })
                );
    }

    /**
     * Returns BaseResponse2 holding a single Partner, unlike the list calls above.
     */
    public Observable<BaseResponse2<LastRadioUpdateResponse.Partner>> GetDonors() {
        return apiService.GetDonors()
                .concatMap((Function<BaseResponse2<LastRadioUpdateResponse.Partner>, ObservableSource<BaseResponse2<LastRadioUpdateResponse.Partner>>>) response -> Observable
                        .create(emitter -> {
                            try {

                                emitter.onNext(response);

                            } catch (Exception anError) {
                                emitter.onError(anError);
                            }
                            emitter.onComplete();
                        })
                );
    }

    /**
     * The date String goes to AppApi.getRadioByDate untouched; the response is a BaseResponse2 of
     * LastRadioUpdateResponse.
     */
    public Observable<BaseResponse2<LastRadioUpdateResponse>> getRadioByDate(String date) {
        return apiService.getRadioByDate(date)
                .concatMap((Function<BaseResponse2<LastRadioUpdateResponse>, ObservableSource<BaseResponse2<LastRadioUpdateResponse>>>) response -> Observable
                        .create(emitter -> {
                            try {

                                emitter.onNext(response);

                            } catch (Exception anError) {
                                emitter.onError(anError);
                            }
                            emitter.onComplete();
                        })
                );
    }
    ;

}
