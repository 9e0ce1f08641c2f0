/*
 * Keeps the inflated root only, with no child view fields and no observable fields being watched.
 */
package app.resource.ids.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFilterBinding extends ViewDataBinding {
  public FragmentFilterBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
