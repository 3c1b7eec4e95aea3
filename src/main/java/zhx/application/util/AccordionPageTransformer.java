/*
 * A ViewPager page transformer that cancels each page's horizontal scroll and squeezes the page
 * toward its outer edge. For example, at position 0.5 the page has scaleX 0.5 and is pivoted on
 * its right edge.
 */
package zhx.application.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AccordionPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (page == null) return;
        page.setTranslationX(-1 * page.getWidth() * position);
        if (position < 0) {
            page.setPivotX(0);
        } else if (position > 0) {
            page.setPivotX(page.getWidth());
        }
        if (position >= -1 && position <= 1) {
            page.setScaleX(1 - Math.abs(position));
        }
    }
}
