/*
 * Binds a list, a progress bar and an included section, the last wrapped in its own nested
 * binding.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberia.musicvideomaker.muvid.R;

public class FragmentMusicOnlineBinding extends ViewDataBinding {
  public final FragmentMusicOfflineBinding layoutMusicOffline;

  public final ProgressBar progressCenter;

  public final RecyclerView rvMusicOnline;

  public FragmentMusicOnlineBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The nested binding reuses this binding component and looks for its list only inside the view
    // with this id, so the same id elsewhere in the tree is ignored.
    this.layoutMusicOffline = new FragmentMusicOfflineBinding(bindingComponent, root.findViewById(R.id.layoutMusicOffline));
    this.progressCenter = root.findViewById(R.id.progress_center);
    this.rvMusicOnline = root.findViewById(R.id.rvMusicOnline);
  }
}
