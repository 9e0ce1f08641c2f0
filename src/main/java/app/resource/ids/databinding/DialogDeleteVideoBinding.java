/*
 * Holds the two text views of its dialog layout, looked up once when the binding is built.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class DialogDeleteVideoBinding extends ViewDataBinding {
  public final TextView tvCancelDelete;

  public final TextView tvDeleteVideo;

  public DialogDeleteVideoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // A missing id leaves its field null rather than failing here.
    this.tvCancelDelete = root.findViewById(R.id.tvCancelDelete);
    this.tvDeleteVideo = root.findViewById(R.id.tvDeleteVideo);
  }
}
