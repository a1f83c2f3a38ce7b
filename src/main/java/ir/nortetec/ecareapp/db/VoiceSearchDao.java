package ir.nortetec.ecareapp.db;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.model.voice_search.SearchSubCategory;

import java.util.List;

/**
 * Reads the search entries (sub_cat) of the bundled search database.
 */
@Dao
public interface VoiceSearchDao {

    /** Entries whose Persian name or similar words match the LIKE pattern ("%text%"). */
    @Query("SELECT * FROM sub_cat WHERE sub_cat_fa LIKE :pattern OR similar_words LIKE :pattern")
    Single<List<SearchSubCategory>> searchSubCategories(String pattern);

    /** The entries of these sub-category names (the sheet's suggestions before a search). */
    @Query("SELECT * FROM sub_cat WHERE sub_category IN (:first, :second, :third, :fourth)")
    Single<List<SearchSubCategory>> findSubCategories(String first, String second, String third, String fourth);
}
