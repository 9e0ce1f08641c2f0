/*
 * Keeps the single list view of its layout, looked up once when the binding is constructed.
 */
package app.resource.ids.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberia.musicvideomaker.muvid.R;

public class FragmentStyleTextEditBinding extends ViewDataBinding {
  public final RecyclerView recyclerListColorText;

  public FragmentStyleTextEditBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Underscored id, camel-case field; null if the layout lacks the id.
    this.recyclerListColorText = root.findViewById(R.id.recycler_list_color_text);
  }
}
