/*
 * Lists the .mp3 recordings in a "MyAudioFolder" folder under the downloads folder and shows them
 * in a RecyclerView with swipe-to-refresh. From there the user can play, rename or delete each
 * recording. getRecords rescans the folder into the static records list, which the adapter, the
 * click callbacks and getMyRadioAsRadioClone all read, so any change to the files has to be
 * matched by a change to that list and a notifyDataSetChanged. Playback goes out through the host,
 * which must implement MyRadioRecordsFragmentInteractions and be a HomeActivity;
 * HomeActivity.positionOfRecordPlayer is kept in step with row indexes after a rename or delete.
 * An ad banner is shown only while no ad-removing purchase or subscription is seen.
 */
package com.valrinix.ui.fragment.myRadio;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.valrinix.billing.BillingConstants;
import com.valrinix.billing.BillingRepo;
import com.valrinix.callback.RecyclerViewClickListener;
import com.valrinix.callback.events.EventBusCallback;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Media;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.dialog.ChangeNameDialog;
import com.valrinix.dialog.RecordOptionsDialog;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.ui.base.BaseFragment;
import com.valrinix.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRadioFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static so the static getMyRadioAsRadioClone can read string resources. It is set in
     * onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private static Context context;
    /**
     * Static list of recording files shared by the adapter and every callback here. getRecords
     * clears and refills it in place instead of assigning a new list, so every holder of this
     * reference sees the new contents.
     */
    public static ArrayList<File> records = new ArrayList<>();
    RecordOptionsDialog settingDialog;
    /**
     * The file whose options dialog was opened last; the rename and delete callbacks read it after
     * the user picks an option.
     */
    public static File item;
     public MyRadioAdapter recordAdapter;
    public RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
     LinearLayoutManager linearLayoutManager;
      LinearLayout lnNoRecord;
    private View view;
    private Handler mHandler = new Handler();
    /**
     * Set from the host context in onAttach and cleared in onDetach. The play callback uses it
     * without a null check, so taps are only handled while the fragment is attached.
     */
    MyRadioRecordsFragmentInteractions myRadioRecordsFragmentInteractions; // callback
    Activity activity;
     /**
      * For each recording, builds an Episode whose id is its index and whose name is the file
      * name. For example, records [a.mp3, b.mp3] give episodes 0 "a.mp3" and 1 "b.mp3", next to a
      * Radio named with the my_radio string. It reads the static context, so it only works between
      * onCreateView and onDestroyView.
      */
     public static Radio getMyRadioAsRadioClone() {
        Radio myRadioRadioClone = new Radio();
        myRadioRadioClone.setName(context.getString(R.string.my_radio));
        Media myRadioMediaClone = new Media();
        List<Episode> episodes = new ArrayList<>();

        for (int i = 0; i < records.size(); i++) {
            Episode episode = new Episode();
            episode.setId(i);
            episode.setName(records.get(i).getName());
            episodes.add(episode);
        }
        myRadioMediaClone.setMedia_list(episodes);
        myRadioMediaClone.setMedia_count(episodes.size());
         
        return myRadioRadioClone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_my_radio, container, false);
        // Must be set before initUi and getRecords, which use it for the layout manager and the
        // downloads folder path.
        context=getActivity();
        ads();
        initUi();
        getMyRadioAsRadioClone();

        return view;

    }


    @Override
    public void onResume() {
        super.onResume();
        
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView sets it again; until then it would keep the activity alive.
        context = null;
    }

    /**
     * A swipe rescans the folder; getRecords also stops the refresh spinner.
     */
    @Override
    public void onRefresh() {
        getRecords();
    }

    public interface MyRadioRecordsFragmentInteractions {
        public void onFileSelected(File file, int position);
        public void playRadioClone(Radio radio, int position);
        public void playRadioCloneFromLibraryDetailsFragment(Radio radio, int position);
    }

  @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusCallback event) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement the interface, so a
        // wrong host fails at attach time rather than on the first tap.
        myRadioRecordsFragmentInteractions = (MyRadioRecordsFragmentInteractions) context; //callback instantiation
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        // EventBus throws when the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onAttach.
        EventBus.getDefault().unregister(this);
        myRadioRecordsFragmentInteractions = null; //callback closing
    }

    LinearLayout ads;
    AdView mAdView;

    /**
     * Watches the ad-free state for as long as the view lives. If the user is ad-free or
     * mUserSession.getIsCurrent() returns true, the container stays hidden and no ad is requested.
     * Otherwise the container stays hidden until onAdLoaded reveals it.
     */
    private void ads() {
        ads = view.findViewById(R.id.ads);

        isAdsFreeLiveData().observe(getViewLifecycleOwner(), isAdsFree -> {
            if (isAdsFree || mUserSession.getIsCurrent()) {
                ads.setVisibility(View.GONE);
                return;
            }

            // Hidden here as well, so an empty banner never shows while the request is in flight.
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
        });
    }

    /**
     * Merges the "remove_ads" in-app purchase and the subscription list into one Boolean: true
     * when the purchase is non-null or the list is non-empty. Each source's callback reads the
     * other's current value, so whichever emits last decides. For example, a null purchase with
     * subscriptions [one] gives true, and both null gives false. postValue delivers the result on
     * the main thread later, not at once. Each call makes a new instance, and the cast needs the
     * host to be a HomeActivity.
     */
    private MediatorLiveData<Boolean> isAdsFreeLiveData() {
        BillingRepo mBillingRepo = ((HomeActivity) getActivity()).mBillingRepo;
        MediatorLiveData<Boolean> data = new MediatorLiveData<>();
        LiveData<List<Purchase>> subPurchases = mBillingRepo.getSubPurchases(BillingConstants.SUBS_PRODUCTS);
        LiveData<Purchase> inAppPurchase = mBillingRepo.getInAppPurchase("remove_ads");
        data.addSource(inAppPurchase, purchase -> {
            final List<Purchase> subs = subPurchases.getValue();
            data.postValue(purchase != null || (subs != null && !subs.isEmpty()));
        });

        data.addSource(subPurchases, purchaseList ->
                data.postValue((purchaseList != null && !purchaseList.isEmpty()) ||
                        inAppPurchase.getValue() != null)
        );
        return data;
    }




    /**
     * Wires the refresh listener, the list and the empty-state view, then loads the folder once.
     * The adapter must exist before getRecords runs, because getRecords notifies it.
     */
    private void initUi() {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        lnNoRecord = view.findViewById(R.id.lnNoRecord);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        
        // The callback with a view plays the tapped file on the record sheet. The one without a
        // view opens the rename/delete options.
        recordAdapter = new MyRadioAdapter(getActivity(),records,false,new CustomItemClickListener() {
             
            // Passes both the file and its row index so the host can track which row is playing.
            public void onItemClick(View view, int position) {
                 myRadioRecordsFragmentInteractions.onFileSelected(records.get(position), position);

            }

            @Override
            public void onItemClick(final int positions) {
                // Kept in the static field because the nested dialog callbacks run later, after
                // the user chooses an option.
                item=records.get(positions);
                FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
                settingDialog = new RecordOptionsDialog(new RecyclerViewClickListener() {
                    @Override
                    public void recyclerViewListClicked(int position, int lastpostion) {
                        // Option 0 is rename; any other option deletes.
                        if(position==0){

                            FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();

                            ChangeNameDialog changeNameDialog=new ChangeNameDialog(newRecordName -> {
                                    if (!newRecordName.isEmpty()){
                                        // Example: renaming to "talk" targets "talk.mp3" in the
                                        // same folder. The list entry is then replaced at the same
                                        // index, so row order and the playing index stay valid.
                                        File exportDir = new File(FileUtils.getDownloadsFolder(context) + "/MyAudioFolder");
                                        File previousNameFile = new File(exportDir, item.getName());
                                        File newNameFile = new File(exportDir, newRecordName+".mp3");
                                        // A taken name or a failed rename leaves the files and
                                        // the list as they were.
                                        if (newNameFile.exists() || !previousNameFile.renameTo(newNameFile)) return;
                                        records.set(positions,newNameFile);
                                        // When the renamed row is the one playing, the player
                                        // sheet's title is updated too.
                                        if (HomeActivity.positionOfRecordPlayer==positions){
                                            ((HomeActivity) getActivity()).changeNameFromSheet(newRecordName);
                                        }
                                        recordAdapter.notifyDataSetChanged();
                                    }
                            });
                            changeNameDialog.setCancelable(true);
                            changeNameDialog.show(ft, null);

                        }
                        else{

                            // Uses the row index captured when the options dialog opened; the
                            // entry is removed from the list before the file is deleted by name.
                            records.remove(positions);
                            FileUtils.deleteFile(item.getName(),getContext());
                            recordAdapter.notifyDataSetChanged();
                            // With no rows left, the sheet's title is cleared and playback stops.
                            if (records.isEmpty()){
                                ((HomeActivity) getActivity()).changeNameFromSheet("");
                                ((HomeActivity) getActivity()).stopPlayingRecord();
                            }
                             else {
                                // Example: with row 3 playing and row 1 deleted, 3 > 1, so the
                                // index becomes 2 and still points at the same file. Deleting the
                                // playing row stops playback; deleting a row after it leaves the
                                // index alone.
                                if (HomeActivity.positionOfRecordPlayer == positions) {
                                    ((HomeActivity) getActivity()).stopPlayingRecord();
                                } else if (HomeActivity.positionOfRecordPlayer > positions) {
                                    // The playing row below the deleted one moves up one.
                                    HomeActivity.positionOfRecordPlayer--;
                                }
                            }
                        }


                        

                    }

                    @Override
                    public void recyclerViewListClickedForOneAction(int pos, Boolean isForStations) {

                         // The one-action callback only closes the options dialog.
                         settingDialog.dismiss();
                    }
                });
                settingDialog.setCancelable(true);
                settingDialog.show(ft, null);
            }
        });

        recyclerView.setAdapter(recordAdapter);
        recordAdapter.notifyDataSetChanged();

        getRecords();
    }
    

    /**
     * Rescans the folder, keeps entries whose name ends in "mp3", and swaps them into records.
     * listFiles gives no order guarantee, so rows follow whatever order it returns. A missing
     * folder or a null listing yields an empty list and shows the empty-state view. The method
     * also stops the refresh spinner and returns the new list.
     */
    private ArrayList<File> getRecords() {
        ArrayList<File> fnames = new ArrayList<>();

        File exportDir = new File(FileUtils.getDownloadsFolder(context) + "/MyAudioFolder");
        if (exportDir.exists()) {

            File[] files = exportDir.listFiles();

            if(files!=null)
            for (File file1 : files) {
                Log.d("recordsfrag",file1.getName());
                if (file1.getName().endsWith("mp3")) {
                    fnames.add(file1);
                }
            }
        }
        records.clear();
         records.addAll(fnames);
         recordAdapter.notifyDataSetChanged();
         swipeRefreshLayout.setRefreshing(false);
        // Exactly one of the list and the empty-state view is visible, depending on whether any
        // recording was found.
        if (!records.isEmpty()){
            recyclerView.setVisibility(View.VISIBLE);
            lnNoRecord.setVisibility(View.GONE);
        }
        else{
            recyclerView.setVisibility(View.GONE);
            lnNoRecord.setVisibility(View.VISIBLE);
        }
        return fnames;
    }
}
