/*
 * Result callbacks that APIPresenter calls on the main thread after a request succeeds. Each
 * method has an empty default body, so a view overrides only the responses it cares about and
 * ignores the rest. The list methods receive getData from BaseResponse, and the last two receive
 * single objects from BaseResponse2.
 */
package com.valrinix.data;

import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.data.model.BannerItem;
import com.valrinix.data.model.LastRadioUpdateResponse;
import com.valrinix.ui.base.MvpView;

import java.util.List;

public interface AppMVP extends MvpView{

    // ================================  APIs Response   =================================================


    default void onGetRadioDetails(List<Episode> episodes) {

    }
    default void onGetAllCategory(List<Category> categories) {

    }
    default void onGetAllRadio(List<Radio> radios) {

    }
    default void onGetBanners(List<BannerItem> banners) {

    }
    /**
     * Takes one Partner object, not a list, because GetDonors returns BaseResponse2.
     */
    default void onGetDonors(LastRadioUpdateResponse.Partner partners) {
    }
    default void onGetLastRadioUpdateResponse(LastRadioUpdateResponse lastRadioUpdateResponse) {

    }
    // ================================  APIs Response   =================================================
}
