/*
 * Keeps just the inflated root for data binding, with no child view references and zero observed
 * fields.
 */
package app.resource.ids.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityEditImageBinding extends ViewDataBinding {
  public ActivityEditImageBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
