/*
 * Fragment that shows a vertical list of radios under a title. onCreateView inflates the layout,
 * then initUI sets a SearchAdapterFinal over listRadios and the title from the static channelName.
 * initData then refreshes the adapter, and finally the host HomeActivity is asked to show its back
 * button.
 */
package com.valrinix.ui.fragment.Discover.station;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.R;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.ui.fragment.search.SearchAdapterFinal;

import java.util.ArrayList;
import java.util.List;

public class StationFragment extends Fragment {

    /**
     * Static, so one value is shared by every instance. It is read only when initUI runs, so it
     * must hold the title before the view is created.
     */
    public static String channelName;
    private View view;
    private AppCompatTextView tvChannelTitle;

    private RecyclerView rvRadio;

    private SearchAdapterFinal mRadioAdapter;

    /**
     * Public and starts empty. The adapter is built over this list, so what it holds when
     * onCreateView runs is what the screen shows.
     */
    public List<Radio> listRadios = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_channel, container, false);
        initUI(view);
        initListners();
        // Must come after initUI, which creates the mRadioAdapter that this step notifies.
        initData();
        ((HomeActivity) getActivity()).showBackButton();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initUI(View view) {
        tvChannelTitle = view.findViewById(R.id.tvSearchTitle);

        rvRadio = view.findViewById(R.id.rvSearch);

        // The adapter is created once per view creation and is handed this fragment's listRadios.
        mRadioAdapter = new SearchAdapterFinal(listRadios);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvRadio.setLayoutManager(linearLayoutManager);
        rvRadio.setItemAnimator(new DefaultItemAnimator());
        rvRadio.setAdapter(mRadioAdapter);
        tvChannelTitle.setText(channelName);
    }

    private void initData() {
        Log.d("searchRadios", listRadios.toString());
        mRadioAdapter.notifyDataSetChanged();
    }

    private void initListners() {

    }
}
