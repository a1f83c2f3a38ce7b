/*
 * Stands in for the coverflow library (me.crosswall.lib:coverflow, not served here): only the
 * members the app calls.
 */
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A page transformer that shrinks the pages beside the current one (a cover flow). */
public class CoverFlow {

    private CoverFlow(final Builder builder) {
        builder.pager.setPageMargin((int) builder.pagerMargin);
        builder.pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float distance = Math.min(1f, Math.abs(position));
                float scale = 1f - builder.scale * distance;
                page.setScaleX(scale);
                page.setScaleY(scale);
                // spaceSize pulls the side pages towards the centre (a fraction of the page width).
                page.setTranslationX(-Math.signum(position) * distance * builder.spaceSize * page.getWidth());
            }
        });
    }

    public static class Builder {
        private ViewPager pager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager pager) {
            this.pager = pager;
            return this;
        }

        /** How much smaller a side page is: 0.4 draws it at 60 %. */
        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        /** The gap between pages, in pixels (negative overlaps them). */
        public Builder pagerMargin(float margin) {
            this.pagerMargin = margin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }
}
