/*
 * Paged RecyclerView adapter. PagedListAdapter supplies the items and diffs pages with NewsDiff,
 * and each view holder shows one NewsItem through its binding. A tap calls onItemClick with the
 * item's article url first and its title second.
 */
package news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.news.NewsItem
import coil.load
import org.renrorio.microbeads.databinding.CardItemBinding

/** The news list: each item's picture, title and subtitle; a tap hands its article url and title on. */
@Suppress("DEPRECATION")
class NewsAdapter(private val onItemClick: (String, String) -> Unit) :
    PagedListAdapter<NewsItem, NewsAdapter.NewsViewHolder>(NewsDiff) {

    class NewsViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NewsViewHolder(CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        /**
         * A placeholder that has not loaded yet is null and is left unbound.
         */
        val item = getItem(position) ?: return
        holder.binding.iconImage.load(item.imageUrl)
        holder.binding.titleText.text = item.title
        holder.binding.subtitleText.text = item.subtitle
        /**
         * The listener captures this item, so rebinding the holder with another item replaces it.
         */
        holder.binding.root.setOnClickListener { onItemClick(item.articleUrl, item.title) }
    }

    private object NewsDiff : DiffUtil.ItemCallback<NewsItem>() {
        /**
         * Items with the same id count as the same news item, so a changed item is updated in
         * place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: NewsItem, newItem: NewsItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: NewsItem, newItem: NewsItem) = oldItem == newItem
    }
}
