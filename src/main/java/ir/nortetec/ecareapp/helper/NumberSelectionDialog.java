package ir.nortetec.ecareapp.helper;

import android.app.AlertDialog;
import android.content.Context;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.shop.PrefixResult;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

import java.util.ArrayList;
import java.util.List;

/** Lists the digits a number may start with after its prefix; the picked one goes to the listener. Shown when built. */
public class NumberSelectionDialog {

    public NumberSelectionDialog(Context context, AclSelectionListener listener, List<PrefixResult.Result.Data> plans) {
        ArrayList<String> starts = new ArrayList<>();
        for (PrefixResult.Result.Data plan : plans) {
            for (String start : plan.getStartNumbers()) if (!starts.contains(start)) starts.add(start);
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.start_number)
                .setItems(starts.toArray(new String[0]), (dialog, which) -> listener.onAclSelected(starts.get(which)))
                .show();
    }
}
