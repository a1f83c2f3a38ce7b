package ir.nortetec.ecareapp.Adapter.ListView;

import android.view.View;

/**
 * The click listener attached to the close button on the
 * package dialog.
 */
class CloseDialogClickListener implements View.OnClickListener {

    private final PackageClickListener listener;

    CloseDialogClickListener(PackageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the dialog held by the owning item listener; the item is left unflipped and
        // nothing is selected.
        listener.dialog.dismiss();
    }
}
