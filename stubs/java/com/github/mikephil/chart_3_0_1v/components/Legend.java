// Stand-in for MPAndroidChart's Legend: one coloured square and label per data set, in one row at the bottom left.
package com.github.mikephil.chart_3_0_1v.components;

/** Each enum holds only the value callers set, so its setter has nothing to store. */
public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    /** in dp */
    private float mFormSize = 8f;

    public void setForm(LegendForm form) {
    }

    /** Size of the form in dp. */
    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }
}
