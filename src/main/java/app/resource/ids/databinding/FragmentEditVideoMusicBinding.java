/*
 * Data binding over the root of its layout alone; no view fields are fetched and nothing is
 * observed.
 */
package app.resource.ids.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentEditVideoMusicBinding extends ViewDataBinding {
  public FragmentEditVideoMusicBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
