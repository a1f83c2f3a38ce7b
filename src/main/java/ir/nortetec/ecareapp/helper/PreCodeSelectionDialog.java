/*
 * Collects the distinct prefixes from the plans and shows them in an AlertDialog list from
 * SelectionDialog. A pick first dismisses the dialog, then reaches the listener.
 */
package ir.nortetec.ecareapp.helper;

import android.app.AlertDialog;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.shop.PrefixResult;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.PreCodesAdapter;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

import java.util.ArrayList;
import java.util.List;

/** Lists the prefixes SIM cards are sold under; the picked one goes to the listener. Shown when built. */
public class PreCodeSelectionDialog {

    public PreCodeSelectionDialog(Context context, AclSelectionListener listener, List<PrefixResult.Result.Data> plans) {
        ArrayList<String> prefixes = new ArrayList<>();
        // Keeps first-seen order and drops repeats, e.g. plans with prefixes A, B, A give [A, B].
        // An empty plan list shows an empty dialog.
        for (PrefixResult.Result.Data plan : plans) if (!prefixes.contains(plan.getPrefix())) prefixes.add(plan.getPrefix());
        RecyclerView list = SelectionDialog.list(context);
        // Shown before the adapter is set; the rows appear once the adapter is attached.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.pre_code).setView(list).show();
        list.setAdapter(new PreCodesAdapter(SelectionDialog.closing(dialog, listener), prefixes));
    }
}
