/*
 * Binds a stock category to its title view. setVariable only stores the category, and
 * executeBindings writes its name in Vietnamese or English, as StringUtils.isVietnamese decides
 * when the binding runs.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bazooka.networklibs.core.model.CategoryStock;
import com.jalberia.musicvideomaker.muvid.R;

import common.utils.StringUtils;

public class ItemCategoreStockBinding extends ViewDataBinding {
  public final TextView txtTitle;

  public ItemCategoreStockBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.txtTitle = root.findViewById(R.id.txtTitle);
  }

  private CategoryStock mCategory;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 1) {
      mCategory = (CategoryStock) variable;
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no category set, the title keeps its earlier text, so a reused row shows its old name
    // until a category is given.
    if (mCategory != null) txtTitle.setText(StringUtils.isVietnamese() ? mCategory.nameVi : mCategory.nameEn);
  }
}
