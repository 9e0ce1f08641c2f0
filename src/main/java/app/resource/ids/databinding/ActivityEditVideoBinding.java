/*
 * Finds six child views of an inflated layout once, at construction, and keeps them as final
 * fields so callers reach them without searching the view tree again.
 */
package app.resource.ids.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberia.musicvideomaker.muvid.R;

public class ActivityEditVideoBinding extends ViewDataBinding {
  public final ImageView ivPreview;

  public final FrameLayout flRender;

  public final TextView tvSave;

  public final RecyclerView rvTabName;

  public final ViewPager2 vpEffect;

  public final RecyclerView rvEditTransition;

  public ActivityEditVideoBinding(DataBindingComponent bindingComponent, View root) {
    // The zero tells the superclass that no observable fields are tracked by this binding.
    super(bindingComponent, root, 0);
    // Each lookup searches root and all its descendants; a missing id leaves the field null, and a
    // view whose class differs from the field's type throws ClassCastException here.
    this.ivPreview = root.findViewById(R.id.ivPreview);
    this.flRender = root.findViewById(R.id.flRender);
    this.tvSave = root.findViewById(R.id.tvSave);
    this.rvTabName = root.findViewById(R.id.rvTabName);
    this.vpEffect = root.findViewById(R.id.vpEffect);
    this.rvEditTransition = root.findViewById(R.id.rvEditTransition);
  }
}
