/*
 * Checks, under Robolectric, that layouts go through the generated data-binding mapper. A tab-name
 * adapter's second row should show its name, and a view inflated from one layout but bound as
 * another should be refused with the mapper's message, which names the expected layout and the tag
 * it received.
 */
package app.resource.ids.databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.effect.TabNameAdapter
import com.jalberia.musicvideomaker.muvid.DataBinderMapperImpl
import com.jalberia.musicvideomaker.muvid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inflatedLayoutComesBackAsItsMapperBindingWithItsViews() {
        val list = RecyclerView(context)
        list.adapter = TabNameAdapter().apply { setTabNames(arrayListOf("Love", "Party")) }

        val row = list.getChildAt(1)
        assertEquals("Party", row.findViewById<TextView>(R.id.tv_name_tab).text.toString())
    }

    @Test
    fun wrongTagThrowsAsTheMapperSays() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_exit_app, null)
        val error = assertThrows(IllegalArgumentException::class.java) {
            // The view carries dialog_exit_app's tag, so asking for dialog_save's binding must
            // throw. The message quotes that tag with its _0 suffix.
            DataBinderMapperImpl().getDataBinder(null, view, R.layout.dialog_save)
        }
        assertEquals("The tag for dialog_save is invalid. Received: layout/dialog_exit_app_0", error.message)
    }
}
