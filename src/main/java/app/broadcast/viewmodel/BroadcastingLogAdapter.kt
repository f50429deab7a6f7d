/*
 * Shows broadcast log entries as three row kinds chosen by ListItem subtype: avatar rows, avatar
 * rows with a gift badge, and single rows. getItemViewType maps each subtype to a constant.
 * onCreateViewHolder inflates the matching layout and caps its text widths. onBindViewHolder sets
 * the item on the binding and, for image rows, launches a loader in a Main-dispatcher scope that
 * all rows share. That scope is cancelled when the adapter is detached.
 */
package app.broadcast.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.DataBindingViewHolder
import com.braterio.showroomg.R
import app.broadcast.binding.ImageTextBinding
import app.broadcast.binding.GiftRowBinding
import app.broadcast.binding.TitleBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class BroadcastingLogAdapter(val contents: List<ListItem>) : RecyclerView.Adapter<DataBindingViewHolder>() {
    interface LogItemEventListener {
        fun onItemTouched(view: View, item: ListItem)
        fun onItemSelected(item: ListItem)
    }

    @JvmField var listener: LogItemEventListener? = null
    @JvmField var longPressed = false
    /**
     * The Main dispatcher lets loaders set bitmaps on views once their IO work returns.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        when (val item = contents[position]) {
            is ListItem.AvatarItem -> {
                val binding = (holder.binding as ImageTextBinding).apply {
                    setItem(item)
                }
                // The image arrives after binding returns; the download is kept on the item, so
                // binding the same item again reuses it.
                scope.launch {
                    LogItemImageLoader(item, binding).load()
                }
                // Only avatar rows get long-press and touch handling; gift rows get a click
                // listener and single rows get none.
                holder.itemView.setOnLongClickListener(LongClickListener(this))
                holder.itemView.setOnTouchListener(TouchListener(this,holder, item))
            }
            is ListItem.AvatarGiftItem -> {
                val binding = (holder.binding as GiftRowBinding).apply {
                    setItem(item)
                }
                scope.launch {
                    GiftLogImageLoader(item, binding).load()
                }
                holder.itemView.setOnClickListener(ClickListener(this, item))
            }
            is ListItem.SingleItem -> {
                (holder.binding as TitleBinding).apply { setItem(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only the three constants from getItemViewType reach here; anything else throws.
        val layoutId: Int = when (viewType) {
            VIEW_TYPE_AVATAR -> R.layout.broadcasting_comment_log_frag
            VIEW_TYPE_AVATAR_GIFT -> R.layout.broadcasting_gift_log_frag
            VIEW_TYPE_SINGLE -> R.layout.broadcasting_system_log_frag
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
        val view = layoutInflater.inflate(layoutId, parent, false)

        // This is 70% of the screen width, so a 1080 px wide screen gives 756 px.
        val maxWidth = (parent.resources.displayMetrics.widthPixels* 0.7).toInt()
        when (viewType) {
            VIEW_TYPE_AVATAR -> {
                // The ?. skips a TextView that the layout lacks.
                view.findViewById<TextView>(R.id.userNameText)?.maxWidth = maxWidth
                view.findViewById<TextView>(R.id.commentText)?.maxWidth = maxWidth
            }
            VIEW_TYPE_AVATAR_GIFT -> {
                view.findViewById<TextView>(R.id.userNameText)?.maxWidth = maxWidth
            }
            VIEW_TYPE_SINGLE -> {
                view.findViewById<TextView>(R.id.titleText)?.maxWidth = maxWidth
                view.findViewById<TextView>(R.id.commentText)?.maxWidth = maxWidth
            }
        }
        return DataBindingViewHolder(view)
    }

    override fun getItemCount(): Int = contents.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Stops image loads still running for bound rows.
        scope.cancel()
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so these three subtypes cover every ListItem.
        return when (contents[position]) {
            is ListItem.AvatarItem -> VIEW_TYPE_AVATAR
            is ListItem.AvatarGiftItem -> VIEW_TYPE_AVATAR_GIFT
            is ListItem.SingleItem -> VIEW_TYPE_SINGLE
        }
    }

    companion object {
        /**
         * These must stay distinct, since they link getItemViewType to the layout picked in
         * onCreateViewHolder.
         */
        private const val VIEW_TYPE_AVATAR: Int = 1
        private const val VIEW_TYPE_AVATAR_GIFT: Int = 2
        private const val VIEW_TYPE_SINGLE: Int = 3
    }
}
