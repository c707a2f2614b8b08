/*
 * Search screen: an EditText drives a RecyclerView of matching radios. Every text change,
 * including clearing by either close control, goes through the TextWatcher to search. search
 * empties the shared list, refills it from QuranRepository.searchRadio, notifies
 * SearchAdapterFinal and switches between the list and the empty-state views. The adapter and
 * searchRadios share one list object, so search must change it in place.
 */
package com.valrinix.ui.fragment.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.databinding.FragmentSearchBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the radios by name as the user types. An empty query shows nothing; a query with no
 * match shows the empty state instead of the list.
 */
public class SearchFragment extends Fragment {

    private FragmentSearchBinding binding;
    private SearchAdapterFinal mAdapter;
    /**
     * Final and shared with the adapter; search clears and refills it rather than replacing it,
     * which keeps the adapter reading the same list.
     */
    private final List<Radio> searchRadios = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        initUI();
        initListeners();
        // Fills the list for whatever text the field holds when the view is built; a null text
        // counts as an empty query, which shows no rows.
        search(binding.etSearch.getText() == null ? "" : binding.etSearch.getText().toString());
        return binding.getRoot();
    }

    private void initUI() {
        mAdapter = new SearchAdapterFinal(searchRadios);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rvSearch.setItemAnimator(new DefaultItemAnimator());
        binding.rvSearch.setAdapter(mAdapter);
    }

    private void initListeners() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke clears the list and queries the repository
                // again.
                search(s.toString());
            }
        });
        // Setting empty text goes through the watcher, so the list empties and the empty state
        // hides without calling search directly.
        binding.ivClose.setOnClickListener(v -> binding.etSearch.setText(""));
        binding.tvClose.setOnClickListener(v -> binding.etSearch.setText(""));
    }

    private void search(String text) {
        // Trimming makes a query of only spaces count as empty: "  " shows no rows and no empty
        // state, while " ab " searches for "ab".
        String query = text.trim();
        searchRadios.clear();
        if (!query.isEmpty()) {
            searchRadios.addAll(QuranRepository.getInstance().searchRadio(query));
        }
        mAdapter.notifyDataSetChanged();

        // Example: "xyz" with no hits hides the list and shows the three empty-state views, while
        // an empty query keeps the empty list visible and hides them.
        boolean noMatch = !query.isEmpty() && searchRadios.isEmpty();
        binding.rvSearch.setVisibility(noMatch ? View.GONE : View.VISIBLE);
        binding.ivSearchEmpty.setVisibility(noMatch ? View.VISIBLE : View.GONE);
        binding.tvSearchEmpty.setVisibility(noMatch ? View.VISIBLE : View.GONE);
        binding.tvSearchEmpty1.setVisibility(noMatch ? View.VISIBLE : View.GONE);
    }
}
