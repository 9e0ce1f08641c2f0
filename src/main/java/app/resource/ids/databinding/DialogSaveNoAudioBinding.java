/*
 * Exposes one linear layout of its dialog, looked up once when the binding is constructed.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class DialogSaveNoAudioBinding extends ViewDataBinding {
  public final LinearLayout llSaveNoAudio;

  public DialogSaveNoAudioBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Stays null if the layout has no view with this id.
    this.llSaveNoAudio = root.findViewById(R.id.llSaveNoAudio);
  }
}
