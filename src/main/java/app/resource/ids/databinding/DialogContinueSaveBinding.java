/*
 * Gives callers the two text views of its dialog, found once under the root, so they need not
 * search again.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class DialogContinueSaveBinding extends ViewDataBinding {
  public final TextView tvContinueSave;

  public final TextView tvDirectExit;

  public DialogContinueSaveBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Both lookups search the whole tree under root; a missing id gives null.
    this.tvContinueSave = root.findViewById(R.id.tvContinueSave);
    this.tvDirectExit = root.findViewById(R.id.tvDirectExit);
  }
}
