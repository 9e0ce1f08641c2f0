/*
 * Holds one list view found under whatever root it is given, which may be a whole layout or an
 * included section of one.
 */
package app.resource.ids.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberia.musicvideomaker.muvid.R;

public class FragmentMusicOfflineBinding extends ViewDataBinding {
  public final RecyclerView rvMusicOffline;

  public FragmentMusicOfflineBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Searches only the subtree under root.
    this.rvMusicOffline = root.findViewById(R.id.rvMusicOffline);
  }
}
