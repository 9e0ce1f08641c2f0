/*
 * Binds four views of a dialog layout and offers a static inflate that builds the binding straight
 * from that layout.
 */
package app.resource.ids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class DialogExitAppBinding extends ViewDataBinding {
  public final ImageView ivLogo;

  public final LinearLayout lnAdsExit;

  public final TextView tvCancelExitApp;

  public final TextView tvExitApp;

  public DialogExitAppBinding(DataBindingComponent bindingComponent, View root) {
    // No observable fields are tracked.
    super(bindingComponent, root, 0);
    this.ivLogo = root.findViewById(R.id.ivLogo);
    this.lnAdsExit = root.findViewById(R.id.lnAdsExit);
    this.tvCancelExitApp = root.findViewById(R.id.tvCancelExitApp);
    this.tvExitApp = root.findViewById(R.id.tvExitApp);
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout parameters are not
   * applied and the caller must place the returned root view itself.
   */
  public static DialogExitAppBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_exit_app, null, false);
  }
}
