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

import g.i.c.a;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.voice_search.SearchSubCategory;
import ir.nortetec.ecareapp.data.model.voice_search.VoiceSearchCategory;
import ir.nortetec.ecareapp.db.VoiceSearchDb;
import ir.nortetec.ecareapp.ui.adapter.VoiceSearchAdapter;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.ItemListener;
import ir.nortetec.ecareapp.data.repository.SearchDataSource;
import ir.nortetec.ecareapp.ui.fragment.InAppSearchBottomSheet.SearchResultConsumer;
import ir.nortetec.ecareapp.ui.fragment.InAppSearchBottomSheet.VoiceSearchClickListener;
import ir.nortetec.ecareapp.ui.service.ServiceType;

/**
 * Bottom sheet that queries stored search sub-categories when its view is built and shows the
 * matches in a list, with a tappable voice-search icon.
 */
public class InAppSearchBottomSheet extends c.i.a.f.h.c_2 {

    public static final int DEFAULT_INT = 0;

    @BindView(R.id.voice_search_result_rv)
    public RecyclerView resultRv;
    @BindView(R.id.voice_search_input_tv)
    public TextView searchTv;
    @BindView(R.id.voice_search_iv)
    public ImageView voiceSearchIv;


    public ItemListener<SearchSubCategory> subCategories;
    public String query;
    public VoiceSearchAdapter adapter;
    public SearchDataSource dataSource;

    @Override
    public View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstancedState) {
        View v = inflater.inflate(R.layout.bottom_sheet_in_app_search, container, false);
        ButterKnife.bind(this, v);
        boolean favoriteBundle;
        // Reads "SIM_TYPE" from f; when true the query includes MID_TERM, otherwise BUY_CHARGE,
        // alongside the three fixed service types.
        favoriteBundle = f.getBoolean("SIM_TYPE");
        String simTypeHint = favoriteBundle ? ServiceType.MID_TERM.name() : ServiceType.BUY_CHARGE.name();

        // The query is subscribed with a RxJava chain whose results go to SearchResultConsumer,
        // which holds this sheet; bind views first so they exist when results arrive.
        VoiceSearchDb.getInstance(C())
                .searchDao()
                .findSubCategories(simTypeHint, ServiceType.BUY_NET_PACKAGE.name(), ServiceType.CHARGE_WALLET.name(),
                        ServiceType.SPEED_TEST.name())
                .s(k.b.y.a.b)
                .o(k.b.y.a.b)
                .j(k.b.s.a.a.a())
                .b(new SearchResultConsumer(this));
        return v;
    }

    @Override
    public void B0(View view, Bundle savedInstanceState) {
        voiceSearchIv.setOnClickListener(new VoiceSearchClickListener(this));
    }

    /**
     * Keeps the query so setResults can quote it in the no-result message.
     */
    public void setSearchText(String query) {
        this.query = query;
        searchTv.setText(query);
        searchTv.setTextColor(a.b(C(), R.color.colorText));
    }

    /**
     * On an empty list the input text is replaced by a message quoting the last query; the list is
     * still handed to the adapter.
     */
    public void setResults(ArrayList<VoiceSearchCategory> results) {
        if (results.isEmpty()) {
            searchTv.setText("نتیجه ای برای کلمه ".concat("\" ").concat(query).concat(" \"")
                    .concat(" یافت نشد"));
        }
        // Nothing is shown until an adapter has been assigned; results arriving earlier are
        // dropped.
        if (adapter != null) {
            adapter.categories = results;
            // notify the adapter's observers that the data changed
            adapter.a_4.b();
            adapter.a_4.b();
        }
    }

}
