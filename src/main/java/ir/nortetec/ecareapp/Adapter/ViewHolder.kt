package ir.nortetec.ecareapp.Adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class ViewHolder(view: View) :
  RecyclerView.ViewHolder(view), LayoutContainer {
    /**
     * Exposed so synthetic view lookups resolve against this item view.
     */
    override val containerView: View = view
}
