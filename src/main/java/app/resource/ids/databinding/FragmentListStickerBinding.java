/*
 * Exposes the grid view of its layout, found once under the root so callers can reach it directly.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class FragmentListStickerBinding extends ViewDataBinding {
  public final GridView gridStickerImage;

  public FragmentListStickerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // A missing id leaves it null.
    this.gridStickerImage = root.findViewById(R.id.gridStickerImage);
  }
}
