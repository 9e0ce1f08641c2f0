/*
 * Exposes the single pager view of its layout, looked up once when the binding is constructed.
 */
package app.resource.ids.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalberia.musicvideomaker.muvid.R;

public class ActivityTutorialBinding extends ViewDataBinding {
  public final ViewPager2 vpTutorial;

  public ActivityTutorialBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The field is the camel-case form of the underscored layout id; it stays null if that id is
    // absent.
    this.vpTutorial = root.findViewById(R.id.vp_tutorial);
  }
}
