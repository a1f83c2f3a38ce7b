/*
 * A generic RecyclerView list adapter: a subclass supplies a row layout and a bind method,
 * ListAdapter diffs each submitted list with the given callback, and every bound row gets its item
 * through bind.
 */
package ir.nortetec.ecareapp.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseAdapter<T : Any>(
    @LayoutRes private val layoutRes: Int,
    diffUtilItemCallback: DiffUtil.ItemCallback<T> = DefaultDiffUtilItemCallback()
) : ListAdapter<T, ViewHolder>(diffUtilItemCallback) {


    abstract fun bind(view: View, data: T)

    override fun onBindViewHolder(
      holder: ViewHolder, position: Int
    ) = bind(holder.containerView, getItem(position))


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = layoutInflater.inflate(layoutRes, parent, false)
        return ViewHolder(view)
    }

}
