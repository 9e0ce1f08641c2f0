/*
 * Part of the RangeSeekBar replacement (com.jaygoo.widget): told when a thumb is picked up, moved
 * or let go.
 */
package seekbar.range.listener;

import com.jaygoo.widget.RangeSeekBar;

public interface RangeChangeCallback {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTracking(RangeSeekBar view, boolean isLeft);

    void onStopTracking(RangeSeekBar view, boolean isLeft);
}
