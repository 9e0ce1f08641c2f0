/*
 * Keeps the three text views of its dialog layout, found once under the root.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class DialogTimeOutBinding extends ViewDataBinding {
  public final TextView tvLeftButton;

  public final TextView tvRightButton;

  public final TextView tvTimer;

  public DialogTimeOutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvLeftButton = root.findViewById(R.id.tvLeftButton);
    this.tvRightButton = root.findViewById(R.id.tvRightButton);
    // The field is named tvTimer but is found by the id tvTime, so search the layout for the
    // shorter name.
    this.tvTimer = root.findViewById(R.id.tvTime);
  }
}
