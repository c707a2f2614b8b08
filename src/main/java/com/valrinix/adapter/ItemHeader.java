/*
 * Holds the data for a sticky section header: a prefix text plus either an image URL or a drawable
 * resource id. The header uses header_sticky_recycleview, and shouldSticky returns true so it
 * stays pinned while scrolling.
 */
package com.valrinix.adapter;

import com.valrinix.R;

import tellh.com.stickyheaderview_rv.adapter.DataBean;
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter;

public class ItemHeader extends DataBean {
    private String prefix;
    private String imgurl;
    private int imgurlRes;
    /**
     * imgurlRes keeps its default of 0 here.
     */
    public ItemHeader(String prefix, String imgurl) {
        this.prefix = prefix;
        this.imgurl = imgurl;
    }
    /**
     * imgurl stays null here, and that is what makes RadioItemHeaderViewBinder use imgurlRes
     * instead of a URL.
     */
    public ItemHeader(String prefix, int imgurlRes) {
        this.prefix = prefix;
        this.imgurlRes = imgurlRes ;

    }
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
    public int getImgurlRes() {
        return imgurlRes;
    }

    public void setImgurlRes(int imgurlRes) {
        this.imgurlRes = imgurlRes;
    }

    @Override
    public int getItemLayoutId(StickyHeaderViewAdapter adapter) {
        return R.layout.header_sticky_recycleview;
    }

    @Override
    public boolean shouldSticky() {
        return true;
    }
}
