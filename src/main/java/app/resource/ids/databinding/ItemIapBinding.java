/*
 * Holds a premium offer row's picture, sale badge and sale price views, each looked up once by id
 * in the root. A view whose id is absent from the layout stays null.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class ItemIapBinding extends ViewDataBinding {
  public final ImageView ivIap;

  public final ImageView ivSalePremium;

  public final TextView tvPriceSale;

  public ItemIapBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.ivIap = root.findViewById(R.id.iv_iap);
    this.ivSalePremium = root.findViewById(R.id.iv_sale_premium);
    this.tvPriceSale = root.findViewById(R.id.tv_price_sale);
  }
}
