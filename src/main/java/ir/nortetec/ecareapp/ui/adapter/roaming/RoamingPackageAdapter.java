/*
 * Binds each package name straight into a row whose root view is the TextView itself. The list is
 * held as given, with no copy, and getItemCount reads it on each call.
 */
package ir.nortetec.ecareapp.ui.adapter.roaming;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.R;

import java.util.List;

/** Lists the roaming package types of the package sheet, one name a row. */
public class RoamingPackageAdapter extends RecyclerView.Adapter<RoamingPackageAdapter.RoamingPackageVh> {

    public List<String> packages;

    public RoamingPackageAdapter(List<String> packages) {
        this.packages = packages;
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RoamingPackageVh holder, int position) {
        holder.packageNameTv.setText(packages.get(position));
    }

    @NonNull
    @Override
    public RoamingPackageVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the root of item_roaming_package to be a TextView; the holder then
        // uses that root directly, with no findViewById.
        return new RoamingPackageVh((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roaming_package, parent, false));
    }

    public static class RoamingPackageVh extends RecyclerView.ViewHolder {

        public TextView packageNameTv;

        public RoamingPackageVh(@NonNull TextView itemView) {
            super(itemView);
            packageNameTv = itemView;
        }
    }
}
