/*
 * Collects seven views of a dialog layout, a frame, an image, two linear layouts and three text
 * views, into final fields each looked up once from the root.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class DialogCheckUpdateBinding extends ViewDataBinding {
  public final FrameLayout flIon;

  public final ImageView imgBooster;

  public final LinearLayout layoutContent;

  public final LinearLayout lnUpdate;

  public final TextView txtContent;

  public final TextView txtLater;

  public final TextView txtTitle;

  public DialogCheckUpdateBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Ids here mix camel case and underscores while every field name is camel case, so search the
    // layout by id, not by field name; a missing id leaves its field null.
    this.flIon = root.findViewById(R.id.flIon);
    this.imgBooster = root.findViewById(R.id.img_booster);
    this.layoutContent = root.findViewById(R.id.layoutContent);
    this.lnUpdate = root.findViewById(R.id.lnUpdate);
    this.txtContent = root.findViewById(R.id.txt_content);
    this.txtLater = root.findViewById(R.id.txt_later);
    this.txtTitle = root.findViewById(R.id.txt_title);
  }
}
