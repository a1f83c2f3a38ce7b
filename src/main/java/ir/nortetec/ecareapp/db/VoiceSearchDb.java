/*
 * Provides one process-wide Room database whose tables come from the bundled asset, and exposes
 * its DAO through searchDao. Callers go through getInstance, which builds the database on the
 * first call and returns that same object on every later call.
 */
package ir.nortetec.ecareapp.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ir.nortetec.ecareapp.db.VoiceSearchDao;

public abstract class VoiceSearchDb extends RoomDatabase {

    public static VoiceSearchDb instance = null;

    /**
     * synchronized stops two threads that call at the same moment from each building a separate
     * database.
     */
    public static synchronized VoiceSearchDb getInstance(Context context) {

        if (null == instance) {
            instance = buildDatabaseInstance(context);
        }
        return instance;
    }

    private static VoiceSearchDb buildDatabaseInstance(Context context) {

        // Using the application context keeps the long-lived singleton from holding on to an
        // Activity or another short-lived context that a caller passes in.
        Context appContext = context.getApplicationContext();
        // The database is prepopulated from the bundled "voice.db" asset
        return Room.databaseBuilder(appContext, VoiceSearchDb.class, "voice_search.db")
                .createFromAsset("voice.db")
                .addCallback(new Callback() {
                    // All three callback hooks are empty, so opening, creating or destructively
                    // migrating the database runs no extra code.
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onDestructiveMigration(SupportSQLiteDatabase db) {
                    }
                })
                .fallbackToDestructiveMigration()
                .build();
    }

    public abstract VoiceSearchDao searchDao();

}
