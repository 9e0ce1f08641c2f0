/*
 * Holds an effect row's download icon, thumbnail and border area, each found once by id; the
 * thumbnail is read from the ivItemEffect id. It takes no variables, so callers fill these views
 * directly.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class LayoutItemEffectBinding extends ViewDataBinding {
  public final ImageView ivDownload;

  public final ImageView ivThumb;

  public final RelativeLayout rlBorderEffect;

  public LayoutItemEffectBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.ivDownload = root.findViewById(R.id.ivDownload);
    this.ivThumb = root.findViewById(R.id.ivItemEffect);
    this.rlBorderEffect = root.findViewById(R.id.rlBorderEffect);
  }
}
