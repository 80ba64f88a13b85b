/*
 * List adapter for the onboarding pager. ListAdapter diffs the submitted OnboardingPage lists with
 * PageDiff. Each bound holder loads the page's animation asset by name, starts it, and sets the
 * title and subtitle from string resources.
 */
package onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.renrorio.microbeads.databinding.EmptyStateBinding

/** The onboarding pages in the pager: each one's animation, title and text. */
class OnboardingAdapter : ListAdapter<OnboardingPage, OnboardingAdapter.PageViewHolder>(PageDiff) {

    class PageViewHolder(val binding: EmptyStateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageViewHolder(EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = getItem(position)
        holder.binding.animationView.setAnimation(page.animation)
        /**
         * Playback starts on every bind of the holder, not only the first.
         */
        holder.binding.animationView.playAnimation()
        holder.binding.titleText.setText(page.title)
        holder.binding.subtitleText.setText(page.subtitle)
    }

    private object PageDiff : DiffUtil.ItemCallback<OnboardingPage>() {
        /**
         * The asset name serves as the page's identity, so two pages with the same animation would
         * be taken as one item.
         */
        override fun areItemsTheSame(oldItem: OnboardingPage, newItem: OnboardingPage) = oldItem.animation == newItem.animation
        override fun areContentsTheSame(oldItem: OnboardingPage, newItem: OnboardingPage) = oldItem == newItem
    }
}
