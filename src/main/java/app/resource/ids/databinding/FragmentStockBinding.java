/*
 * Holds a linear layout and three list views of its layout, found once under the root and kept in
 * final fields.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberia.musicvideomaker.muvid.R;

public class FragmentStockBinding extends ViewDataBinding {
  public final LinearLayout llStocks;

  public final RecyclerView rcvCategory;

  public final RecyclerView rcvListStock;

  public final RecyclerView rcvStockHome;

  public FragmentStockBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.llStocks = root.findViewById(R.id.llStocks);
    // The three lists have separate ids, so each can be handled on its own; a missing id leaves
    // that field null.
    this.rcvCategory = root.findViewById(R.id.rcvCategory);
    this.rcvListStock = root.findViewById(R.id.rcvListStock);
    this.rcvStockHome = root.findViewById(R.id.rcvStockHome);
  }
}
