/*
 * Holds a progress bar and a progress text, found once by id in the root. Nothing is bound here,
 * so callers update both.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class LayoutRenderVideoBinding extends ViewDataBinding {
  public final ProgressBar pbRender;

  public final TextView tvProgress;

  public LayoutRenderVideoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.pbRender = root.findViewById(R.id.pbRender);
    this.tvProgress = root.findViewById(R.id.tvProgress);
  }
}
