/*
 * Shows the repository's category list in a two-column grid of large tiles. onCreateView inflates
 * fragment_category, then runs initUI, initListeners and initData in that order; only initUI does
 * work. It fetches the list from the QuranRepository singleton and attaches a one-argument
 * CategoryAdapter, so rows get no tint and no random background.
 */
package com.valrinix.ui.fragment.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.R;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment {

    private View view;
    private CategoryAdapter mAdapter;

    private RecyclerView rvCategory;
    private List<Category> listChannels = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_category, container, false);
        initUI(view);
        initListeners();
        initData();
        return view;
    }

    private void initUI(View view) {
        rvCategory = view.findViewById(R.id.rvCategory);
        // Replaces the empty ArrayList set at declaration; the adapter is given this same list
        // reference.
        listChannels = QuranRepository.getInstance().getRadioStationList();
        mAdapter = new CategoryAdapter(listChannels);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvCategory.setLayoutManager(mLayoutManager);
        rvCategory.setItemAnimator(new DefaultItemAnimator());
        rvCategory.setAdapter(mAdapter);
    }

    private void initListeners() {
    }

    private void initData() {

    }

    private void openChannel() {

    }
}
