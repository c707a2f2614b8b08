/*
 * Gives the rest of the app one access point for stations (Category), radios and episodes stored
 * through the QuranDao that AppDatabase supplies. Each public method creates a one-shot AsyncTask
 * subclass that makes one DAO call on a background thread. Read methods and insertRadios call
 * get(), so they block their caller until that call finishes. Most list reads then copy and sort
 * the result. On failure they return an empty list, a blank entity or 1. The other inserts start
 * their task and return at once. A shared instance is created lazily from MyApplication.context.
 */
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

    /**
     * Lazily created shared instance, filled by the first getInstance call.
     */
    private static QuranRepository INSTANCE = null;

    /**
     * DAO taken once in the constructor and used by every read method; the insert methods fetch a
     * DAO again through AppDatabase instead.
     */
    private QuranDao quranDao;

    /**
     * The first call builds the instance from MyApplication.context, and later calls return that
     * same object. Because the constructor is public, callers can still create separate
     * repositories that bypass this instance.
     */
    public static QuranRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QuranRepository(MyApplication.context);
        }
        return INSTANCE;
    }

    public QuranRepository(Context application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        quranDao = db.quranDao();
    }

    /**
     * Fire-and-forget: the task is started, nothing waits for it, and the new row id it returns is
     * dropped. A caller that reads right after this may not see the row yet.
     */
    public void insertRadioStation(Category category) {
        new insertRadioStation(AppDatabase.getDatabase(MyApplication.getAppContext()).quranDao()).execute(category);
    }

    public void insertRadio(Radio radio) {
        new insertRadio(AppDatabase.getDatabase(MyApplication.getAppContext()).quranDao()).execute(radio);
    }


    /**
     * This is the only insert that waits. get() blocks until the DAO returns its array of row ids.
     * An ExecutionException or InterruptedException is printed and turned into an empty array, so
     * a length of 0 can mean either a failure or an empty input list.
     */
    public long[] insertRadios(List<Radio> radios) {

        try {
            return new insertRadios(AppDatabase.getDatabase(MyApplication.getAppContext()).quranDao()).execute(radios).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return new long[0];
    }

    public void insertEpisode(Episode episode) {
        new insertEpisode(AppDatabase.getDatabase(MyApplication.getAppContext()).quranDao()).execute(episode);
    }

    public void insertEpisodeList(List<Episode> episodes) {
        new insertEpisodeList(AppDatabase.getDatabase(MyApplication.getAppContext()).quranDao()).execute(episodes);
    }


    /**
     * Blocks until the task finishes, copies the list into a new ArrayList and sorts it by the
     * elements' own compareTo. Only the two checked exceptions from get() are caught here. A null
     * list from the DAO would make the ArrayList constructor throw out of this method rather than
     * return the empty fallback.
     */
    public List<Category> getRadioStationList() {
        try {
            List<Category> list = new getRadioStationList(quranDao).execute().get();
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
     * Unlike getRadioStationList, this catches every Exception. A null result, a sort failure or
     * an interrupted wait all end in an empty list.
     */
    public List<Radio> getFavoriteRadioList() {
        try {
            List<Radio> list = new getFavoriteRadioList(quranDao).execute().get();
            ArrayList arrayList = new ArrayList(list);
            Collections.sort(arrayList);
            return arrayList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * The only list read that returns the DAO's order unchanged; the copy is not sorted.
     */
    public List<Radio> getRadioList() {
        try {
            List<Radio> list = new getRadioList(quranDao).execute().get();
            ArrayList arrayList = new ArrayList(list);
            return arrayList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<Radio> getFeaturedRadioList() {
        try {
            List<Radio> list = new getFeaturedRadioList(quranDao).execute().get();
            ArrayList arrayList = new ArrayList(list);
            Collections.sort(arrayList);
            return arrayList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<Radio> getNewRadioList() {
        try {
            List<Radio> list = new getNewRadioList(quranDao).execute().get();
            ArrayList arrayList = new ArrayList(list);
            Collections.sort(arrayList);
            return arrayList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<Radio> getRadioListByStationId(int id) {
        try {
            List<Radio> list = new getRadioListByStationId(quranDao).execute(id).get();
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
     * Same flow as getRadioListByStationId, but it calls the DAO query of the same name. Any cap
     * on the number of rows lives in that query, not here.
     */
    public List<Radio> getRadioListByStationIdWithlimit(int id) {
        try {
            List<Radio> list = new getRadioListByStationIdWithlimit(quranDao).execute(id).get();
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
     * If the task throws, a freshly constructed Radio is returned instead, so callers get an
     * object rather than an exception. If the DAO simply finds nothing and returns null, get()
     * passes that null straight through.
     */
    public Radio getRadioDetails(int id) {
        try {
            return new getRadioDetails(quranDao).execute(id).get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Radio();
    }

    /**
     * Same fallback as getRadioDetails, but the lookup is by position rather than by id.
     */
    public Radio getRadioDetailsByPosition(int position) {
        try {
            return new getRadioDetailsByPosition(quranDao).execute(position).get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Radio();
    }

    /**
     * Sorts the list the DAO returned in place instead of a copy. If that list cannot be modified,
     * the exception is caught and an empty list comes back.
     */
    public List<Episode> getEpisodeByRadioId(int radio_id) {
        try {
            List<Episode> list = new getEpisodeByRadioId(quranDao).execute(radio_id).get();
            Collections.sort(list);
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Every exception is swallowed silently, with no trace printed, and a blank Episode is
     * returned.
     */
    public Episode getEpisodeById(int episodeId) {
        try {
            return new getEpisodeById(quranDao).execute(episodeId).get();
        } catch (Exception e) {
        }

        return new Episode();
    }

    /**
     * Falls back to 1 when the task fails. A null result from the DAO is returned as null, not
     * replaced with 1.
     */
    public Integer getPosition(int radio_id) {
        try {
            return new getPosition(quranDao).execute(radio_id).get();
        } catch (Exception e) {
        }

        return 1;
    }

    /**
     * The raw text goes to the task, which wraps it in wildcards. The matches come back copied and
     * sorted like the other lists.
     */
    public List<Radio> searchRadio(String txt) {
        try {
            List<Radio> list = new searchRadio(quranDao).execute(txt).get();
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
     * Each nested task holds the DAO it was given and makes exactly one DAO call in
     * doInBackground. They are single-use, since an AsyncTask instance can be executed only once,
     * so every public method builds a new one.
     */
    private static class insertRadioStation extends AsyncTask<Category, Void, Long> {

        private QuranDao quranDao;

        insertRadioStation(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected Long doInBackground(final Category... categories) {
            return quranDao.insertRadioStation(categories[0]);
        }
    }


    private static class insertRadio extends AsyncTask<Radio, Void, Long> {

        private QuranDao quranDao;

        insertRadio(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected Long doInBackground(final Radio... radios) {
            return quranDao.insertRadio(radios[0]);
        }
    }

    private static class insertRadios extends AsyncTask<List<Radio>, Void, long[]> {

        private QuranDao quranDao;

        insertRadios(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        /**
         * The list arrives as the first element of the varargs array, and the DAO's id array
         * becomes the result that insertRadios gets back from get().
         */
        @Override
        protected long[] doInBackground(final List<Radio>... radioLists) {
            return quranDao.insertRadios(radioLists[0]);
        }
    }


    private static class insertEpisode extends AsyncTask<Episode, Void, Long> {

        private QuranDao quranDao;

        insertEpisode(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected Long doInBackground(final Episode... episodes) {
            return quranDao.insertEpisode(episodes[0]);
        }
    }

    private static class insertEpisodeList extends AsyncTask<List<Episode>, Void, long[]> {

        private QuranDao quranDao;

        insertEpisodeList(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        /**
         * Works like insertRadios, but insertEpisodeList never calls get(), so this array is
         * discarded.
         */
        @Override
        protected long[] doInBackground(final List<Episode>... episodeLists) {
            return quranDao.insertEpisodeList(episodeLists[0]);
        }
    }

    private static class getRadioStationList extends AsyncTask<Void, Void, List<Category>> {

        private QuranDao quranDao;

        getRadioStationList(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        /**
         * The Void varargs are unused; execute() is called with no arguments.
         */
        @Override
        protected List<Category> doInBackground(Void... ids) {
            return quranDao.getRadioStationList();
        }
    }


    private static class getFavoriteRadioList extends AsyncTask<Void, Void, List<Radio>> {

        private QuranDao quranDao;

        getFavoriteRadioList(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected List<Radio> doInBackground(Void... ids) {
            return quranDao.getFavoriteRadioList();
        }
    }

    private static class getRadioList extends AsyncTask<Void, Void, List<Radio>> {

        private QuranDao quranDao;

        getRadioList(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected List<Radio> doInBackground(Void... ids) {
            return quranDao.getRadioList();
        }
    }

    private static class getFeaturedRadioList extends AsyncTask<Void, Void, List<Radio>> {

        private QuranDao quranDao;

        getFeaturedRadioList(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected List<Radio> doInBackground(Void... ids) {
            return quranDao.getFeaturedRadioList();
        }
    }

    private static class getNewRadioList extends AsyncTask<Void, Void, List<Radio>> {

        private QuranDao quranDao;

        getNewRadioList(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected List<Radio> doInBackground(Void... ids) {
            return quranDao.getNewRadioList();
        }
    }


    private static class getRadioListByStationId extends AsyncTask<Integer, Void, List<Radio>> {

        private QuranDao quranDao;

        getRadioListByStationId(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        /**
         * The boxed station id is unboxed when passed to the DAO.
         */
        @Override
        protected List<Radio> doInBackground(Integer... ids) {
            return quranDao.getRadioListByStationId(ids[0]);
        }
    }


    private static class getRadioListByStationIdWithlimit extends AsyncTask<Integer, Void, List<Radio>> {

        private QuranDao quranDao;

        getRadioListByStationIdWithlimit(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected List<Radio> doInBackground(Integer... ids) {
            return quranDao.getRadioListByStationIdWithlimit(ids[0]);
        }
    }

    private static class getRadioDetails extends AsyncTask<Integer, Void, Radio> {

        private QuranDao quranDao;

        getRadioDetails(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected Radio doInBackground(Integer... ids) {
            return quranDao.getRadioDetails(ids[0]);
        }
    }

    private static class getRadioDetailsByPosition extends AsyncTask<Integer, Void, Radio> {

        private QuranDao quranDao;

        getRadioDetailsByPosition(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected Radio doInBackground(Integer... ids) {
            return quranDao.getRadioDetailsByPosition(ids[0]);
        }
    }

    /**
     * Returns the DAO's list object itself, which getEpisodeByRadioId then sorts in place.
     */
    private static class getEpisodeByRadioId extends AsyncTask<Integer, Void, List<Episode>> {

        private QuranDao quranDao;

        getEpisodeByRadioId(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected List<Episode> doInBackground(Integer... ids) {
            return quranDao.getEpisodeByRadioId(ids[0]);
        }
    }

    private static class getEpisodeById extends AsyncTask<Integer, Void, Episode> {

        private QuranDao quranDao;

        getEpisodeById(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected Episode doInBackground(Integer... ids) {
            return quranDao.getEpisodeById(ids[0]);
        }
    }


    /**
     * Any null this DAO call returns is passed back unchanged to getPosition.
     */
    private static class getPosition extends AsyncTask<Integer, Void, Integer> {

        private QuranDao quranDao;

        getPosition(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        @Override
        protected Integer doInBackground(Integer... ids) {
            return quranDao.getPosition(ids[0]);
        }
    }


    private static class searchRadio extends AsyncTask<String, Void, List<Radio>> {

        private QuranDao quranDao;

        searchRadio(QuranDao quranDao) {
            this.quranDao = quranDao;
        }

        /**
         * Surrounds the search text with percent signs, the SQL LIKE wildcard. If the DAO compares
         * with LIKE, this lets the text match anywhere inside a value. For example, "fajr" becomes
         * "%fajr%". A null argument becomes the literal string "%null%".
         */
        @Override
        protected List<Radio> doInBackground(String... ids) {
            return quranDao.searchRadio("%" + ids[0] + "%");
        }
    }

}
