/*
 * Holds a style row's outlined text view, found once in the root under the id txtStyles. No
 * variables are bound.
 */
package app.resource.ids.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;
import com.jalberia.musicvideomaker.muvid.model.sticker_textview.StrokeTextView;

public class ItemStylesBinding extends ViewDataBinding {
  public final StrokeTextView tvStyleName;

  public ItemStylesBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvStyleName = root.findViewById(R.id.txtStyles);
  }
}
