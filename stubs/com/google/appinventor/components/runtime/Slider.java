// Stand-in for the App Inventor component runtime: a slider; each move fires PositionChanged with the thumb position.
package com.google.appinventor.components.runtime;

import android.widget.SeekBar;

public class Slider extends VisibleComponent {
    public Slider(Form form) {
        super(new SeekBar(form));
        ((SeekBar) view).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EventDispatcher.dispatchEvent(Slider.this, "PositionChanged", (float) progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void MinValue(float value) {
        ((SeekBar) view).setMin(Math.round(value));
    }

    public void MaxValue(float value) {
        ((SeekBar) view).setMax(Math.round(value));
    }

    /**
     * Positions round to whole SeekBar steps here, while App Inventor's Slider keeps a fractional
     * thumb position.
     */
    public void ThumbPosition(float position) {
        ((SeekBar) view).setProgress(Math.round(position));
    }
}
