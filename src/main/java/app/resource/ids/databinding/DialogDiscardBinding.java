/*
 * Keeps four text views of its dialog as final fields, found under the root at construction.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class DialogDiscardBinding extends ViewDataBinding {
  public final TextView tvContinueDiscard;

  public final TextView tvDirectDiscard;

  public final TextView txtDetail;

  public final TextView txtTitle;

  public DialogDiscardBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvContinueDiscard = root.findViewById(R.id.tvContinueDiscard);
    this.tvDirectDiscard = root.findViewById(R.id.tvDirectDiscard);
    // These last two field names differ from their layout ids, which carry a Discard suffix, so
    // searching the layout for the field name will not find them.
    this.txtDetail = root.findViewById(R.id.tvDetailDiscard);
    this.txtTitle = root.findViewById(R.id.tvTitleDiscard);
  }
}
