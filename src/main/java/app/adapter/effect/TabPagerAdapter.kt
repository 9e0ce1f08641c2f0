/*
 * Gives a ViewPager2 one page per TabEffectModel and records each fragment it hands out, by
 * position, in fragmentCache. fragmentCache is public, so callers can reach a page's fragment.
 */
package app.adapter.effect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalberia.musicvideomaker.muvid.model.TabEffectModel
import java.util.ArrayList
import java.util.HashMap

class TabPagerAdapter(
    fa: FragmentActivity,
    arrTabModel: ArrayList<TabEffectModel>
) :
    FragmentStateAdapter(fa) {
    private var tabs: ArrayList<TabEffectModel> = arrTabModel
    val fragmentCache = HashMap<Int, Fragment>()

    override fun getItemCount(): Int {
        return if (tabs.isEmpty()) 0 else tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        val tabEffectModel = tabs[position]
        val fragment = tabEffectModel.fragment
        // A repeated call for the same position replaces the earlier entry.
        fragmentCache[position] = fragment
        return fragment
    }
}
