// Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView 3.2.x API), written from the app's callers.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Date and time picker: one wheel for each true flag of {@link Builder#setType(boolean[])}
 * (year, month, day, hours, minutes, seconds), limited to the range and starting at the date.
 * Fields without a wheel keep the values of the date.
 */
public class TimePickerView extends BasePickerView {
    /** Tag of the panel root that {@link #show()} adds to the decor view. */
    public static final String TAG = "com.bigkoo.pickerview.TimePickerView";

    private static final int[] MIN = {0, 1, 1, 0, 0, 0};
    private static final int[] MAX = {0, 12, 31, 23, 59, 59};
    private static final int[] DEFAULT_START = {1900, 1, 1, 0, 0, 0};
    private static final int[] DEFAULT_END = {2100, 12, 31, 23, 59, 59};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final int[] start;
    private final int[] end;
    /** Year, month (1-12), day, hours, minutes, seconds. */
    private final int[] value;
    private final Wheel[] wheels = new Wheel[6];
    /** Appended to every shown value; empty when the labels stand beside the wheels. */
    private final String[] labels = new String[6];
    private boolean updating;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.decorView, TAG, builder.backgroundId, builder.titleText,
                BUTTON_COLOR, BUTTON_COLOR);
        listener = builder.listener;
        start = builder.startDate != null ? fields(builder.startDate) : DEFAULT_START;
        end = builder.endDate != null ? fields(builder.endDate) : DEFAULT_END;
        value = fields(builder.date != null ? builder.date : Calendar.getInstance());
        Runnable onChange = new Runnable() {
            @Override
            public void run() {
                if (!updating) {
                    update(true);
                }
            }
        };
        for (int i = 0; i < 6; i++) {
            labels[i] = builder.centerLabel ? "" : builder.label[i];
            if (!builder.type[i]) {
                continue;
            }
            Wheel wheel = addWheel(builder.contentSize);
            wheel.onChange = onChange;
            wheels[i] = wheel;
            if (builder.centerLabel && builder.label[i].length() > 0) {
                TextView labelView = new TextView(context);
                labelView.setText(builder.label[i]);
                labelView.setTextColor(Color.BLACK);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
                wheelsView.addView(labelView);
            }
        }
        update(false);
    }

    @Override
    void onSubmit(View clickView) {
        update(true);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
        listener.onTimeSelect(calendar.getTime(), clickView);
    }

    /**
     * Clamps each field, from year down to seconds, into what the range allows given the fields
     * above it, and sets the wheels' ranges and values to match.
     */
    private void update(boolean readWheels) {
        updating = true;
        if (readWheels) {
            for (int i = 0; i < 6; i++) {
                if (wheels[i] != null) {
                    value[i] = wheels[i].getValue();
                }
            }
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = atStart ? start[i] : MIN[i];
            int hi = atEnd ? end[i] : (i == 2 ? daysInMonth(value[0], value[1]) : MAX[i]);
            value[i] = Math.max(lo, Math.min(hi, value[i]));
            Wheel wheel = wheels[i];
            if (wheel != null) {
                // The values are shown through displayed values: NumberPicker's input field
                // drops the non-digits that a Formatter would add.
                String[] shown = new String[hi - lo + 1];
                for (int v = lo; v <= hi; v++) {
                    shown[v - lo] = (i > 0 ? String.format(Locale.US, "%02d", v) : String.valueOf(v)) + labels[i];
                }
                wheel.setDisplayedValues(null);
                if (lo > wheel.getMaxValue()) {
                    wheel.setMaxValue(hi);
                    wheel.setMinValue(lo);
                } else {
                    wheel.setMinValue(lo);
                    wheel.setMaxValue(hi);
                }
                wheel.setDisplayedValues(shown);
                wheel.setWrapSelectorWheel(false);
                wheel.setValue(value[i]);
            }
            atStart = atStart && value[i] == start[i];
            atEnd = atEnd && value[i] == end[i];
        }
        updating = false;
    }

    private static int daysInMonth(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] label = {"", "", "", "", "", ""};
        private boolean centerLabel;
        private int contentSize = CONTENT_SIZE;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int backgroundId = MASK_COLOR;
        private ViewGroup decorView;
        private String titleText;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which wheels to show: year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.label = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true shows each label once beside its wheel, false appends it to every value. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            this.centerLabel = isCenterLabel;
            return this;
        }

        /** Accepted for the callers; NumberPicker has no public setter for its divider colour. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /** Wheel text size in sp (applied on API 29 and up, where NumberPicker can set it). */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Colour of the mask behind the panel. */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        /** Where the panel is added; null means the activity's window decor view. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
