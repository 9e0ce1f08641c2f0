/*
 * Keeps an image view and a list view of its layout, each looked up once from the inflated root.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberia.musicvideomaker.muvid.R;

public class FragmentFrameBinding extends ViewDataBinding {
  public final ImageView imgOverlayFrame;

  public final RecyclerView rcvFrame;

  public FragmentFrameBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Each field is null when the layout has no view with its id.
    this.imgOverlayFrame = root.findViewById(R.id.imgOverlayFrame);
    this.rcvFrame = root.findViewById(R.id.rcvFrame);
  }
}
