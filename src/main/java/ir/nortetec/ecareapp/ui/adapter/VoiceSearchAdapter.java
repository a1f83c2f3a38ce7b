/*
 * Shows voice-search results as a list of main categories. Each row holds a Persian heading and a
 * nested list of that category's sub-categories. onBindViewHolder maps the category key to its
 * label, then gives the row's inner RecyclerView a new SubCategoryAdapter over that category's
 * sub-categories. The same listener is passed down to every inner adapter, so a tap on any
 * sub-category in any row reaches it with the tapped SearchSubCategory.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.voice_search.SearchSubCategory;
import ir.nortetec.ecareapp.data.model.voice_search.VoiceSearchCategory;

import java.util.List;

import ir.nortetec.ecareapp.ui.listener.ItemClickListener;

public class VoiceSearchAdapter extends RecyclerView.Adapter {

    /**
     * One entry per outer row. getItemCount reads its size, so it must not be null.
     */
    public List<VoiceSearchCategory> categories;
    public ItemClickListener<SearchSubCategory> listener;

    public VoiceSearchAdapter(List<VoiceSearchCategory> categories, ItemClickListener<SearchSubCategory> listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates VoiceSearchVh.
        VoiceSearchVh vh = (VoiceSearchVh) holder;

        String catFa = "";
        // Switching on a String throws NullPointerException if getMainCategory returns null. A key
        // that is not listed, such as a lowercase "gift", falls through to the default label.
        switch (categories.get(position).getMainCategory()) {
            case "TRANSFER":
                catFa =  "انتقال اعتبار";
                break;
            case "GIFT":
                catFa =  "هدیه";
                break;
            case "BILL":
                catFa =  "صورت\u200cحساب";
                break;
            case "CHARGE_SERVICES":
                catFa =  "خدمات شارژ";
                break;
            case "CLUB":
                catFa =  "باشگاه";
                break;
            case "SERVICE":
                catFa =  "خدمات";
                break;
            case "SUPPORT":
                catFa =  "پشتیبانی";
                break;
            case "WALLET":
                catFa =  "کیف پول";
                break;
            case "CHARGE":
                catFa =  "شارژ";
                break;
            case "PACKAGE":
                catFa =  "بسته";
                break;
            default:
                catFa =  "دیگر";
                break;
        }
        vh.mainCatTv.setText(catFa);

        // A new inner adapter is built on every bind, so a recycled row drops the sub-categories
        // of the category it showed before.
        SubCategoryAdapter adapter = new SubCategoryAdapter(categories.get(position).getSubCategories(), listener);
        vh.subCatRv.setAdapter(adapter);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the view itself, while the parent
        // still supplies the layout params.
        return new VoiceSearchVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_search_result, parent, false));
    }
    public class VoiceSearchVh extends RecyclerView.ViewHolder {

        @BindView(R.id.main_cat_tv)
        public TextView mainCatTv;

        @BindView(R.id.voice_search_sub_cat_rv)
        public RecyclerView subCatRv;

        public VoiceSearchVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Static, so it holds no reference to the outer adapter, and it receives the listener through
     * its constructor instead.
     */
    public static class SubCategoryAdapter extends RecyclerView.Adapter {

        public List<SearchSubCategory> subCategories;
        public ItemClickListener<SearchSubCategory> listener;

        public SubCategoryAdapter(List<SearchSubCategory> subCategories, ItemClickListener<SearchSubCategory> listener) {
            this.subCategories = subCategories;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return subCategories.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            SubCategoryVh vh = (SubCategoryVh) holder;
            vh.subCatTv.setText(subCategories.get(position).subCatFa);
            // The click reports the sub-category at the position captured when this row was bound.
            vh.itemView.setOnClickListener(v -> listener.onItemClick(subCategories.get(position)));

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SubCategoryVh(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_voice_search_sub_cat, parent, false));
        }


        public static class SubCategoryVh extends RecyclerView.ViewHolder {

            @BindView(R.id.sub_cat_tv)
            public TextView subCatTv;

            public SubCategoryVh(@NonNull View itemView) {
                super(itemView);
                // ButterKnife.bind fills subCatTv here, so the field can be used as soon as the
                // holder is constructed.
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
