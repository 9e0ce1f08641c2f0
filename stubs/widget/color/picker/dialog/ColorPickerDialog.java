/*
 * Stand-in for the colour picker library's ColorPickerDialog (not served here): a dialog with a
 * swatch and red, green and blue bars (and an alpha bar once enabled), whose OK button hands the
 * chosen colour to the listener.
 */
package widget.color.picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends Dialog {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /** Alpha, red, green, blue. */
    private final SeekBar[] bars = new SeekBar[4];
    private final View swatch;
    private OnColorSelectedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        int[] values = {Color.alpha(initialColor), Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor)};
        int[] tints = {Color.GRAY, Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < bars.length; i++) {
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress(values[i]);
            bar.setProgressTintList(ColorStateList.valueOf(tints[i]));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    swatch.setBackgroundColor(getColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            bars[i] = bar;
            layout.addView(bar);
        }
        bars[0].setVisibility(View.GONE);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (listener != null) listener.onColorSelected(getColor());
            dismiss();
        });
        layout.addView(ok);
        swatch.setBackgroundColor(getColor());
        setContentView(layout);
    }

    public void enableAlpha(boolean enable) {
        bars[0].setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /** Opaque while the alpha bar is hidden. */
    private int getColor() {
        int alpha = bars[0].getVisibility() == View.VISIBLE ? bars[0].getProgress() : 255;
        return Color.argb(alpha, bars[1].getProgress(), bars[2].getProgress(), bars[3].getProgress());
    }
}
