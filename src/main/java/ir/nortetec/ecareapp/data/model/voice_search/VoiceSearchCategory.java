/*
 * Pairs one main category key with its sub-categories, so that the adapter can draw a heading and
 * a nested list for each entry. The list is stored by reference, not copied.
 */
package ir.nortetec.ecareapp.data.model.voice_search;

import java.util.List;

public class VoiceSearchCategory {
    private String mainCategory;
    private List<SearchSubCategory> subCategories;

    public VoiceSearchCategory(String mainCategory, List<SearchSubCategory> subCategories) {
        this.mainCategory = mainCategory;
        this.subCategories = subCategories;
    }

    public String getMainCategory() {
        return mainCategory;
    }

    public List<SearchSubCategory> getSubCategories() {
        return subCategories;
    }
}
