/*
 * Shows a bottom sheet of in-app search suggestions read from the local voice-search database, and
 * later swaps in results handed over by the caller. onCreateView inflates and binds the views,
 * picks one service type from the boolean "SIM_TYPE" argument, and queries sub-categories for it
 * plus three fixed types. The query runs off the main thread, and the adapter is built from its
 * result. setSearchText records the query, and setResults uses that query for its no-result
 * message and reuses the adapter. Tapping the mic icon hands control to dataSource.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.voice_search.SearchSubCategory;
import ir.nortetec.ecareapp.data.model.voice_search.VoiceSearchCategory;
import ir.nortetec.ecareapp.db.VoiceSearchDb;
import ir.nortetec.ecareapp.ui.adapter.VoiceSearchAdapter;

import java.util.ArrayList;

import java.util.List;

import ir.nortetec.ecareapp.ui.listener.ItemClickListener;
import ir.nortetec.ecareapp.data.repository.SearchDataSource;
import ir.nortetec.ecareapp.ui.service.ServiceType;

public class InAppSearchBottomSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_INT = 0;

    @BindView(R.id.voice_search_result_rv)
    public RecyclerView resultRv;
    @BindView(R.id.voice_search_input_tv)
    public TextView searchTv;
    @BindView(R.id.voice_search_iv)
    public ImageView voiceSearchIv;


    /**
     * Row click handler for the adapter; the adapter gets whatever value this holds when the query
     * succeeds.
     */
    public ItemClickListener<SearchSubCategory> subCategories;
    /**
     * Last text given to setSearchText; setResults quotes it when there are no results.
     */
    public String query;
    /**
     * Stays null until the suggestion query succeeds, and until then setResults leaves the list
     * untouched.
     */
    public VoiceSearchAdapter adapter;
    /**
     * Optional callback; if it is null, tapping the mic icon does nothing.
     */
    public SearchDataSource dataSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstancedState) {
        View v = inflater.inflate(R.layout.bottom_sheet_in_app_search, container, false);
        // Fills the three view fields through the generated binding, so it must run before any of
        // them is used.
        ButterKnife.bind(this, v);
        boolean favoriteBundle;
        // true gives MID_TERM and false gives BUY_CHARGE as the first type in the query.
        favoriteBundle = getArguments().getBoolean("SIM_TYPE");
        String simTypeHint = favoriteBundle ? ServiceType.MID_TERM.name() : ServiceType.BUY_CHARGE.name();

        // Reads on the io scheduler and delivers on the main thread, because onSuccess touches the
        // RecyclerView.
        VoiceSearchDb.getInstance(getContext())
                .searchDao()
                .findSubCategories(simTypeHint, ServiceType.BUY_NET_PACKAGE.name(), ServiceType.CHARGE_WALLET.name(),
                        ServiceType.SPEED_TEST.name())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<SearchSubCategory>>() {
                    @Override
                    public void onSuccess(List<SearchSubCategory> found) {
                        // the suggestions, one row a category
                        ArrayList<VoiceSearchCategory> categories = new ArrayList<>();
                        // Each sub-category becomes its own category holding one item, so two
                        // sub-categories of the same category make two rows.
                        for (SearchSubCategory subCategory : found) {
                            ArrayList<SearchSubCategory> items = new ArrayList<>();
                            items.add(subCategory);
                            categories.add(new VoiceSearchCategory(subCategory.category, items));
                        }
                        adapter = new VoiceSearchAdapter(categories, subCategories);
                        resultRv.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is only logged, and both the adapter and the list stay empty.
                        e.printStackTrace();
                    }
                });
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set here, after binding in onCreateView, so voiceSearchIv is already filled.
        voiceSearchIv.setOnClickListener(v -> {
            if (dataSource != null) dataSource.startVoiceSearch();
        });
    }

    public void setSearchText(String query) {
        this.query = query;
        searchTv.setText(query);
        // Switches the label to the normal text color for a real query.
        searchTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
    }

    public void setResults(ArrayList<VoiceSearchCategory> results) {
        // Replaces the label with a fixed message that wraps the query in quotes, while the list
        // is still cleared below.
        if (results.isEmpty()) {
            searchTv.setText("نتیجه ای برای کلمه ".concat("\" ").concat(query).concat(" \"")
                    .concat(" یافت نشد"));
        }
        // Results are dropped while the adapter is null; otherwise the whole list is replaced and
        // redrawn.
        if (adapter != null) {
            adapter.categories = results;
            adapter.notifyDataSetChanged();
        }
    }

}
