/*
 * Row holder for package values; its only constructor hands a null item view to
 * RecyclerView.ViewHolder.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import androidx.recyclerview.widget.RecyclerView;

public class PackageValuesAdapter$PackageValuesVh
    extends RecyclerView.ViewHolder {

    protected
    PackageValuesAdapter$PackageValuesVh() {
        super(null);
    }

}
