/*
 * Holds the tutorial page's image and text views, each found once by id in the given root. The
 * base class is told there are zero watched fields, so nothing here rebinds itself.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class FragmentTutorialBinding extends ViewDataBinding {
  public final ImageView ivTutorial;

  public final TextView tvTutorial;

  public FragmentTutorialBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.ivTutorial = root.findViewById(R.id.iv_tutorial);
    this.tvTutorial = root.findViewById(R.id.tv_tutorial);
  }
}
