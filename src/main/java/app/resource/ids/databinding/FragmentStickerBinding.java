/*
 * Exposes the one list view of its layout, found once under the inflated root.
 */
package app.resource.ids.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberia.musicvideomaker.muvid.R;

public class FragmentStickerBinding extends ViewDataBinding {
  public final RecyclerView rvStickerNew;

  public FragmentStickerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Stays null when the layout has no view with this id.
    this.rvStickerNew = root.findViewById(R.id.rvStickerNew);
  }
}
