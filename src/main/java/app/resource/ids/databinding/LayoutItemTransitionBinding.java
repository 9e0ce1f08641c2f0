/*
 * Holds the text view of a transition row, found once by id in the root. It takes no variables, so
 * callers set its text.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class LayoutItemTransitionBinding extends ViewDataBinding {
  public final TextView tvTransition;

  public LayoutItemTransitionBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvTransition = root.findViewById(R.id.tvTransition);
  }
}
