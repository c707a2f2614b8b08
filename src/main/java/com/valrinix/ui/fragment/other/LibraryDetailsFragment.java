/*
 * Shows the mp3 files in one station's download folder as a pull-to-refresh list, under a header
 * with the station name, image and counts taken from the fragment arguments. onCreate copies those
 * arguments into static fields, and onCreateView sets up the ad banner and then the list.
 * getRecords refills the static records list that the adapter reads, and a refresh calls it again.
 * Tapping a row hands the host a Radio built from the station fields plus the row index. The row
 * options dialog renames or deletes a file and keeps HomeActivity.positionOfRecordPlayer in step
 * with the list.
 */
package com.valrinix.ui.fragment.other;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.valrinix.R;
import com.valrinix.adapter.CustomItemClickListener;
import com.valrinix.adapter.RecordAdapter;
import com.valrinix.billing.BillingConstants;
import com.valrinix.billing.BillingRepo;
import com.valrinix.callback.RecyclerViewClickListener;
import com.valrinix.callback.events.EventBusCallback;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Media;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.databinding.FragmentLibraryDetailsBinding;
import com.valrinix.dialog.ChangeNameDialog;
import com.valrinix.dialog.RecordOptionsDialog;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.ui.base.BaseFragment;
import com.valrinix.ui.fragment.myRadio.MyRadioFragment;
import com.valrinix.util.FileUtils;
import com.valrinix.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LibraryDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private Context context;
    private View view;
    /**
     * Host callback, set in onAttach and cleared in onDetach; row taps that start playback go
     * through it.
     */
    MyRadioFragment.MyRadioRecordsFragmentInteractions myRadioRecordsFragmentInteractions;
    public RecyclerView recyclerView;
    FragmentLibraryDetailsBinding binding;
    /**
     * Static, so every instance of this fragment shares it and it outlives the view; the adapter
     * is built on this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    public static ArrayList<File> records = new ArrayList<>();
    public RecordAdapter recordAdapter;
    LinearLayoutManager linearLayoutManager;
    RecordOptionsDialog settingDialog;
    /**
     * File of the most recently tapped row; the rename and delete callbacks read it after their
     * dialogs close.
     */
    public static File item;
    LinearLayout lnNoRecord;
    AdView mAdView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Folder listed by getRecords, taken from the "path" argument.
     */
    String path = "";
    /**
     * Static like records, so getAsRadioClone can read them without an instance; each onCreate
     * overwrites them.
     */
    private static int stationID;
    private static int countDownload;
    private static int countTotal;
    private static String stationName;
    private static String stationImage;
    Activity activity;
    LinearLayout ads;


    /**
     * Builds a new Radio from the station name, id and image stored by the latest onCreate; it
     * goes to the host together with the tapped row's position.
     */
    public static Radio getAsRadioClone() {
        Radio radio = new Radio();
        radio.setName(stationName);
        radio.setId(stationID);
        radio.setImg(stationImage);
        Media m = new Media();
        List<Episode> episodes = new ArrayList<>();

        for (int i = 0; i < records.size(); i++) {
            Episode episode=new Episode();
            episode.setId(i);
            episode.setName(records.get(i).getName());
            episodes.add(episode);
        }
        m.setMedia_list(episodes);
        m.setMedia_count(episodes.size());
        return radio;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be present; a missing key yields a null string or a zero count
        // rather than an error.
        Bundle args = getArguments();
        path = args.getString("path");
        stationID = args.getInt("stationID");
        countDownload = args.getInt("countDownload");
        countTotal = args.getInt("countTotal");
        stationName = args.getString("stationName");
        stationImage = args.getString("stationImage");
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding =FragmentLibraryDetailsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // The hosting activity serves as context for the layout manager and for locating the
        // downloads folder.
        context = getActivity();
        // ads and initUi both look up views from view and binding, so both must run after the two
        // assignments above.
        ads();
        initUi();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onRefresh() {
        getRecords();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement this interface.
        myRadioRecordsFragmentInteractions = (MyRadioFragment.MyRadioRecordsFragmentInteractions) context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // EventBus throws when the same object is registered twice, so the check keeps a second
        // attach from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onAttach so the bus keeps no reference to a detached
        // fragment.
        EventBus.getDefault().unregister(this);
        myRadioRecordsFragmentInteractions = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusCallback event) {
    }

/**
 * The banner is requested only when the combined purchase flag is false and
 * mUserSession.getIsCurrent() is false; in every other case the container stays hidden.
 */
private void ads(){

    ads = view.findViewById(R.id.ads);
    // The host must be a HomeActivity, whose billing repository supplies both purchase streams.
    BillingRepo billingRepo=((HomeActivity)getActivity()).mBillingRepo;

    // true when the ad-removal purchase or any subscription is owned
    MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();

    LiveData<Purchase> removeAdsLiveData = billingRepo.getInAppPurchase("remove_ads");
    LiveData<List<Purchase>> subPurchases = billingRepo.getSubPurchases(BillingConstants.SUBS_PRODUCTS);
    // Each source recomputes the flag from both current values, so the result does not depend on
    // which stream reports first: a null remove_ads purchase with a one-item subscription list
    // still gives true.
    mediatorLiveData.addSource(removeAdsLiveData, purchase -> {
        List<Purchase> subPurchasesValue = subPurchases.getValue();
        mediatorLiveData.postValue(purchase != null || (subPurchasesValue != null && !subPurchasesValue.isEmpty()));
    });

    mediatorLiveData.addSource(subPurchases, purchases -> mediatorLiveData.postValue((purchases != null && !purchases.isEmpty()) || removeAdsLiveData.getValue() != null));

        // Tied to the view lifecycle, so updates stop when the view is destroyed and start again
        // with the next view.
        mediatorLiveData.observe(getViewLifecycleOwner(), b -> {
            if(!b&&!mUserSession.getIsCurrent()) {
                // The container remains hidden until onAdLoaded runs, so a failed ad load leaves
                // nothing on screen.
                ads.setVisibility(View.GONE);
                MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                mAdView = view.findViewById(R.id.mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        ads.setVisibility(View.VISIBLE);
                    }
                });
            }
      else
                ads.setVisibility(View.GONE);
   });

}
    private void initUi() {
        binding.title.setText(stationName);
        // The counts come straight from the arguments and are not recomputed from the files listed
        // below.
        binding.countDownloaded.setText(countDownload+"");
        binding.countTotal.setText(""+countTotal);
        // Uri.parse needs a non-null stationImage, so the "stationImage" argument is required.
        Utils.loadImage(this.getContext(),Uri.parse(stationImage),binding.image);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        lnNoRecord = view.findViewById(R.id.lnNoRecord);
        recyclerView = view.findViewById(R.id.recyclerView);

        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // One overload, with a View, plays the tapped row; the other, with only a position, opens
        // the options dialog for that row.
        recordAdapter = new RecordAdapter(getActivity(), records, false, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                item = records.get(position);

                        // A fresh Radio is built on every tap, so it reflects the current station
                        // fields.
                        myRadioRecordsFragmentInteractions.playRadioCloneFromLibraryDetailsFragment(getAsRadioClone(),position);
            }

            @Override
            public void onItemClick(final int position) {
                item = records.get(position);
                FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
                settingDialog = new RecordOptionsDialog(new RecyclerViewClickListener() {
                    @Override
                    public void recyclerViewListClicked(int postion1, int lastpostion) {
                        // Option index 0 renames the file; any other index deletes it.
                        if (postion1 == 0) {
                            FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
                            ChangeNameDialog changeNameDialog = new ChangeNameDialog(name -> {
                                    if (!name.isEmpty()) {
                                        // The rename always works in MyAudioFolder/<stationID>
                                        // under the downloads folder and always adds ".mp3", so
                                        // typing "Talk" gives "Talk.mp3".
                                        File folder = new File(FileUtils.getDownloadsFolder(context)+"/MyAudioFolder/"+stationID);
                                        File from = new File(folder, item.getName());
                                        File newName =new File(folder, name+".mp3");
                                        // A taken name or a failed rename leaves the file and the
                                        // list as they were.
                                        if (newName.exists() || !from.renameTo(newName)) return;
                                        // The entry is replaced in place, so no other row changes
                                        // position.
                                        records.set(position, newName);
                                        // When the renamed row is the one playing, the player's
                                        // title gets the typed name without its extension.
                                        if (HomeActivity.positionOfRecordPlayer == position) {
                                            ((HomeActivity) getActivity()).changeNameFromSheet(name);
                                        }
                                        recordAdapter.notifyDataSetChanged();
                                    }

                            });
                            changeNameDialog.setCancelable(true);
                            changeNameDialog.show(ft, null);


                        } else {
                            // The list entry is removed first, the file is deleted by name, and
                            // only then is the adapter refreshed.
                            records.remove(position);
                            FileUtils.deleteFile(item.getName(), getContext());
                            recordAdapter.notifyDataSetChanged();
                            // An empty list clears and stops the player; otherwise playback stops
                            // only when the deleted row is the one playing. A playing row below it
                            // moves up one.
                            if (records.isEmpty()) {
                                ((HomeActivity) getActivity()).changeNameFromSheet("");
                                ((HomeActivity) getActivity()).stopPlayingRecord();
                            } else if (HomeActivity.positionOfRecordPlayer == position) {
                                ((HomeActivity) getActivity()).stopPlayingRecord();
                            } else if (HomeActivity.positionOfRecordPlayer > position) {
                                // Example: deleting row 2 while row 5 plays shifts the playing row
                                // up to index 4.
                                HomeActivity.positionOfRecordPlayer--;
                            }
                        }
                    }

                    @Override
                    public void recyclerViewListClickedForOneAction(int postion, Boolean isFav) {
                        // The single-action callback only closes the dialog.
                        settingDialog.dismiss();
                    }
                });
                settingDialog.setCancelable(true);
                settingDialog.show(ft, null);
            }
        });

        recyclerView.setAdapter(recordAdapter);
        recordAdapter.notifyDataSetChanged();
        // Fills the list once the adapter is attached, so the first notify inside getRecords
        // reaches a bound RecyclerView.
        getRecords();
    }

    /**
     * Rebuilds the list from the files in path whose names end in "mp3". A missing folder or a
     * null listing gives an empty list. Row order is whatever File.listFiles returns, which is not
     * guaranteed to be sorted.
     */
    private ArrayList<File> getRecords() {
        ArrayList<File> temp = new ArrayList<>();
        File target = new File(path);
        if (target.exists()) {
            File[] files = target.listFiles();
            if (files != null) {

                for (File file : files) {
                    Log.d("recordsfrag", file.getName());
                    if (file.getName().endsWith("mp3"))
                        temp.add(file);
                }
            }
       }

        // Cleared and refilled rather than reassigned, because the adapter holds this exact list
        // object.
        records.clear();
        records.addAll(temp);
        recordAdapter.notifyDataSetChanged();
        // Stops the refresh spinner whether getRecords ran from a swipe or from initUi.
        swipeRefreshLayout.setRefreshing(false);
        // Shows either the list or the no-records panel, never both.
        if (!records.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            lnNoRecord.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            lnNoRecord.setVisibility(View.VISIBLE);
        }
        return temp;
    }



}
