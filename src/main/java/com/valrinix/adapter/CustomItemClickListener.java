/*
 * Click callback with two position overloads, one also passing the clicked View.
 */
package com.valrinix.adapter;

import android.view.View;

public interface CustomItemClickListener {
    void onItemClick(View v, int position);
    void onItemClick(int position);
}
