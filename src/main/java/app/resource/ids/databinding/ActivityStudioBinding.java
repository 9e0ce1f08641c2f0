/*
 * Keeps one list view from the inflated layout, found once when the binding is built.
 */
package app.resource.ids.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberia.musicvideomaker.muvid.R;

public class ActivityStudioBinding extends ViewDataBinding {
  public final RecyclerView rvVideoStudio;

  public ActivityStudioBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Null if the layout has no view with this id.
    this.rvVideoStudio = root.findViewById(R.id.rvVideoStudio);
  }
}
