/*
 * Supplies a ViewPager2 with one page per TutorialModel and returns each model's own fragment. The
 * list is kept by reference, so later changes to the caller's list change the page count.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalberia.musicvideomaker.muvid.model.TutorialModel
import java.util.ArrayList

class TutorialPagerAdapter(
    fa: FragmentActivity,
    listTutorial: ArrayList<TutorialModel>
) :
    FragmentStateAdapter(fa) {

    private var tutorials: ArrayList<TutorialModel> = listTutorial

    override fun getItemCount(): Int {
        return tutorials.size
    }

    override fun createFragment(position: Int): Fragment {
        return tutorials[position].fragment

    }

}
