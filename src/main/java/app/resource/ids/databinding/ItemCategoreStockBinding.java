package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class ItemCategoreStockBinding extends ViewDataBinding {
  public final TextView txtTitle;

  public ItemCategoreStockBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.txtTitle = root.findViewById(R.id.txtTitle);
  }

  private Object mCategory;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 1) {
      mCategory = variable;
      return true;
    }
    return false;
  }
}
