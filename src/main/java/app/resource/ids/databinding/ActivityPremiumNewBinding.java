/*
 * Holds one list view found under the inflated root, so callers can reach it directly without
 * searching again.
 */
package app.resource.ids.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberia.musicvideomaker.muvid.R;

public class ActivityPremiumNewBinding extends ViewDataBinding {
  public final RecyclerView rvIap;

  public ActivityPremiumNewBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The layout id is underscored while the field is camel case.
    this.rvIap = root.findViewById(R.id.rv_iap);
  }
}
