/*
 * Binds the root view of its layout alone, with no child view fields and no tracked observables.
 */
package app.resource.ids.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogDownloadStickerBinding extends ViewDataBinding {
  public DialogDownloadStickerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
