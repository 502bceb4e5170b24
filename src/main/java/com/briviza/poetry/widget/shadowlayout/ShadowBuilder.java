package com.briviza.poetry.widget.shadowlayout;

/** Applies a corner radius and shadow alpha to a QMUILinearLayout, keeping its elevation. */
public class ShadowBuilder {

    public static class Builder {
        private int radius;
        private float shadowAlpha;

        /** Corner radius in dp. */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setShadowAlpha(float shadowAlpha) {
            this.shadowAlpha = shadowAlpha;
            return this;
        }

        public QMUILinearLayout build(QMUILinearLayout layout) {
            layout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(layout.getContext(), radius),
                    (int) layout.getElevation(), shadowAlpha);
            return layout;
        }
    }
}
