/*
 * Holds a font tab's row layout, font name text and number text, found once by id. The ids differ
 * from the field names: linear_root_item_tab_icon, txt_tab_name and txt_tab_stt. No variables are
 * bound.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class TabRowTypefaceBinding extends ViewDataBinding {
  public final LinearLayout layoutFont;

  public final TextView tvFont;

  public final TextView tvNumber;

  public TabRowTypefaceBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.layoutFont = root.findViewById(R.id.linear_root_item_tab_icon);
    this.tvFont = root.findViewById(R.id.txt_tab_name);
    this.tvNumber = root.findViewById(R.id.txt_tab_stt);
  }
}
