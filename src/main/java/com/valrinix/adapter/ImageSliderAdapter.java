/*
 * Each page inflates a fresh row binding, loads its banner image through Glide and adds the root
 * view to the pager; that root view is also the key object the pager gets back, so the identity
 * check and removal work on it directly.
 */
package com.valrinix.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrinix.R;
import com.valrinix.data.model.BannerItem;
import com.valrinix.databinding.RowimageSliderBinding;

import java.util.List;

/**
 * Pages of Discover's banner slider, one image per banner. Tapping a banner that has a url opens
 * it.
 */
public class ImageSliderAdapter extends PagerAdapter {

    /**
     * Used both to inflate pages and to start the activity for a tapped banner.
     */
    private final Context context;
    private final List<BannerItem> bannerItems;

    public ImageSliderAdapter(Context context, List<BannerItem> bannerItems) {
        this.context = context;
        this.bannerItems = bannerItems;
    }

    @Override
    public int getCount() {
        return bannerItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so reference equality
        // identifies it.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BannerItem bannerItem = bannerItems.get(position);
        // Not attached here; it is added to the container explicitly below.
        RowimageSliderBinding binding = RowimageSliderBinding.inflate(LayoutInflater.from(context), container, false);
        Glide.with(context)
                .load(bannerItem.getImage())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.placeholder_sq)
                .into(binding.postImg);
        binding.getRoot().setOnClickListener(v -> {
            // A null or empty url makes the tap do nothing.
            if (!TextUtils.isEmpty(bannerItem.getUrl())) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerItem.getUrl())));
            }
        });
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view that instantiateItem returned.
        container.removeView((View) object);
    }
}
