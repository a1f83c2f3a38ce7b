/*
 * Bottom sheet listing months in a vertical RecyclerView, with selectedValue handed to
 * MonthsListAdapter. Picking a row dismisses the sheet and then reports the month through
 * monthSelectionCallback, while the close icon is wired by the generated binding.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.PopupMenuModel;
import ir.nortetec.ecareapp.ui.adapter.MonthsListAdapter;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class BillMonthsBottomSheetFragment extends BaseBottomSheet{

    @BindView(R.id.months_rv)
    public RecyclerView monthsRv;

    public static final String TAG = BillMonthsBottomSheetFragment.class.getName();


    /**
     * Must be assigned by the caller before the user picks a month, since the row handler calls it
     * without a null check; the constructor already shows the sheet, so assign it right after
     * construction.
     */
    public AclSelectionListener<PopupMenuModel> monthSelectionCallback;

    public BillMonthsBottomSheetFragment(Context context, ArrayList<PopupMenuModel> monthsList,String selectedValue) {
        super(context);
        setContentView(R.layout.bottom_sheet_bill_months);
        // The Unbinder returned here is not kept.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        monthsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Dismiss runs before the callback, so the caller is notified while the sheet is already
        // closing.
        MonthsListAdapter monthsAdapter = new MonthsListAdapter(monthsList,selectedValue,month -> {
            dismiss();
            monthSelectionCallback.onAclSelected(month);
        });
        monthsRv.setAdapter(monthsAdapter);
        // The sheet shows itself; callers do not call show.
        show();
    }
}
