/*
 * Gathers eleven views of its layout, ten text views and one list, each found once under the root
 * and kept in a final field for callers to use directly.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberia.musicvideomaker.muvid.R;

public class FragmentAdvancedTextEditBinding extends ViewDataBinding {
  public final TextView btnClearStyles;

  public final TextView btnColorShadowStyle;

  public final TextView btnColorStrokeStyle;

  public final TextView btnRandomStyles;

  public final TextView btnShadowDownStyle;

  public final TextView btnShadowUpStyle;

  public final TextView btnStrokeDownStyle;

  public final TextView btnStrokeUpStyle;

  public final RecyclerView rvStyles;

  public final TextView tvShadowValue;

  public final TextView tvStrokeValue;

  public FragmentAdvancedTextEditBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observable fields are tracked; every lookup searches the whole tree under root, and a
    // view whose class does not match its field throws ClassCastException.
    super(bindingComponent, root, 0);
    this.btnClearStyles = root.findViewById(R.id.btnClearStyles);
    this.btnColorShadowStyle = root.findViewById(R.id.btnColorShadowStyle);
    this.btnColorStrokeStyle = root.findViewById(R.id.btnColorStrokeStyle);
    this.btnRandomStyles = root.findViewById(R.id.btnRandomStyles);
    this.btnShadowDownStyle = root.findViewById(R.id.btnShadowDownStyle);
    this.btnShadowUpStyle = root.findViewById(R.id.btnShadowUpStyle);
    this.btnStrokeDownStyle = root.findViewById(R.id.btnStrokeDownStyle);
    this.btnStrokeUpStyle = root.findViewById(R.id.btnStrokeUpStyle);
    // Three fields differ from their ids: rvStyles is found by layoutListStyles, and the two value
    // fields by txtValueShadow and txtValueStroke, so search the layout by id.
    this.rvStyles = root.findViewById(R.id.layoutListStyles);
    this.tvShadowValue = root.findViewById(R.id.txtValueShadow);
    this.tvStrokeValue = root.findViewById(R.id.txtValueStroke);
  }
}
