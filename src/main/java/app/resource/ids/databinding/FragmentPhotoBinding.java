/*
 * Keeps a list view and a text view of its layout, looked up once when the binding is built.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberia.musicvideomaker.muvid.R;

public class FragmentPhotoBinding extends ViewDataBinding {
  public final RecyclerView rvPhoto;

  public final TextView tvTitleAlbumPhoto;

  public FragmentPhotoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Both lookups search the whole tree under root; a missing id gives null.
    this.rvPhoto = root.findViewById(R.id.rvPhoto);
    this.tvTitleAlbumPhoto = root.findViewById(R.id.tvTitleAlbumPhoto);
  }
}
