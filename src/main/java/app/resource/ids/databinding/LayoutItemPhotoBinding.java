/*
 * Holds a gallery photo row's thumbnail and tick views, found once by id in the root; the tick is
 * read from the ivTickChoosePhoto id. No variables are bound here.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class LayoutItemPhotoBinding extends ViewDataBinding {
  public final ImageView ivThumbPhoto;

  public final ImageView ivTick;

  public LayoutItemPhotoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.ivThumbPhoto = root.findViewById(R.id.ivThumbPhoto);
    this.ivTick = root.findViewById(R.id.ivTickChoosePhoto);
  }
}
