/*
 * Binds an online song row from three variables: a shared playing flag, whether this row is the
 * current one, and the song. setVariable only stores them, and executeBindings turns them into the
 * play or pause icon, the detail area's visibility, and the name, download icon and progress. The
 * base class is told it has no watched fields, so the playing flag is followed by hand through a
 * callback.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.bazooka.networklibs.core.model.MusicOnline;
import com.jalberia.musicvideomaker.muvid.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class ItemMusicOnlineBinding extends ViewDataBinding {
  public final CircularProgressBar circularProgress;

  public final ImageView imgDownload;

  public final ImageView imgPlayOnline;

  public final RelativeLayout rlDetailMusicOnline;

  public final TextView tvName;

  public ItemMusicOnlineBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.circularProgress = root.findViewById(R.id.circularProgress);
    this.imgDownload = root.findViewById(R.id.imgDownload);
    this.imgPlayOnline = root.findViewById(R.id.imgPlayOnline);
    this.rlDetailMusicOnline = root.findViewById(R.id.rlDetailMusicOnline);
    this.tvName = root.findViewById(R.id.tvName);
  }

  private ObservableBoolean mPlaying;

  private Boolean mCurrent;

  private MusicOnline mMusic;

  /**
   * Reruns executeBindings whenever the playing flag changes, so the icon follows it without a new
   * setVariable.
   */
  private final Observable.OnPropertyChangedCallback mPlayingChanged = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      executeBindings();
    }
  };

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 2:
        // The callback leaves the old flag before it joins the new one, so a reused row stops
        // following its previous flag.
        if (mPlaying != null) mPlaying.removeOnPropertyChangedCallback(mPlayingChanged);
        mPlaying = (ObservableBoolean) variable;
        if (mPlaying != null) mPlaying.addOnPropertyChangedCallback(mPlayingChanged);
        return true;
      case 3:
        mCurrent = (Boolean) variable;
        return true;
      case 4:
        mMusic = (MusicOnline) variable;
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    boolean playing = mPlaying != null && mPlaying.get();
    imgPlayOnline.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    rlDetailMusicOnline.setVisibility(Boolean.TRUE.equals(mCurrent) ? View.VISIBLE : View.GONE);
    // Without a song, the icon and detail area are still set, but the name, download icon and
    // progress keep what they showed before.
    if (mMusic == null) return;
    tvName.setText(mMusic.getName());
    // A loading song shows only the progress. A downloaded song shows neither. A song that is
    // neither loading nor downloaded shows only the download icon.
    imgDownload.setVisibility(mMusic.isDownload() || mMusic.isLoading() ? View.GONE : View.VISIBLE);
    circularProgress.setVisibility(mMusic.isLoading() ? View.VISIBLE : View.GONE);
  }
}
