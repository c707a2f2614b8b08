/*
 * Shows a menu whose entries open one of two lists in the same RecyclerView, or post an
 * EventShowSettingFragment to EventBus. The first list holds the mp3 recordings from the
 * recordings folder. The second has one row per station folder under MyAudioFolder with its file
 * count. Which adapter is attached tells onMessageEvent which list is on screen, and both lists
 * share one empty-state panel whose texts are reset on each load. isShowingList and
 * goBackToDfaultLayout are public so callers can test for the open list and return to the menu.
 */
package com.valrinix.ui.fragment.other;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrinix.R;
import com.valrinix.adapter.CustomItemClickListener;
import com.valrinix.adapter.MyLibraryAdapter;
import com.valrinix.adapter.RecordAdapter;
import com.valrinix.app.MyApplication;
import com.valrinix.callback.RecyclerViewClickListener;
import com.valrinix.callback.events.EventBusCallback;
import com.valrinix.callback.events.EventShowSettingFragment;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.databinding.FragmentOtherBinding;
import com.valrinix.dialog.ChangeNameDialog;
import com.valrinix.dialog.RecordOptionsDialog;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherFragment extends Fragment {
    private Context context;
    private View view;
    /**
     * Host callback, set in onAttach and cleared in onDetach; recording taps and library item
     * clicks are passed on through it.
     */
    MyLibraryAdapter.MyLibraryFragmentInteractions myLibraryFragmentInteractions;
    FragmentOtherBinding binding;
    /**
     * Static and shared by all instances; the record adapter is built on this same list object, so
     * loadRecords refills it in place.
     */
    public static ArrayList<File> records = new ArrayList<>();
    public RecordAdapter recordAdapter;
    RecordOptionsDialog settingDialog;
    /**
     * File of the most recently tapped recording, read later by the rename and delete callbacks.
     */
    public static File item;
    Activity activity;
    private Handler mHandler = new Handler();
    public MyLibraryAdapter myLibraryAdapter;

    /**
     * Maps a station id, parsed from a folder name, to the number of entries in that folder; being
     * a HashMap, it gives no fixed row order.
     */
    Map<Integer,Integer> myLibrary = new HashMap<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentOtherBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = getActivity();
        // Runs before initUi so each new view opens on the menu with the list hidden; it casts the
        // host to HomeActivity, so the host must be one.
        goBackToDfaultLayout();
        ads();
        initUi();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
         // Throws ClassCastException if the host does not implement this interface.
         myLibraryFragmentInteractions = (MyLibraryAdapter.MyLibraryFragmentInteractions) context;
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
        // Pairs with the registration in onAttach so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
        myLibraryFragmentInteractions = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusCallback event) {
        // Any EventBusCallback reloads the recordings, but only while the recordings adapter is
        // attached, so an open library list stays as it is.
        if (binding.recyclerView.getAdapter() == recordAdapter) loadRecords();
    }
    private void ads(){
    }
    private void initUi() {
        binding.goToMyRecordsFragment.setOnClickListener(view1 -> {
            binding.contentContainer.setVisibility(View.VISIBLE);
            binding.LinearContainer1.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).showBackButton();
            // Loads the data before attaching the adapter; attaching recordAdapter is also what
            // onMessageEvent checks.
            loadRecords();
            binding.recyclerView.setAdapter(recordAdapter);
        });
        binding.goToDownloadedFilesFragment.setOnClickListener(view1 -> {
            binding.contentContainer.setVisibility(View.VISIBLE);
            binding.LinearContainer1.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).showBackButton();
            // Each visit builds a new library adapter from a fresh folder scan.
            loadMyLibraryData();
            binding.recyclerView.setAdapter(myLibraryAdapter);
        });
        binding.goToSettingsFragment.setOnClickListener(view12 -> EventBus.getDefault().post(new EventShowSettingFragment()));


        // Built once per view on the static records list; the View overload passes the tapped file
        // and its position to the host, and the other overload opens the options dialog.
        recordAdapter = new RecordAdapter(getActivity(), records, true, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                item = records.get(position);

                myLibraryFragmentInteractions.onFileSelected(item,position);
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
                            ChangeNameDialog changeNameDialog = new ChangeNameDialog(newTitle -> {
                                    if (!newTitle.isEmpty()) {
                                        // "~" separates the title from the rest of the file name
                                        String name = newTitle.replace("~", "_");
                                        // Keeps everything from the last "~" onward, e.g.
                                        // "Morning~123.mp3" renamed to "Evening" becomes
                                        // "Evening~123.mp3". A name without "~" keeps its
                                        // extension: "Talk.mp3" becomes "Evening.mp3".
                                        int cut = item.getName().lastIndexOf("~");
                                        String extenstion = item.getName().substring(cut >= 0 ? cut : item.getName().lastIndexOf("."));
                                        // Source and target are in the same recordings folder, so
                                        // a rename never moves a file.
                                        File from = new File(FileUtils.getDownloadsFolder(context) + "/" + MyApplication.RecFolder, item.getName());
                                        File to = new File(FileUtils.getDownloadsFolder(context) + "/" + MyApplication.RecFolder, name+extenstion);
                                        // A taken name or a failed rename leaves the file and the
                                        // list as they were.
                                        if (to.exists() || !from.renameTo(to)) return;
                                        // The entry is replaced in place, so no other row changes
                                        // position.
                                        records.set(position, to);
                                        // When the renamed row is the one playing, the player's
                                        // title gets the cleaned title without the kept suffix.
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
                            // then the adapter is refreshed.
                            records.remove(position);
                            FileUtils.deleteFile(item.getName(), getContext());
                            recordAdapter.notifyDataSetChanged();
                            // Empty list resets and stops the player; otherwise stop only if the
                            // deleted row is playing. A playing row below it moves up one.
                            if (records.isEmpty()) {
                                ((HomeActivity) getActivity()).changeNameFromSheet("");
                                ((HomeActivity) getActivity()).stopPlayingRecord();
                            } else if (HomeActivity.positionOfRecordPlayer == position) {
                                ((HomeActivity) getActivity()).stopPlayingRecord();
                            } else if (HomeActivity.positionOfRecordPlayer > position) {
                                // Example: deleting row 1 while row 3 plays shifts the playing row
                                // up to index 2.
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
        // Both adapters share this one layout manager, which is set once here.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

    }
    /**
     * Returns false before any view exists, and otherwise reports whether the list panel is
     * visible.
     */
    public boolean isShowingList(){
        if(binding==null)
            return false;
        return binding.contentContainer.getVisibility() == View.VISIBLE;
    }
    /**
     * Shows the menu, hides the list panel and hides the host's back button; it needs the binding
     * and a HomeActivity host.
     */
    public void goBackToDfaultLayout(){


            binding.contentContainer.setVisibility(View.GONE);
            binding.LinearContainer1.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).hideBackButton();

    }
    /**
     * Scans MyAudioFolder and counts the entries of each station folder, then builds a new adapter
     * over those counts.
     */
    private void  loadMyLibraryData(){
        ArrayList<File> temp = new ArrayList<>();
        myLibrary.clear();
        File target = new File(FileUtils.getDownloadsFolder(context) + "/MyAudioFolder");
        if (target.exists()) {
            File[] files = target.listFiles();
            if (files != null) {

                for (File file : files) {
                    try {
                        Log.d("recordsfrag", file.getName());
                        // each folder is named by station id and holds its downloaded episodes
                        if (file.isDirectory() && (file.listFiles().length>0) )
                            myLibrary.put(Integer.parseInt(file.getName()),file.listFiles().length);
                    } catch (Exception e) {

                    }
                }
            }
        }


        // The map entries are copied into a list for the adapter; library clicks are forwarded to
        // the host, and file selection does nothing in this list.
        myLibraryAdapter = new MyLibraryAdapter(new ArrayList<>(myLibrary.entrySet()), new MyLibraryAdapter.MyLibraryFragmentInteractions() {
            @Override
            public void onClickLibraryItem(int id, Radio  radio, Integer page,int totalcount) {
                myLibraryFragmentInteractions.onClickLibraryItem(id, radio, page,totalcount);

            }

            @Override
            public void onFileSelected(File file, int position) {

            }
        });

        binding.recyclerView.setVisibility(!myLibrary.isEmpty() ? View.VISIBLE : View.GONE);
        binding.lnNoRecord.setVisibility(!myLibrary.isEmpty() ? View.GONE : View.VISIBLE);
        // The empty panel is shared with the recordings list, so its texts are set on every load
        // to match the list being shown.
        binding.emptyLabel.setText(getString(R.string.library));
        binding.emptyDesc.setText(getString(R.string.emptylibrary));
    }
    /**
     * Lists the recordings folder, keeps names ending in "mp3", and refills the shared list in
     * place. A missing folder or a null listing shows the empty panel.
     */
    private void loadRecords() {
        ArrayList<File> temp = new ArrayList<>();
        File target = new File(FileUtils.getDownloadsFolder(context) + "/" + MyApplication.RecFolder);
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

        records.clear();
        records.addAll(temp);
              recordAdapter.notifyDataSetChanged();

        // The list and the empty panel are toggled together, so exactly one of them is visible.
        binding.recyclerView.setVisibility(!records.isEmpty() ? View.VISIBLE : View.GONE);
        binding.lnNoRecord.setVisibility(!records.isEmpty() ? View.GONE : View.VISIBLE);
        binding.emptyLabel.setText(getString(R.string.records_tab));
        binding.emptyDesc.setText(getString(R.string.frag_rec_no_records));

    }


}
