/*
 * Keeps six views of a dialog, two linear layouts, a relative layout and three text views, found
 * once under the root so callers can change them without searching again.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class DialogDownloadPhotoBinding extends ViewDataBinding {
  public final LinearLayout llDownloadStock;

  public final LinearLayout llDownloadStockError;

  public final RelativeLayout rlContainerButton;

  public final TextView tvCancelDownload;

  public final TextView tvDownloadPhotoError;

  public final TextView tvTryAgainDownload;

  public DialogDownloadPhotoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Field types must match the views in the layout: a view of another class under one of these
    // ids makes the constructor throw ClassCastException.
    this.llDownloadStock = root.findViewById(R.id.llDownloadStock);
    this.llDownloadStockError = root.findViewById(R.id.llDownloadStockError);
    this.rlContainerButton = root.findViewById(R.id.rlContainerButton);
    this.tvCancelDownload = root.findViewById(R.id.tvCancelDownload);
    this.tvDownloadPhotoError = root.findViewById(R.id.tvDownloadPhotoError);
    this.tvTryAgainDownload = root.findViewById(R.id.tvTryAgainDownload);
  }
}
