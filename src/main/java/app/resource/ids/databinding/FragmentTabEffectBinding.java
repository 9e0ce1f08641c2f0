/*
 * Exposes one list view of its layout, found under the root when the binding is built.
 */
package app.resource.ids.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class FragmentTabEffectBinding extends ViewDataBinding {
  public final RecyclerView rvEffect;

  public FragmentTabEffectBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Null when no view in the tree has this id.
    this.rvEffect = root.findViewById(R.id.rvEffect);
  }
}
