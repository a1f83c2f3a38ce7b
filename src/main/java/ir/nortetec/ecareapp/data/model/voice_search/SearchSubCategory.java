/*
 * Holds one sub_cat row. The constructor sets only category, subCategory and subCatFa, and leaves
 * id at 0 and similarWords null.
 */
package ir.nortetec.ecareapp.data.model.voice_search;

// Row of the "sub_cat" table; "category" refers to main_cat.category
public class SearchSubCategory {

    public int id;

    public String category;

    public String subCategory;

    public String subCatFa;

    public String similarWords;

    public SearchSubCategory(String category, String subCategory, String subCatFa) {
        this.category = category;
        this.subCategory = subCategory;
        this.subCatFa = subCatFa;
    }
}
