package com.valrinix.data.db;

import android.content.Context;
import android.os.AsyncTask;

import com.valrinix.app.MyApplication;
import com.valrinix.data.db.dao.QuranDao;
import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Radio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class QuranRepository {

    private static QuranRepository INSTANCE = null;

    private QuranDao soraDao;

    /**
     * Built on first use from the application context and reused afterwards.
     */
    public static QuranRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QuranRepository(MyApplication.context);
        }
        return INSTANCE;
    }

    /**
     * The DAO is fetched once here and used by every read. The insert methods look the database up
     * again on each call.
     */
    public QuranRepository(Context application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        soraDao = db.noteDao();
    }

    public void insertRadioStation(Category note) {
        // An AsyncTask can run only once, so every call builds a new one. Tasks started with
        // execute() run one at a time in submission order, so a later read through this class sees
        // this insert. The caller itself does not wait.
        new insertRadioStation(AppDatabase.getDatabase(MyApplication.getAppContext()).noteDao()).execute(note);
    }

    public void insertRadio(Radio note) {
        new insertRadio(AppDatabase.getDatabase(MyApplication.getAppContext()).noteDao()).execute(note);
    }


    public long[] insertRadios(List<Radio> note) {

        try {
            // get() blocks the calling thread until the background insert finishes, and then
            // returns the row ids the DAO reports.
            return new insertRadios(AppDatabase.getDatabase(MyApplication.getAppContext()).noteDao()).execute(note).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Reached only after an interrupt or a DAO failure. An empty array here looks the same as
        // inserting an empty list.
        return new long[0];
    }

    public void insertEpisode(Episode reader) {
        new insertEpisode(AppDatabase.getDatabase(MyApplication.getAppContext()).noteDao()).execute(reader);
    }

    public void insertEpisodeList(List<Episode> reader) {
        new insertEpisodeList(AppDatabase.getDatabase(MyApplication.getAppContext()).noteDao()).execute(reader);
    }


    public List<Category> getRadioStationList() {
        try {
            List<Category> list = new getRadioStationList(soraDao).execute().get();
            // Copies the DAO list before sorting so the list the DAO returned is not reordered.
            // Sorting relies on the elements' own compareTo. A sort failure or a null list is not
            // caught here and reaches the caller.
            ArrayList arrayList = new ArrayList(list);
            Collections.sort(arrayList);
            return arrayList;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    public List<Radio> getFavoriteRadioList() {
        try {
            List<Radio> list = new getFavoriteRadioList(soraDao).execute().get();
            ArrayList arrayList = new ArrayList(list);
            Collections.sort(arrayList);
            return arrayList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<Radio> getRadioList() {
        try {
            List<Radio> list = new getRadioList(soraDao).execute().get();
            ArrayList arrayList = new ArrayList(list);
            // The only list getter that does not sort, so the DAO's own order is kept.
            return arrayList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<Radio> getFeaturedRadioList() {
        try {
            List<Radio> list = new getFeaturedRadioList(soraDao).execute().get();
            ArrayList arrayList = new ArrayList(list);
            Collections.sort(arrayList);
            return arrayList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<Radio> getNewRadioList() {
        try {
            List<Radio> list = new getNewRadioList(soraDao).execute().get();
            ArrayList arrayList = new ArrayList(list);
            Collections.sort(arrayList);
            return arrayList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<Radio> getRadioListByStationId(int id) {
        try {
            // The result is re-sorted by the elements' natural order, whatever order the DAO query
            // used.
            List<Radio> list = new getRadioListByStationId(soraDao).execute(id).get();
            ArrayList arrayList = new ArrayList(list);
            Collections.sort(arrayList);
            return arrayList;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    public List<Radio> getRadioListByStationIdWithlimit(int id) {
        try {
            // Same as the unlimited variant. Any limit comes from the DAO query, and sorting is
            // applied only to the rows it returned.
            List<Radio> list = new getRadioListByStationIdWithlimit(soraDao).execute(id).get();
            ArrayList arrayList = new ArrayList(list);
            Collections.sort(arrayList);
            return arrayList;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    public Radio getRadioDetails(int id) {
        try {
            return new getRadioDetails(soraDao).execute(id).get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The empty Radio is returned only on an exception. If the DAO returns null for an unknown
        // id, that null is passed through unchanged.
        return new Radio();
    }

    public Radio getRadioDetailsByPosition(int position) {
        try {
            return new getRadioDetailsByPosition(soraDao).execute(position).get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Radio();
    }

    public List<Episode> getEpisodeByRadioId(int radio_id) {
        try {
            List<Episode> list = new getEpisodeByRadioId(soraDao).execute(radio_id).get();
            // Sorts the DAO's list in place, with no copy, unlike the other getters.
            Collections.sort(list);
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public Episode getEpisodeById(int radio_id) {
        try {
            return new getEpisodeById(soraDao).execute(radio_id).get();
        } catch (Exception e) {
        }

        // Any failure is swallowed and yields an empty Episode. A null from the DAO is still
        // returned as null.
        return new Episode();
    }

    public Integer getPosition(int radio_id) {
        try {
            return new getPosition(soraDao).execute(radio_id).get();
        } catch (Exception e) {
        }

        // Any failure yields 1. A null from the DAO is passed through, so unboxing it at the call
        // site can throw.
        return 1;
    }

    public List<Radio> searchRadio(String txt) {
        try {
            // As with the other sorted getters, only interrupts and DAO failures fall back to an
            // empty list.
            List<Radio> list = new searchRadio(soraDao).execute(txt).get();
            ArrayList arrayList = new ArrayList(list);
            Collections.sort(arrayList);
            return arrayList;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }


    /**
     * Each task wraps one DAO call and runs it off the calling thread. Only the first argument
     * passed to execute() is read. Calling execute() with no argument fails inside the background
     * thread.
     */
    private static class insertRadioStation extends AsyncTask<Category, Void, Long> {

        private QuranDao mNoteDaoAsync;

        insertRadioStation(QuranDao noteDao) {
            mNoteDaoAsync = noteDao;
        }

        @Override
        protected Long doInBackground(final Category... notes) {
            return mNoteDaoAsync.insertRadioStation(notes[0]);
        }
    }


    private static class insertRadio extends AsyncTask<Radio, Void, Long> {

        private QuranDao mNoteDaoAsync;

        insertRadio(QuranDao noteDao) {
            mNoteDaoAsync = noteDao;
        }

        @Override
        protected Long doInBackground(final Radio... notes) {
            return mNoteDaoAsync.insertRadio(notes[0]);
        }
    }

    private static class insertRadios extends AsyncTask<List<Radio>, Void, long[]> {

        private QuranDao mNoteDaoAsync;

        insertRadios(QuranDao noteDao) {
            mNoteDaoAsync = noteDao;
        }

        @Override
        protected long[] doInBackground(final List<Radio>... notes) {
            return mNoteDaoAsync.insertRadios(notes[0]);
        }
    }


    private static class insertEpisode extends AsyncTask<Episode, Void, Long> {

        private QuranDao quranDao;

        insertEpisode(QuranDao noteDao) {
            quranDao = noteDao;
        }

        @Override
        protected Long doInBackground(final Episode... notes) {
            return quranDao.insertEpisode(notes[0]);
        }
    }

    private static class insertEpisodeList extends AsyncTask<List<Episode>, Void, long[]> {

        private QuranDao quranDao;

        insertEpisodeList(QuranDao noteDao) {
            quranDao = noteDao;
        }

        @Override
        protected long[] doInBackground(final List<Episode>... notes) {
            return quranDao.insertEpisodeList(notes[0]);
        }
    }

    private static class getRadioStationList extends AsyncTask<Void, Void, List<Category>> {

        private QuranDao mNoteDaoAsync;

        getRadioStationList(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected List<Category> doInBackground(Void... ids) {
            return mNoteDaoAsync.getRadioStationList();
        }
    }


    private static class getFavoriteRadioList extends AsyncTask<Void, Void, List<Radio>> {

        private QuranDao mNoteDaoAsync;

        getFavoriteRadioList(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected List<Radio> doInBackground(Void... ids) {
            return mNoteDaoAsync.getFavoriteRadioList();
        }
    }

    private static class getRadioList extends AsyncTask<Void, Void, List<Radio>> {

        private QuranDao mNoteDaoAsync;

        getRadioList(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected List<Radio> doInBackground(Void... ids) {
            return mNoteDaoAsync.getRadioList();
        }
    }

    private static class getFeaturedRadioList extends AsyncTask<Void, Void, List<Radio>> {

        private QuranDao mNoteDaoAsync;

        getFeaturedRadioList(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected List<Radio> doInBackground(Void... ids) {
            return mNoteDaoAsync.getFeaturedRadioList();
        }
    }

    private static class getNewRadioList extends AsyncTask<Void, Void, List<Radio>> {

        private QuranDao mNoteDaoAsync;

        getNewRadioList(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected List<Radio> doInBackground(Void... ids) {
            return mNoteDaoAsync.getNewRadioList();
        }
    }


    private static class getRadioListByStationId extends AsyncTask<Integer, Void, List<Radio>> {

        private QuranDao mNoteDaoAsync;

        getRadioListByStationId(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected List<Radio> doInBackground(Integer... ids) {
            return mNoteDaoAsync.getRadioListByStationId(ids[0]);
        }
    }


    private static class getRadioListByStationIdWithlimit extends AsyncTask<Integer, Void, List<Radio>> {

        private QuranDao mNoteDaoAsync;

        getRadioListByStationIdWithlimit(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected List<Radio> doInBackground(Integer... ids) {
            return mNoteDaoAsync.getRadioListByStationIdWithlimit(ids[0]);
        }
    }

    private static class getRadioDetails extends AsyncTask<Integer, Void, Radio> {

        private QuranDao mNoteDaoAsync;

        getRadioDetails(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected Radio doInBackground(Integer... ids) {
            return mNoteDaoAsync.getRadioDetails(ids[0]);
        }
    }

    private static class getRadioDetailsByPosition extends AsyncTask<Integer, Void, Radio> {

        private QuranDao mNoteDaoAsync;

        getRadioDetailsByPosition(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected Radio doInBackground(Integer... ids) {
            return mNoteDaoAsync.getRadioDetailsByPosition(ids[0]);
        }
    }

    private static class getEpisodeByRadioId extends AsyncTask<Integer, Void, List<Episode>> {

        private QuranDao mNoteDaoAsync;

        getEpisodeByRadioId(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected List<Episode> doInBackground(Integer... ids) {
            return mNoteDaoAsync.getEpisodeByRadioId(ids[0]);
        }
    }

    private static class getEpisodeById extends AsyncTask<Integer, Void, Episode> {

        private QuranDao mNoteDaoAsync;

        getEpisodeById(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected Episode doInBackground(Integer... ids) {
            return mNoteDaoAsync.getEpisodeById(ids[0]);
        }
    }


    private static class getPosition extends AsyncTask<Integer, Void, Integer> {

        private QuranDao mNoteDaoAsync;

        getPosition(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected Integer doInBackground(Integer... ids) {
            return mNoteDaoAsync.getPosition(ids[0]);
        }
    }


    private static class searchRadio extends AsyncTask<String, Void, List<Radio>> {

        private QuranDao mNoteDaoAsync;

        searchRadio(QuranDao animalDao) {
            mNoteDaoAsync = animalDao;
        }

        @Override
        protected List<Radio> doInBackground(String... ids) {
            // Wraps the text in percent signs, the SQL wildcard for any run of characters, so the
            // DAO gets a contains-pattern. For example, "abc" becomes "%abc%", and an empty string
            // becomes "%%".
            return mNoteDaoAsync.searchRadio("%" + ids[0] + "%");
        }
    }

}
