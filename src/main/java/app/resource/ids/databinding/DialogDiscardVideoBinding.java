/*
 * Holds the three text views of its dialog layout, each looked up once from the inflated root.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class DialogDiscardVideoBinding extends ViewDataBinding {
  public final TextView tvHomeDiscardVideo;

  public final TextView tvNoDiscardVideo;

  public final TextView tvYesDiscardVideo;

  public DialogDiscardVideoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The lookups run in field order but do not depend on each other; any missing id just leaves
    // its own field null.
    this.tvHomeDiscardVideo = root.findViewById(R.id.tvHomeDiscardVideo);
    this.tvNoDiscardVideo = root.findViewById(R.id.tvNoDiscardVideo);
    this.tvYesDiscardVideo = root.findViewById(R.id.tvYesDiscardVideo);
  }
}
