/*
 * Holds the name and time views of a row for a song on the device, found once by id. It takes no
 * variables, so callers set both texts themselves.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class ItemMusicOfflineBinding extends ViewDataBinding {
  public final TextView tvName;

  public final TextView tvTime;

  public ItemMusicOfflineBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvName = root.findViewById(R.id.tvName);
    this.tvTime = root.findViewById(R.id.tvTime);
  }
}
