/*
 * Shadow and background drawing for key views: each helper owns a fill paint with a shadow layer,
 * plus a Builder holding the shadow offsets, color and fill color. Builder.build attaches itself
 * to the new helper. The helper writes enabled shadow settings back into that same builder, and
 * drawBorder and drawBackground later read their offsets from it. Once applyShadow enables a
 * shadow, drawBorder and drawShadow paint with shadowPaint, and drawBackground fits an image into
 * the view area left after subtracting the offsets.
 */
package com.ixdato.safekeyboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import junit.framework.Assert;

public class ShadowHelper implements ShadowParentView.ShadowI {
    private double alphaScale =1;
    private boolean circle = false;
    private int cornerRadius = 2;
    private final Paint shadowPaint;
    final private View view;
    private final Paint border;
    private Builder builder;
    private boolean shadowEnabled;

    ShadowHelper(Context context, View view) {
        this.view = view;
        this.shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStrokeWidth(1);
        border = new Paint();

        border.setColor(Color.CYAN);
    }

    Builder getBuilder() {
        return builder;
    }

    public boolean isShadowEnabled(){
        return shadowEnabled;
    }

    public void setShadow( float shadowRadius, float dx, float dy, int shadowColor) {
        applyShadow(shadowRadius,dx,dy,shadowColor,true);
    }
    /**
     * A shadow is enabled only when dx or dy is positive and the color is nonzero; otherwise the
     * paint and the builder keep their earlier values.
     */
    public void applyShadow(float shadowRadius, float dx, float dy, int shadowColor,boolean forceDrawBg) {
        if (dx > 0 || dy > 0 ) {
            if (shadowColor != 0) {
                shadowEnabled = true;
                builder.offsetX = dx;
                builder.offsetY = dy;
                builder.shadowColor = shadowColor;

                shadowPaint.setShadowLayer(shadowRadius, dx,dy, shadowColor);
                // setColor also resets alpha from the fill color, so setAlpha must come after it
                // for alphaScale to apply; alphaScale 0.5 gives 127.
                shadowPaint.setColor(builder.fillColor);
                shadowPaint.setAlpha((int) (255*alphaScale));
            }

        }
        // Switches the view to software rendering on every call, whether or not a shadow was
        // enabled, so the paint's shadow layer is drawn in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (forceDrawBg) {
            invalidateView();
        }
    }

    public void invalidateView(){
        view.postInvalidate();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public Paint createPaint() {
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        return paint;
    }

    public void setAlphaScale(double alphaScale) {
        this.alphaScale = alphaScale;
    }

    public Paint getShadowPaint() {
        return shadowPaint;
    }


    /**
     * Renders a drawable at its intrinsic size in ARGB_4444 when both dimensions are positive,
     * otherwise at the given measured size in ARGB_8888; Bitmap.createBitmap throws when the
     * chosen size is zero or negative.
     */
    public Bitmap drawableToBitmap(Drawable drawable, int measuredWidth, int measuredHeight) {
        System.out.println("Drawable转Bitmap");
        Bitmap.Config config =
                (drawable.getIntrinsicWidth()>0 && drawable.getIntrinsicHeight()>0)
                        ? Bitmap.Config.ARGB_4444 : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = (drawable.getIntrinsicWidth()>0 && drawable.getIntrinsicHeight()>0)
                ? Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config)
                : Bitmap.createBitmap(measuredWidth, measuredHeight, config);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public void drawBorder(Canvas canvas, View view) {
        if (shadowEnabled) {
            // Example: measured 100x50 with offsets 3 and 3 gives a 97x47 area. The background is
            // shrunk to it, the line goes at x = 97 - (int) 0.5 = 97, and the strip fills (0, 46,
            // 97, 47), so the shadow layer spills into the offset margin.
            final int width = (int) (view.getMeasuredWidth() - builder.offsetX);
            final int height = (int) (view.getMeasuredHeight() - builder.offsetY);


            final Drawable background = view.getBackground();
            if (background != null) {

                if (background instanceof BitmapDrawable) {
                    ((BitmapDrawable) background).getPaint().setColor(Color.RED);
                }
                if (!background.getBounds().equals(new Rect(0, 0, width, height))) {
                    background.setBounds(0, 0, width, height);
                    view.invalidate();
                }
            }
            // Holds while the builder is not replaced after applyShadow, because the shadow is
            // enabled only after a positive dx or dy is stored in it.
            Assert.assertTrue(builder.offsetX > 0 || builder.offsetY > 0);

            canvas.drawLine(
                    width - (int) (getShadowPaint().getStrokeWidth() / 2f),
                    0,
                    width - (int) (getShadowPaint().getStrokeWidth() / 2f),
                    height,
                    getShadowPaint()
            );

            canvas.drawRect(new Rect(0, (int) (height - getShadowPaint().getStrokeWidth()), width, height), getShadowPaint());
        }
    }
    /**
     * Draws with shadowPaint: a round rect with corner radius cornerRadius (2 by default), or a
     * circle of that radius when circle is true.
     */
    @Override
    public void drawShadow(Canvas canvas, int left, int top, float width, float height) {
        if (circle) {
            canvas.drawCircle(left + width / 2, top + height / 2, cornerRadius, shadowPaint);
        }else {
            RectF rect = new RectF(left, top, left + width, top + height);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        }
    }

    public void drawBackground(Canvas canvas, View targetView, Drawable drawable, int offsetX, int offsetY, Paint paint, boolean onlyDrawShadow) {
        if (drawable == null) {
            return;
        }
        // The drawing area is the measured size minus twice each offset, and drawing is clipped to
        // it: 100x60 with offsets 4 and 4 gives 92x52.
        final int width = (int) (targetView.getMeasuredWidth() - builder.offsetX * 2);
        final int height = (int) (targetView.getMeasuredHeight() - builder.offsetY * 2);

        canvas.clipRect(new Rect(0,0,width,height));

        int imageWidth = width;
        int imageHeight = height;

        boolean scaledImage = drawable.getIntrinsicHeight() > 0;
        if (scaledImage) {
            imageWidth = drawable.getIntrinsicWidth();
            imageHeight = drawable.getIntrinsicHeight();
        }

        imageWidth = Math.min(imageWidth, width);
        imageHeight = Math.min(imageHeight, height);

        int imageOffsetX = 0;
        int imageOffsetY = 0;

        // A drawable with an intrinsic height keeps its own size, clamped to the area, and is
        // centered: a 40x40 image in a 92x52 area gets offsets 26 and 6. One without an intrinsic
        // height fills the area.
        if (scaledImage) {
            int widthDiff = width - imageWidth;
            int heightDiff = height - imageHeight;

            if (widthDiff != 0) {
                imageOffsetX = widthDiff / 2;
            }

            if (heightDiff != 0) {
                imageOffsetY = heightDiff / 2;
            }
        }
        drawable.setBounds(0, 0, imageWidth, imageHeight);
        if (drawable.isStateful()) {
            drawable.setState(targetView.getDrawableState());
        }

        // Images at offset 0,0 draw through their bounds; centered ones go through a bitmap so
        // drawBitmap can place them, and a BitmapDrawable's own bitmap is drawn at its full pixel
        // size, not the clamped bounds.
        if (imageOffsetX == 0 && imageOffsetY == 0) {
            drawable.draw(canvas);
        } else {
            Bitmap bitmap = (drawable instanceof BitmapDrawable)
                    ? ((BitmapDrawable) drawable).getBitmap()
                    : drawableToBitmap(drawable, width, height);
            canvas.drawBitmap(bitmap, imageOffsetX, imageOffsetY, paint);
        }
    }

    /**
     * Also resets shadowPaint's alpha to the fill color's alpha, which replaces any alphaScale
     * applied earlier.
     */
    public void setFillColor(int fillColor) {
        shadowPaint.setColor(fillColor);
        builder.fillColor = fillColor;
    }

    public static class Builder {

        private int fillColor = Color.CYAN;
        float offsetX;
        float offsetY;
        int shadowRadius;
        int shadowColor;

        public ShadowHelper build(Context context, View view) {

            ShadowHelper shadowHelper = new ShadowHelper(context, view);

            shadowHelper.setBuilder(this);
            // && binds tighter than ||, so a positive offsetX alone calls setShadow while a
            // positive offsetY also needs a nonzero color; applyShadow checks the color again in
            // both cases.
            if (offsetX > 0 || offsetY > 0 && shadowColor != 0) {
                shadowHelper.setShadow( shadowRadius,  offsetX,  offsetY,  shadowColor);
            }
            return shadowHelper;
        }
    }
}
