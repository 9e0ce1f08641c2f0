/*
 * Holds the single list view of its layout, found once under the root when the binding is built.
 */
package app.resource.ids.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberia.musicvideomaker.muvid.R;

public class FragmentFontTextEditBinding extends ViewDataBinding {
  public final RecyclerView recyclerViewFontText;

  public FragmentFontTextEditBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The id is underscored while the field is camel case; null if absent.
    this.recyclerViewFontText = root.findViewById(R.id.recyclerView_font_text);
  }
}
