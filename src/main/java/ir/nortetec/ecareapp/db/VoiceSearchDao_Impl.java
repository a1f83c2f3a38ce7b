/*
 * Runs the two sub_cat queries of VoiceSearchDao against a RoomDatabase. Each method acquires a
 * pooled RoomSQLiteQuery and binds its arguments when called, then returns a Single whose callable
 * runs the query only on subscription. read turns every row into a SearchSubCategory and releases
 * the statement afterwards.
 */
package ir.nortetec.ecareapp.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.model.voice_search.SearchSubCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * VoiceSearchDao over the Room database, in the form Room's compiler gives a DAO (written out here:
 * the build runs no annotation processor).
 */
@SuppressWarnings("unchecked")
public final class VoiceSearchDao_Impl implements VoiceSearchDao {

    /**
     * The database every query runs against.
     */
    private final RoomDatabase __db;

    public VoiceSearchDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Single<List<SearchSubCategory>> searchSubCategories(String pattern) {
        // Two placeholders, because the same pattern is matched against both sub_cat_fa and
        // similar_words.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sub_cat WHERE sub_cat_fa LIKE ? OR similar_words LIKE ?", 2);
        bind(_statement, 1, pattern);
        bind(_statement, 2, pattern);
        return Single.fromCallable(() -> read(_statement));
    }

    @Override
    public Single<List<SearchSubCategory>> findSubCategories(String first, String second, String third, String fourth) {
        // The four names fill a fixed IN list of four placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sub_cat WHERE sub_category IN (?, ?, ?, ?)", 4);
        bind(_statement, 1, first);
        bind(_statement, 2, second);
        bind(_statement, 3, third);
        bind(_statement, 4, fourth);
        return Single.fromCallable(() -> read(_statement));
    }

    /**
     * A null binds SQL NULL, which never matches under LIKE or IN; the other IN values still
     * match.
     */
    private static void bind(RoomSQLiteQuery statement, int index, String value) {
        if (value == null) statement.bindNull(index);
        else statement.bindString(index, value);
    }

    private List<SearchSubCategory> read(RoomSQLiteQuery _statement) {
        // No cancellation signal, and the cursor is not copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once; a missing column throws IllegalArgumentException
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category");
            final int _cursorIndexOfSubCatFa = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_cat_fa");
            final int _cursorIndexOfSimilarWords = CursorUtil.getColumnIndexOrThrow(_cursor, "similar_words");
            // Sized to the row count; no matching rows give an empty list, not null.
            final List<SearchSubCategory> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // category, sub_category and sub_cat_fa go through the constructor; id and
                // similar_words are set afterwards on the item's fields.
                final SearchSubCategory _item = new SearchSubCategory(_cursor.getString(_cursorIndexOfCategory),
                        _cursor.getString(_cursorIndexOfSubCategory), _cursor.getString(_cursorIndexOfSubCatFa));
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.similarWords = _cursor.getString(_cursorIndexOfSimilarWords);
                _result.add(_item);
            }
            return _result;
        } finally {
            // In finally, so the statement goes back to Room's pool even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
