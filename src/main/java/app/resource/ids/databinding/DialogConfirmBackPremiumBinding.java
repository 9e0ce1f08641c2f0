/*
 * Keeps two text views and an image of its dialog layout as final fields, each found once under
 * the root.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class DialogConfirmBackPremiumBinding extends ViewDataBinding {
  public final TextView btnUseNow;

  public final ImageView imageTitle;

  public final TextView txtLater;

  public DialogConfirmBackPremiumBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // This field is typed as a TextView, so the layout's view with this id must be a TextView or a
    // subclass of it.
    this.btnUseNow = root.findViewById(R.id.btnUseNow);
    this.imageTitle = root.findViewById(R.id.imageTitle);
    this.txtLater = root.findViewById(R.id.txtLater);
  }
}
