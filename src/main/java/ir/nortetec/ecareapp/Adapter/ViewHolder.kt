package ir.nortetec.ecareapp.Adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(view: View) :
  RecyclerView.ViewHolder(view) {
    /**
     * The item view, which the adapters' bind fills.
     */
    val containerView: View = view
}
