/*
 * Holds four views of its dialog layout, an image and three linear layouts, found once under the
 * root.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class DialogSaveBinding extends ViewDataBinding {
  public final ImageView ivPro;

  public final LinearLayout llSave1080;

  public final LinearLayout llSave480;

  public final LinearLayout llSave720;

  public DialogSaveBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.ivPro = root.findViewById(R.id.ivPro);
    // The three layouts are looked up by separate ids, so callers can act on each one on its own.
    this.llSave1080 = root.findViewById(R.id.llSave1080);
    this.llSave480 = root.findViewById(R.id.llSave480);
    this.llSave720 = root.findViewById(R.id.llSave720);
  }
}
