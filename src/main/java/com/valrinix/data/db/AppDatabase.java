package com.valrinix.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valrinix.data.db.dao.QuranDao;
import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Radio;

/**
 * The app's local database. Room finds the checked-in AppDatabase_Impl by name; its schema
 * (version 1) and identity hash live there.
 */
@Database(entities = {Episode.class, Radio.class, Category.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public abstract QuranDao quranDao();

    /**
     * Callers read on the main thread (through AsyncTask.get()), so main-thread queries are allowed.
     */
    public static synchronized AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return INSTANCE;
    }
}
