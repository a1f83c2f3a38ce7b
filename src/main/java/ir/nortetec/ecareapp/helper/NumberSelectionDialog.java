package ir.nortetec.ecareapp.helper;

import android.app.AlertDialog;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.shop.PrefixResult;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.SimNumbersToBuyAdapter;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

import java.util.ArrayList;
import java.util.List;

/** Lists the digits a number may start with after the chosen prefix; the picked one goes to the listener. Shown when built. */
public class NumberSelectionDialog {

    /**
     * Keeps only the plans whose prefix equals the chosen one. An unknown prefix gives an empty
     * list, which still shows an empty dialog.
     */
    public NumberSelectionDialog(Context context, AclSelectionListener listener, List<PrefixResult.Result.Data> plans, String prefix) {
        ArrayList<PrefixResult.Result.Data> starts = new ArrayList<>();
        for (PrefixResult.Result.Data plan : plans) if (plan.getPrefix().equals(prefix)) starts.add(plan);
        RecyclerView list = SelectionDialog.list(context);
        // The dialog is shown before the adapter is set because the row callback needs this dialog
        // in order to close it.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.start_number).setView(list).show();
        // A tap closes the dialog first, then passes the picked row to the listener.
        list.setAdapter(new SimNumbersToBuyAdapter(SelectionDialog.closing(dialog, listener), starts));
    }
}
