/*
 * Holds the tab name view of an effect list row, found once in the root under the id tv_name_tab.
 * No variables are bound.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class ItemListEffectBinding extends ViewDataBinding {
  public final TextView tvTabName;

  public ItemListEffectBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvTabName = root.findViewById(R.id.tv_name_tab);
  }
}
