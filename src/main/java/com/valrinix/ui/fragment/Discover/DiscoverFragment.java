/*
 * Discovery screen. It fills category, station, new, featured and favourite radio lists from
 * static HomeActivity data and from QuranRepository, and a tab bar switches between two layouts.
 * Banners arrive through onGetBanners and are kept in bannerItems, so initUI can rebuild the
 * auto-advancing slider when the view is created again. A Timer thread drives the slider by
 * posting page changes to the UI thread; onDetach cancels it and nulls it. Between onAttach and
 * onDetach the fragment is registered on EventBus and rebuilds the favourite list on each
 * main-thread EventUpdateFavoriteList.
 */
package com.valrinix.ui.fragment.Discover;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.valrinix.adapter.ImageSliderAdapter;
import com.valrinix.callback.events.EventUpdateFavoriteList;
import com.valrinix.data.AppMVP;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.data.model.BannerItem;
import com.valrinix.databinding.FragmentDiscoverBinding;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.ui.base.BaseActivity;
import com.valrinix.ui.base.BaseFragment;
import com.valrinix.ui.fragment.Discover.adapters.RadioAdapter;
import com.valrinix.ui.fragment.Discover.adapters.StationsAdapter;
import com.valrinix.ui.fragment.category.CategoryAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends BaseFragment implements AppMVP {
    private static final String TAG = "DiscoverFragment";

    FragmentDiscoverBinding binding;
    private View view;
    /**
     * Created once per attach (onDetach cancels the timer, initImageSlider makes both anew). A
     * TimerTask can be scheduled only once, so a second schedule call throws; the catch in
     * initImageSlider absorbs that.
     */
    MyTimerTask sliderTask = new MyTimerTask();
    /**
     * Holds the last list passed to initImageSlider, which may be empty. initUI and the slider
     * task read it, the task using its size for wrap-around.
     */
    private List<BannerItem> bannerItems;
    Timer timer = new Timer();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is a BaseActivity. This injection runs after
        // BaseFragment.onCreate has already injected from the application component.
        if (((BaseActivity) getActivity()).activityComponent() != null) {
            ((BaseActivity) getActivity()).activityComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDiscoverBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initUI() {

        binding.tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the discover layout and hides the vertical station list, and
                // position 1 does the reverse; any other position changes nothing.
                int pos = tab.getPosition();

                switch (pos) {
                    case 0:
                        binding.descoverLay.setVisibility(View.VISIBLE);
                        binding.stationsRecyclerViewVertical.setVisibility(View.GONE);

                        break;
                    case 1:
                        binding.descoverLay.setVisibility(View.GONE);
                        binding.stationsRecyclerViewVertical.setVisibility(View.VISIBLE);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        CategoryAdapter adapter = new CategoryAdapter(HomeActivity.categoriesList, "");
        binding.categoryRecyclerView.setAdapter(adapter);

        // A copy shared by the horizontal and the vertical adapter, so later changes to
        // HomeActivity.radioStationsList reach neither of them.
        List<com.valrinix.data.db.entity.Category> stationsList = new ArrayList<>(HomeActivity.radioStationsList);

        StationsAdapter adapter1 = new StationsAdapter(stationsList, false);
        StationsAdapter adapter2 = new StationsAdapter(stationsList, true);

        binding.stationsRecyclerView.setAdapter(adapter1);
        binding.stationsRecyclerViewVertical.setAdapter(adapter2);


        addnewChannels();
        addFeturedChannels();
        addFavoriteChannels();
        // Banners kept from an earlier view are applied to the new one. On a first creation
        // bannerItems is still null, so the slider waits for onGetBanners.
        if (bannerItems != null) {
            initImageSlider(bannerItems);
        }


    }

    /**
     * Keeps only the featured radios whose schedule matches the current moment and hides both the
     * label and the list when none match. The filter runs once per call.
     */
    public void addFeturedChannels() {
        List<Radio> featuredRadioList = QuranRepository.getInstance().getFeaturedRadioList();
        List<Radio> list = new ArrayList<>();

        for (Radio radio : featuredRadioList) {
            if (checkIfcanAdd(radio)) {
                list.add(radio);
            }
        }
        RadioAdapter adapter = new RadioAdapter(list, true, false);
        binding.featuredRecyclerView.setAdapter(adapter);

        binding.featuredRadiosLabel.setVisibility(((list.isEmpty()) ? View.GONE : View.VISIBLE));
        binding.featuredRecyclerView.setVisibility(((list.isEmpty()) ? View.GONE : View.VISIBLE));


    }

    public void addnewChannels() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Newest first; a date that does not parse counts as the oldest, so it sorts last
        Collections.sort(HomeActivity.newRadioList, (t1, t2) -> {
            Date dt1 = new Date(Long.MIN_VALUE);
            Date dt2 = new Date(Long.MIN_VALUE);
            try {
                dt1 = sdf.parse(t1.getCreatedAt());
            } catch (Exception e) {
            }
            try {
                dt2 = sdf.parse(t2.getCreatedAt());
            } catch (Exception e) {
            }
            // Later dates sort first; equal times compare equal and keep their order.
            return dt2.compareTo(dt1);
        });

        // The adapter gets the same static list that was just sorted in place, so every other
        // reader of HomeActivity.newRadioList also sees the new order.
        RadioAdapter adapter = new RadioAdapter(HomeActivity.newRadioList, false, false);
        binding.newChannelRecyclerView.setAdapter(adapter);

        binding.newChannelLabel.setVisibility(((HomeActivity.newRadioList.isEmpty()) ? View.GONE : View.VISIBLE));
        binding.newChannelRecyclerView.setVisibility(((HomeActivity.newRadioList.isEmpty()) ? View.GONE : View.VISIBLE));

    }

    public void addFavoriteChannels() {
        // Reloaded from the repository on each call, so the favourite-change event gets the
        // current favourites in a new adapter.
        List<Radio> favoriteRadioList = QuranRepository.getInstance().getFavoriteRadioList();
        RadioAdapter adapter = new RadioAdapter(favoriteRadioList, false, true);
        binding.favoriteRecyclerView.setAdapter(adapter);

        binding.favoriteLabel.setVisibility(((favoriteRadioList.isEmpty()) ? View.GONE : View.VISIBLE));
        binding.favoriteRecyclerView.setVisibility(((favoriteRadioList.isEmpty()) ? View.GONE : View.VISIBLE));

    }


    /**
     * Stores the list first, so initUI and the timer task see it even when it is empty. A null or
     * empty list then only hides the pager.
     */
    private void initImageSlider(List<BannerItem> bannerItems) {
        this.bannerItems = bannerItems;
        if (bannerItems == null || bannerItems.isEmpty()){

            binding.viewPager.setVisibility(View.GONE);
            return;
        }

        binding.viewPager.setVisibility(View.VISIBLE);
        binding.viewPager.setAdapter(new ImageSliderAdapter(getContext(), bannerItems));
        binding.indicator.setViewPager(binding.viewPager);
        float density = getResources().getDisplayMetrics().density;
        // Indicator radius is 5 dp converted to pixels: at density 3 it is 15 px.
        binding.indicator.setRadius(5 * density);

        if (timer == null) {
            timer = new Timer();
            sliderTask = new MyTimerTask();
        }
        try {
            // Scheduling at a fixed rate gives the first page change 2 s after this call and one
            // more every 7 s after that.
            timer.scheduleAtFixedRate(sliderTask, 2000, 7000);
        } catch (Exception es) {
        }



    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        if (timer != null)
            try {
                // cancel() ends the timer's thread and its task; purge() then clears its queue.
                timer.cancel();
                timer.purge();
            } catch (Exception e) {
            }
        timer = null;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventUpdateFavoriteList(EventUpdateFavoriteList event) {
        addFavoriteChannels();
    }

    /**
     * Chooses by schedule type: "time" checks a daily time window, "date" a calendar range and
     * "days" a single weekday; any other type excludes the radio.
     */
    private boolean checkIfcanAdd(Radio radio) {
        switch (radio.getFeatured_radio_details_type()) {
            case "time":
                return checkTime(radio.getFeaturedTimeFrom(), radio.getFeaturedTimeTo());
            case "date":
                return checkdate(radio.getFeaturedDateFrom(), radio.getFeaturedDateTo());
            case "days":
                return checkdays("" + radio.getFeaturedDay().intValue());
            default:
                return false;
        }

    }

    /**
     * Parses both bounds and the current local time with the same "HH:mm:ss" pattern, so all three
     * land on one base day and only the time of day is compared. Both ends are exclusive: with
     * bounds "08:00:00" and "12:00:00", 09:30:00 matches but 08:00:00 does not, and a window whose
     * end is before its start matches nothing. A parse failure yields false.
     */
    private boolean checkTime(String time_radio_from, String time_to_radio) {

        try {

            SimpleDateFormat date_format1 = new SimpleDateFormat("HH:mm:ss");

            Date dateA1 = date_format1.parse(time_radio_from);// starting dateA1
            Calendar dateA = Calendar.getInstance();
            dateA.setTime(dateA1);

            Date dateB1 = date_format1.parse(time_to_radio);//  ending dateB1
            Calendar dateB = Calendar.getInstance();
            dateB.setTime(dateB1);

            Date dateC;
            Calendar currentTimeZone = Calendar.getInstance();

            currentTimeZone.setTimeZone(TimeZone.getDefault());

            String time = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
            dateC = date_format1.parse(time);
            currentTimeZone.setTime(dateC);// current time

            Date date_1 = currentTimeZone.getTime();// current time
            Date date_2 = dateA.getTime();// starting time
            Date date_3 = dateB.getTime();// ending time


            if (date_1.after(date_2) && date_1.before(date_3)) {


                return true;
            } else {


                return false;
            }


        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Bounds parse as midnight of each day in the default zone and are compared exclusively with
     * the current instant. A range from day D to day D+2 therefore matches during D and D+1 but at
     * no time on D+2. A parse failure yields false.
     */
    private boolean checkdate(String date_from_radio, String date_to_radio) {

        try {


            SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd");

            Date dateA = date_format.parse(date_from_radio);
            Date dateB = date_format.parse(date_to_radio);
            Date currentDate = Calendar.getInstance().getTime();

            if (currentDate.after(dateA) && currentDate.before(dateB)) {


                return true;
            } else {


                return false;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * Compares Calendar.DAY_OF_WEEK (1 for Sunday through 7 for Saturday) with the stored value
     * shifted by one: Sunday matches "2", Monday "3" and so on up to Friday "7", and Saturday
     * matches "1".
     */
    private boolean checkdays(String nu_of_days) {


        Date now = new Date(System.currentTimeMillis());

        Calendar cal = Calendar.getInstance();
        int i = cal.get(Calendar.DAY_OF_WEEK);

        switch (i) {
            case 1:// sunday
                if (nu_of_days.equals("2")) {
                    return true;
                }

                break;
            case 2://monday
                if (nu_of_days.equals("3")) {
                    return true;
                }

                break;
            case 3://tuesday
                if (nu_of_days.equals("4")) {
                    return true;
                }


                break;
            case 4://wednesday
                if (nu_of_days.equals("5")) {
                    return true;
                }

                break;
            case 5://thursday
                if (nu_of_days.equals("6")) {
                    return true;
                }


                break;
            case 6://friday
                if (nu_of_days.equals("7")) {
                    return true;
                }


                break;
            case 7://saturday
                if (nu_of_days.equals("1")) {
                    return true;
                }


                break;


        }


        return false;
    }


    /**
     * Runs on the Timer's background thread and hands each page change to the UI thread. It is an
     * inner class so it can read bannerItems and binding.
     */
    public class MyTimerTask extends TimerTask {
        public void run() {
            try {
                // If the fragment has no activity by now, getActivity() returns null, the catch
                // absorbs the resulting exception, and this tick is skipped.
                getActivity().runOnUiThread(() -> {
                    if (bannerItems == null) {
                        return;
                    }

                    // Advances one page and wraps at the end: with 3 banners, page 2 goes to (2 +
                    // 1) % 3 = 0.
                    binding.viewPager.setCurrentItem((binding.viewPager.getCurrentItem() + 1) % (bannerItems.size()));


                });
            } catch (Exception e) {
            }
        }

    }


    @Override
    public void onGetBanners(List<BannerItem> body) {
        // A null context means the fragment is not attached, so the banners are dropped instead of
        // being applied.
        if (getContext() == null){
            return;
        }
        initImageSlider(body);

    }

}
