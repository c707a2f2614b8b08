/*
 * Fills an advertisement row in the sticky-header list. Each bind initializes Mobile Ads, hides
 * the row's wrapper layout and requests a banner into the row's AdView. An ad listener shows the
 * wrapper again once an ad has loaded, so the row takes no space until then.
 */
package com.valrinix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valrinix.R;
import com.valrinix.callback.RecyclerViewClickListener;

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter;
import tellh.com.stickyheaderview_rv.adapter.ViewBinder;

public class AdsAdapter extends ViewBinder<AdsRow, AdsAdapter.ViewHolder> {
    private android.content.Context context;
    RecyclerViewClickListener callback;
    public AdsAdapter(Context context,RecyclerViewClickListener callback){
        this.context=context;
        this.callback=callback;
    }
    @Override
    public AdsAdapter.ViewHolder provideViewHolder(View itemView) {
        return new AdsAdapter.ViewHolder(itemView);
    }

    @Override
    public void bindView(StickyHeaderViewAdapter adapter, ViewHolder holder, int position, AdsRow entity) {
        // Initialization runs on every bind, before the request below is built and loaded.
        MobileAds.initialize(context, context.getString(R.string.banner_ad_unit_id));
        // The row is hidden before loading so that a reused row does not show an old or empty
        // banner. If no ad loads, onAdLoaded is not called and the row stays GONE.
        holder.ads.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("ED385EC7E9F3D4B46830B800088949B4").build();
        holder.mAdView.loadAd(adRequest);
        holder.mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                holder.ads.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    public int getItemLayoutId(StickyHeaderViewAdapter adapter) {
        return R.layout.ads_row;
    }



    /**
     * Looks up the AdView and the LinearLayout that wraps it once, for each inflated ads_row
     * layout.
     */
    static class ViewHolder extends ViewBinder.ViewHolder {
        public LinearLayout ads;
        public AdView mAdView;
        public ViewHolder(View view) {
            super(view);
            mAdView=(AdView) view.findViewById(R.id.adView);
            ads=(LinearLayout)view.findViewById(R.id.ads);
        }
    }
}
