package ir.nortetec.ecareapp.helper;

import android.app.AlertDialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.data.model.shop.CitiesResult;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.CitiesAdapter;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

import java.util.ArrayList;

/** Lists places (states or cities) with the current one marked; the picked one's dataId goes to the listener. */
public class SelectionDialog {

    /**
     * The dialog is only created here. Nothing appears until show() is called.
     */
    public final AlertDialog dialog;

    public SelectionDialog(Context context, ArrayList<CitiesResult.Result.Data> items, String selectedId, AclSelectionListener<String> listener, String title) {
        RecyclerView list = list(context);
        // create(), not show(), unlike the prefix pickers. The caller decides when the dialog
        // appears.
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(list).create();
        list.setAdapter(new CitiesAdapter(items, new ItemCallback<CitiesResult.Result.Data>() {
            @Override
            public <T> void onItemClick(T item) {
                // Each tap closes the dialog before the listener hears the row's dataId.
                closing(dialog, listener).onAclSelected(((CitiesResult.Result.Data) item).getDataId());
            }
        }, selectedId));
    }

    /** The list the shop's pickers show their rows in, one under the other. */
    static RecyclerView list(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        return list;
    }

    /** Hands a picked row on to the listener once the picker is closed. */
    static AclSelectionListener closing(AlertDialog dialog, AclSelectionListener listener) {
        // The dialog is dismissed before the listener runs, so anything the listener opens does
        // not sit under this picker.
        return item -> {
            dialog.dismiss();
            listener.onAclSelected(item);
        };
    }

    public void show() {
        dialog.show();
    }
}
