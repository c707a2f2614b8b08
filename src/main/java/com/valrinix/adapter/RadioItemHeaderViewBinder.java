/*
 * Fills ItemHeader entities into the sticky header layout. The prefix text goes to the separator
 * label, and the same picture appears twice: small in section_image and large in
 * section_image_large. When the header has a URL, Glide loads it as a bitmap; otherwise the stored
 * drawable resource id is set directly.
 */
package com.valrinix.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrinix.R;
import com.valrinix.view.FontTextViewRegular;

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter;
import tellh.com.stickyheaderview_rv.adapter.ViewBinder;

public class RadioItemHeaderViewBinder extends ViewBinder<ItemHeader, RadioItemHeaderViewBinder.ViewHolder> {
     Activity ctx;
    public RadioItemHeaderViewBinder(Activity ctx){
        this.ctx=ctx;
    }
    @Override
    public RadioItemHeaderViewBinder.ViewHolder provideViewHolder(View itemView) {
        return new RadioItemHeaderViewBinder.ViewHolder(itemView);
    }

    @Override
    public void bindView(StickyHeaderViewAdapter adapter, RadioItemHeaderViewBinder.ViewHolder holder, int position, ItemHeader entity) {
        Log.d("TAG", "bindView: entity : " + entity.getImgurl());
        holder.tvPrefix.setText(entity.getPrefix());
        // A null URL means the ItemHeader was built with the resource id constructor. The URL
        // constructor leaves imgurlRes at 0, but this branch is not reached then.
        if(entity.getImgurl()!=null){
            // thumbnail(0.1f) first shows a copy at a tenth of the size while the full bitmap
            // loads. The large copy below adds fitCenter so it scales to fit inside its view.
            Glide.with(ctx.getApplicationContext()).load(entity.getImgurl()).asBitmap().placeholder(R.drawable.placeholder_sq).thumbnail(0.1f).into(holder.imageView);
            Glide.with(ctx.getApplicationContext()).load(entity.getImgurl()).asBitmap().placeholder(R.drawable.placeholder_sq).thumbnail(0.1f).fitCenter().into(holder.imageViewbackground);
        } else {
            holder.imageView.setImageResource(entity.getImgurlRes());
            holder.imageViewbackground.setImageResource(entity.getImgurlRes());
        }
    }

    @Override
    public int getItemLayoutId(StickyHeaderViewAdapter adapter) {
        return R.layout.header_sticky_recycleview;
    }

    /**
     * Looks up the label and the two image views once, for each inflated header layout.
     */
    static class ViewHolder extends ViewBinder.ViewHolder {
        FontTextViewRegular tvPrefix;
        ImageView imageView,imageViewbackground;

        public ViewHolder(View view) {
            super(view);
            tvPrefix = (FontTextViewRegular) view.findViewById(R.id.separator_text);
            imageView = (ImageView) view.findViewById(R.id.section_image);
            imageViewbackground = (ImageView) view.findViewById(R.id.section_image_large);
        }
    }
}
