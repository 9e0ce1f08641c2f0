package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class ItemStylesBinding extends ViewDataBinding {
  public final TextView tvStyleName;

  public ItemStylesBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvStyleName = root.findViewById(R.id.txtStyles);
  }
}
