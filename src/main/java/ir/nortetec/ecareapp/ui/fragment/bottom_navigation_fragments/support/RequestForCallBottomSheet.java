/*
 * A bottom sheet on BaseBottomSheet that holds the RecyclerView with id
 * call_reason_rv_request_for_call_bottomsheet, filled in by its view binding, and a public
 * AclSelectionListener<String> field for callers to set; onCreate only defers to the base class.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.support;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ir.nortetec.ecareapp.R;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class RequestForCallBottomSheet extends BaseBottomSheet {


    @BindView(R.id.call_reason_rv_request_for_call_bottomsheet)
    public RecyclerView callReasonRv;
    public AclSelectionListener<String> requestCallListener;

    public RequestForCallBottomSheet(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
