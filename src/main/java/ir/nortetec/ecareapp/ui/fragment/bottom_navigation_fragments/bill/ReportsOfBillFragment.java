/*
 * Inflates the reports layout, switches the host activity's window to pan mode for the soft
 * keyboard, and then binds the view through ButterKnife.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ReportsOfBillFragment extends Fragment {

    public ReportsOfBillFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reports_of_bill_fragment, container, false);
        // This changes the host activity's window, and nothing here resets it, so the pan mode
        // stays after this fragment is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this,view);
        return view;
    }

}
