package ir.nortetec.ecareapp.data.model.voice_search;

// Row of the "main_cat" table
public class SearchMainCategory {
    /**
     * Mapped to main_cat. "category" is this table's primary key.
     */
    public int id;
    public String category;
    public String catFa;
}
