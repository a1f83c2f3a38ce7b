package ir.nortetec.ecareapp.helper;

import android.app.AlertDialog;
import android.content.Context;

import ir.nortetec.ecareapp.data.model.shop.CitiesResult;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

import java.util.List;

/** Lists places (states or cities) with the current one marked; the picked one's dataId goes to the listener. */
public class SelectionDialog {

    public final AlertDialog dialog;

    public SelectionDialog(Context context, List<CitiesResult.Result.Data> items, String selectedId, AclSelectionListener<String> listener, String title) {
        String[] titles = new String[items.size()];
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            titles[i] = items.get(i).getTitle();
            if (items.get(i).getId().equals(selectedId)) checked = i;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(titles, checked, (d, which) -> {
                    d.dismiss();
                    listener.onAclSelected(items.get(which).getDataId());
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
