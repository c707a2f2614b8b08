/*
 * Fragment that shows the favourite radios from QuranRepository in a vertical RecyclerView through
 * FavoriteAdapter. onCreateView builds the adapter with the list current at that moment. After
 * that, only EventUpdateFavoriteList refreshes the list, and it reaches the fragment only while it
 * is registered on the default EventBus, from onStart to onStop. The handler is not sticky, so an
 * event posted while the fragment is stopped is not delivered to it.
 */
package com.valrinix.ui.fragment.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrinix.callback.events.EventUpdateFavoriteList;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.databinding.FragmentFavoriteBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the favorite radios. The list is read when the view is built and again on every
 * EventUpdateFavoriteList while the screen is started.
 */
public class FavoriteFragment extends Fragment {

    private FragmentFavoriteBinding binding;
    private FavoriteAdapter mAdapter;

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false);
        // The first query runs here, so a newly built view shows the favourites without waiting
        // for an event.
        mAdapter = new FavoriteAdapter(QuranRepository.getInstance().getFavoriteRadioList());
        binding.favoriteRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.favoriteRv.setItemAnimator(new DefaultItemAnimator());
        binding.favoriteRv.setAdapter(mAdapter);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration pairs with the unregister in onStop; registering twice without it would
        // make EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread even when it is posted from another
     * thread, so the handler can touch the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventUpdateFavoriteList(EventUpdateFavoriteList event) {
        loadFavorites();
    }

    private void loadFavorites() {
        // The adapter's items reference is replaced by a fresh query result rather than edited, so
        // only the full notifyDataSetChanged describes the change.
        mAdapter.items = QuranRepository.getInstance().getFavoriteRadioList();
        mAdapter.notifyDataSetChanged();
    }
}
