/*
 * Holds a saved video row's name, duration and size texts and its delete icon, each found once by
 * id in the root. It binds no variables and watches no fields, so callers fill the texts and
 * handle the icon.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class LayoutItemVideoBinding extends ViewDataBinding {
  public final TextView tvNameVideo;

  public final TextView tvDurationVideo;

  public final TextView tvSizeVideo;

  public final ImageView ivDeleteVideo;

  public LayoutItemVideoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvNameVideo = root.findViewById(R.id.tvNameVideo);
    this.tvDurationVideo = root.findViewById(R.id.tvDurationVideo);
    this.tvSizeVideo = root.findViewById(R.id.tvSizeVideo);
    this.ivDeleteVideo = root.findViewById(R.id.ivDeleteVideo);
  }
}
