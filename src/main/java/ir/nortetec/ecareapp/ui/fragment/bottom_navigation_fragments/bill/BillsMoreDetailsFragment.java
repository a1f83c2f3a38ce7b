/*
 * Lists the config's "more details" entries in a vertical RecyclerView inside a full-page sheet.
 * onCreateView inflates and binds the layout. onViewCreated attaches the adapter and layout
 * manager, then adds the entries from the app config into the list the adapter was given. Taps on
 * the close icon go to the base class's click handling.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.adapter.bills_adapters.BillsMoreDetailsAdapter;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;

public class BillsMoreDetailsFragment extends BaseFullBottomSheetStyleFragment implements View.OnClickListener {

    public static final String TAG = BillsMoreDetailsFragment.class.getSimpleName();
    @BindView(R.id.recycler_view_bills_more_details_fragment)
    public RecyclerView recyclerView;
    /**
     * This list object is passed to the adapter in onViewCreated and filled afterwards, so the
     * adapter and this field share it.
     */
    public ArrayList<ConfigResult.Result.Data.MoreDetails> moreDetails = new ArrayList<>();
    public Unbinder unbinder;

    public BillsMoreDetailsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_bills_more_details, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // The adapter is created over the list before the config entries are added to it.
        BillsMoreDetailsAdapter adapter = new BillsMoreDetailsAdapter(moreDetails);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds the entries on every call, reading the config singleton through a chain with no
        // null checks.
        moreDetails.addAll(MciApp.instance.getConfigResult().getResult().getData().getMoreDetails());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is only set in onCreateView, so it stays null if the view was never
        // created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.close_iv_bills_more_details_fragment})
    @Override
    public void onClick(View v) {
        // Only the close icon is matched here.
        switch (v.getId()) {
            case R.id.close_iv_bills_more_details_fragment:
                super.onClick(v);
        }
        // Reached by every click, whatever its ID, so each one is passed to the base handler here
        // as well.
        super.onClick(v);
    }
}
