// Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView 3.2.x API), written from the app's callers.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Options picker with one wheel, or three linked wheels where the second and third levels list
 * the items under the choice of the level above. An empty list shows nothing and yields index 0.
 * The wheels show the lists given to setPicker as they are when the picker shows.
 */
public class OptionsPickerView<T> extends BasePickerView {
    /** Tag of the panel root that {@link #show()} adds to the decor view. */
    public static final String TAG = "com.bigkoo.pickerview.OptionsPickerView";

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final int contentTextSize;
    private final int selectOption;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private Wheel[] wheels = new Wheel[0];
    private boolean updating;

    private OptionsPickerView(Builder builder) {
        super(builder.context, null, TAG, builder.backgroundId, builder.titleText,
                builder.cancelColor, builder.submitColor);
        listener = builder.listener;
        contentTextSize = builder.contentTextSize;
        selectOption = builder.selectOption;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheelsView.removeAllViews();
        wheels = new Wheel[options3Items != null ? 3 : options2Items != null ? 2 : 1];
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = addWheel(contentTextSize);
            wheels[i].onChange = new Runnable() {
                @Override
                public void run() {
                    if (!updating) {
                        link(level);
                    }
                }
            };
        }
        updating = true;
        fill(wheels[0], options1Items, selectOption);
        updating = false;
        link(0);
    }

    /** Refills the levels below {@code level} for the choices above them. */
    private void link(int level) {
        updating = true;
        if (level < 1 && wheels.length > 1) {
            fill(wheels[1], sub(items2, wheels[0].getValue()), 0);
        }
        if (level < 2 && wheels.length > 2) {
            fill(wheels[2], sub(sub(items3, wheels[0].getValue()), wheels[1].getValue()), 0);
        }
        updating = false;
    }

    private static <E> List<E> sub(List<List<E>> lists, int index) {
        return index < lists.size() ? lists.get(index) : Collections.<E>emptyList();
    }

    private static void fill(Wheel wheel, List<?> items, int index) {
        String[] shown = new String[Math.max(1, items.size())];
        shown[0] = "";
        for (int i = 0; i < items.size(); i++) {
            shown[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.min(index, shown.length - 1));
    }

    /** Refills the wheels from the lists, keeping the choices, then shows the panel. */
    @Override
    public void show(View clickView) {
        updating = true;
        for (int i = 0; i < wheels.length; i++) {
            List<?> items = i == 0 ? items1 : i == 1 ? sub(items2, wheels[0].getValue())
                    : sub(sub(items3, wheels[0].getValue()), wheels[1].getValue());
            fill(wheels[i], items, wheels[i].getValue());
        }
        updating = false;
        super.show(clickView);
    }

    @Override
    void onSubmit(View clickView) {
        listener.onOptionsSelect(selected(0), selected(1), selected(2), clickView);
    }

    private int selected(int level) {
        return level < wheels.length ? wheels[level].getValue() : 0;
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText;
        private int contentTextSize = CONTENT_SIZE;
        private int selectOption;
        private int cancelColor = BUTTON_COLOR;
        private int submitColor = BUTTON_COLOR;
        private int backgroundId = MASK_COLOR;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /** Wheel text size in sp (applied on API 29 and up, where NumberPicker can set it). */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /** Index first selected on the first level. */
        public Builder setSelectOptions(int option1) {
            this.selectOption = option1;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        /** Accepted for the callers; this picker shows no labels. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /** Colour of the mask behind the panel. */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
