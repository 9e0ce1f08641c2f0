/*
 * Binds five views of its layout, three text views, a frame layout and a custom stroke text view,
 * each looked up once under the root.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;
import com.jalberia.musicvideomaker.muvid.model.sticker_textview.StrokeTextView;

public class FragmentTextEditBinding extends ViewDataBinding {
  public final TextView btnFontText;

  public final TextView btnFrameText;

  public final TextView btnStyleText;

  public final FrameLayout frameLayoutEditText;

  public final StrokeTextView tvEditText;

  public FragmentTextEditBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.btnFontText = root.findViewById(R.id.btn_font_text);
    this.btnFrameText = root.findViewById(R.id.btn_frame_text);
    this.btnStyleText = root.findViewById(R.id.btn_style_text);
    this.frameLayoutEditText = root.findViewById(R.id.frameLayout_edit_text);
    // The view with this id must be a StrokeTextView or a subclass, or construction throws
    // ClassCastException; the other ids are underscored while their fields are camel case.
    this.tvEditText = root.findViewById(R.id.tvEditText);
  }
}
