/*
 * Treats two items as the same, and as unchanged, only when equals holds, so any field change
 * shows as a removal plus an insertion.
 */
package ir.nortetec.ecareapp.Adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class DefaultDiffUtilItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    @SuppressLint("DiffUtilEquals")
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem

}
