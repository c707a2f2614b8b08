/*
 * Runs the app's remote requests for an attached AppMVP view. Each request method calls
 * checkViewAttached, asks DataManager for an Observable, subscribes on an io thread and observes
 * on the Android main thread, then hands the response data to the matching AppMVP callback. The
 * progress bar is hidden in onNext, onError and onComplete; every method except getRadioDetails
 * also shows it before the request starts. On error the presenter treats the Throwable as a
 * RetrofitException, reads its body as BaseResponse2 and shows that message in a snackbar. All
 * callbacks go through getMvpView, so attachView must come before any request, and detachView
 * disposes the held Disposable when it is not null.
 */
package com.valrinix.data;

import android.app.Activity;

import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.data.model.BannerItem;
import com.valrinix.data.model.BaseResponse;
import com.valrinix.data.model.BaseResponse2;
import com.valrinix.data.model.LastRadioUpdateResponse;
import com.valrinix.data.remote.RetrofitException;
import com.valrinix.injection.ConfigPersistent;
import com.valrinix.ui.base.BasePresenter;
import com.valrinix.util.RxUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

@ConfigPersistent
public class APIPresenter extends BasePresenter<AppMVP> {

    /**
     * Source of every Observable used here; injected once and never replaced.
     */
    private final DataManager mDataManager;
    /**
     * Passed to RxUtil.dispose before each request and disposed in detachView when not null.
     */
    private Disposable mDisposable;

    /**
     * Called by APIPresenter_Factory.newInstance with the DataManager supplied by Dagger.
     */
    @Inject
    public APIPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Only delegates to BasePresenter; it must run before any request method because every result
     * and progress update goes through getMvpView.
     */
    @Override
    public void attachView(AppMVP mvpView) {
        super.attachView(mvpView);
    }

    /**
     * The superclass detach runs first; the null check keeps dispose from being called when no
     * Disposable has been stored.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Fetches episodes for the radio with the given id and passes the list to onGetRadioDetails.
     * Unlike the other methods, it never shows the progress bar itself and only hides it.
     */
    public void getRadioDetails( final Activity context,int id) {

        checkViewAttached();

        RxUtil.dispose(mDisposable);
        // subscribeOn(io) runs the DataManager and network call off the main thread wherever it
        // sits in the chain, while observeOn(mainThread) moves every Observer callback below onto
        // the UI thread so the view can be touched safely.
        mDataManager.getRadioDetails(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<Episode>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    // The bar is hidden before the data is delivered, so the view sees loading
                    // finished when onGetRadioDetails runs. getData supplies the Episode list
                    // declared by AppMVP.
                    @Override
                    public void onNext(@NonNull BaseResponse<Episode>baseResponse) {
                        getMvpView().showProgressBar(false);
                        getMvpView().onGetRadioDetails(baseResponse.getData());





                    }

                    // Logs the error, hides the bar, then tries to read a server error body. Any
                    // exception thrown while doing so, including a failed cast to
                    // RetrofitException, is caught by the broad catch and only printed, so the
                    // view gets no message in that case.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.d("onError" + e.getMessage() + e);
                        getMvpView().showProgressBar(false);

                        try {
                            BaseResponse2 errorResponse = ((RetrofitException) e).getErrorBodyAs(BaseResponse2.class);
                            Timber.d("contactUs %s", errorResponse);
                            // A missing or unreadable body yields null, and then no snackbar is
                            // shown.
                            if (errorResponse != null) {
                                getMvpView().showSnackBar(errorResponse.getMessage());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }

                    // Hides the bar again, which also covers a stream that completes without
                    // emitting an item.
                    @Override
                    public void onComplete() {
                        getMvpView().showProgressBar(false);
                    }
                });


    }
    /**
     * Shows the progress bar, loads all categories and delivers the Category list to
     * onGetAllCategory. The result and error handling match getRadioDetails.
     */
    public void getAllCategory( final Activity context) {

        getMvpView().showProgressBar(true);
        checkViewAttached();

        RxUtil.dispose(mDisposable);
        mDataManager.getAllCategory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<Category>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<Category>baseResponse) {
                        getMvpView().showProgressBar(false);
                        getMvpView().onGetAllCategory(baseResponse.getData());





                    }

                    // Same error path as getRadioDetails, but here only IOException and
                    // HttpException thrown while reading the error body are caught and printed.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.d("onError"+e.getMessage()+e.toString());

                        getMvpView().showProgressBar(false);
                        try {

                            BaseResponse2 errorResponse = ((RetrofitException) e).getErrorBodyAs(BaseResponse2.class);
                            Timber.d("contactUs %s", errorResponse);
                        // A snackbar is shown only when the server body parsed into a
                        // BaseResponse2.
                        if (errorResponse!=null){
                            getMvpView().showSnackBar(errorResponse.getMessage());
                        }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        } catch (HttpException e1) {
                            e1.printStackTrace();
                        }


                    }

                    // Final hide, reached after onNext on a normal single response.
                    @Override
                    public void onComplete() {
                        getMvpView().showProgressBar(false);
                    }
                });


    }
    /**
     * Shows the progress bar, loads every radio and passes the Radio list to onGetAllRadio, with
     * the same threading and error path as getAllCategory.
     */
    public void getAllRadio( final Activity context) {

        getMvpView().showProgressBar(true);
        checkViewAttached();

        RxUtil.dispose(mDisposable);
        mDataManager.getAllRadio()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<Radio>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<Radio>baseResponse) {
                        getMvpView().showProgressBar(false);
                        getMvpView().onGetAllRadio(baseResponse.getData());





                    }

                    // Logs the error, hides the bar and surfaces the server message when the error
                    // body can be read.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.d("onError"+e.getMessage()+e.toString());

                        getMvpView().showProgressBar(false);
                        try {

                            BaseResponse2 errorResponse = ((RetrofitException) e).getErrorBodyAs(BaseResponse2.class);
                            Timber.d("contactUs %s", errorResponse);
                            if (errorResponse!=null){
                                getMvpView().showSnackBar(errorResponse.getMessage());
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        } catch (HttpException e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {
                        getMvpView().showProgressBar(false);
                    }
                });


    }
    /**
     * Shows the progress bar, loads banner items and passes the BannerItem list to onGetBanners.
     * Its error handling is identical to getAllRadio.
     */
    public void getBanners( final Activity context) {

        getMvpView().showProgressBar(true);
        checkViewAttached();

        RxUtil.dispose(mDisposable);
        mDataManager.getBanners()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<BannerItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<BannerItem>baseResponse) {
                        getMvpView().showProgressBar(false);
                        getMvpView().onGetBanners(baseResponse.getData());





                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.d("onError"+e.getMessage()+e.toString());

                        getMvpView().showProgressBar(false);
                        try {

                            BaseResponse2 errorResponse = ((RetrofitException) e).getErrorBodyAs(BaseResponse2.class);
                            Timber.d("contactUs %s", errorResponse);
                            if (errorResponse!=null){
                                getMvpView().showSnackBar(errorResponse.getMessage());

                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        } catch (HttpException e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {
                        getMvpView().showProgressBar(false);
                    }
                });


    }



    /**
     * The response type is BaseResponse2, whose getData yields a single
     * LastRadioUpdateResponse.Partner object rather than a list. That object goes to onGetDonors.
     */
    public void GetDonors( Activity context) {
        getMvpView().showProgressBar(true);
        checkViewAttached();

        RxUtil.dispose(mDisposable);
        mDataManager.GetDonors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse2<LastRadioUpdateResponse.Partner>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse2<LastRadioUpdateResponse.Partner> baseResponse) {
                        getMvpView().showProgressBar(false);
                        // Passes a single Partner object, not a list, matching AppMVP.onGetDonors.
                        getMvpView().onGetDonors(baseResponse.getData());


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.d("onError"+e.getMessage()+e.toString());

                        getMvpView().showProgressBar(false);
                        try {

                            BaseResponse2 errorResponse = ((RetrofitException) e).getErrorBodyAs(BaseResponse2.class);
                            Timber.d("contactUs %s", errorResponse);
                            if (errorResponse!=null){
                                getMvpView().showSnackBar(errorResponse.getMessage());

                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        } catch (HttpException e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {
                        getMvpView().showProgressBar(false);
                    }
                });


    }
    /**
     * The date String is passed through unchanged to DataManager.getRadioByDate. The resulting
     * LastRadioUpdateResponse goes to onGetLastRadioUpdateResponse.
     */
    public void getRadioByDate( Activity context, String date) {
        getMvpView().showProgressBar(true);
        checkViewAttached();

        RxUtil.dispose(mDisposable);
        mDataManager.getRadioByDate(date)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse2<LastRadioUpdateResponse>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse2<LastRadioUpdateResponse> baseResponse) {
                        getMvpView().showProgressBar(false);
                        // getData on BaseResponse2 here is a single LastRadioUpdateResponse
                        // object.
                        getMvpView().onGetLastRadioUpdateResponse(baseResponse.getData());


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.d("onError"+e.getMessage()+e.toString());

                        getMvpView().showProgressBar(false);
                        try {

                            BaseResponse2 errorResponse = ((RetrofitException) e).getErrorBodyAs(BaseResponse2.class);
                            Timber.d("contactUs %s", errorResponse);
                            if (errorResponse!=null){
                                getMvpView().showSnackBar(errorResponse.getMessage());

                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        } catch (HttpException e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {
                        getMvpView().showProgressBar(false);
                    }
                });


    }
    /**
     * Registers the device. The arguments are forwarded in order as device_UUID, device_type,
     * not_status and language. No view callback reports success: onNext only hides the bar, and
     * only errors reach the view, as a snackbar.
     */
    public void addDevice( Activity context, String token, String type, String status, String lang) {
        getMvpView().showProgressBar(true);
        checkViewAttached();

        RxUtil.dispose(mDisposable);
        mDataManager.addDevice(token,type,status,lang)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    // The raw BaseResponse is not read; its arrival just ends the loading state.
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        getMvpView().showProgressBar(false);



                    }

                    // A failed registration is reported only through the server message, when the
                    // error body parses.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.d("onError"+e.getMessage()+e.toString());

                        getMvpView().showProgressBar(false);
                        try {

                            BaseResponse2 errorResponse = ((RetrofitException) e).getErrorBodyAs(BaseResponse2.class);
                            Timber.d("contactUs %s", errorResponse);
                            if (errorResponse!=null){
                                getMvpView().showSnackBar(errorResponse.getMessage());

                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        } catch (HttpException e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {
                        getMvpView().showProgressBar(false);
                    }
                });



    }



}
