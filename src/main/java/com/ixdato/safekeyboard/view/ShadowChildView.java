/*
 * TextView that paints itself with a colored, rounded background and can draw a shadow shape
 * through the ShadowI drawShadow callback. Construction starts from fixed defaults and overrides
 * them with optional attributes from the ixdatoShadowView styleable, looked up by name at runtime.
 * It then builds the shadow paint and the background drawable from those values. drawShadow reuses
 * that paint to draw a round rect, or a circle when circle is set, and adds a second shadow pass
 * up and to the left when the top or left offsets are positive.
 */
package com.ixdato.safekeyboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixdato.safekeyboard.kit.IxdatoTool;
import com.ixdato.safekeyboard.kit.ResourceUtilX;
import com.ixdato.safekeyboard.kit.ShapeUtil;

public class ShadowChildView extends TextView implements ShadowParentView.ShadowI {

    private Paint paint = new Paint();

    private float cornerRadius;       //圆角

    private float shadowOffsetLeft;      //左边偏移
    private float shadowOffsetTop;        //上边偏移

    /**
     * Main shadow offset in pixels, to the right and down for positive values; both default to 1.
     */
    private float shadowX;
    private float shadowY;
    private int shadowColor;
    private float shadowRadius;

    private boolean circle;        //圆形阴影,false

    public ShadowChildView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ShadowChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);

    }

    public ShadowChildView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        postInvalidate();
    }

    /**
     * Does not invalidate, so the change in shape shows on the next redraw.
     */
    public void setCircle(boolean circle) {
        this.circle = circle;

    }

    private void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        int viewColor = Color.WHITE;
        cornerRadius = 0.0f;
        shadowColor = Color.BLACK;

        shadowRadius = 1.0f;
        shadowOffsetLeft = 0.0f;
        shadowOffsetTop = 0.0f;
        shadowX = 1.0f;
        shadowY = 1.0f;
        float shadowAlpha = 1.0f;

        // Attributes are read only when XML attributes exist and the styleable array resolves;
        // with neither, the defaults stay and the paint gets no shadow layer.
        if (attrs != null) {
            int[] styleable = ResourceUtilX.getStyleableArray(context, "ixdatoShadowView");
            if (styleable != null) {
                TypedArray ta = context.obtainStyledAttributes(attrs, styleable);
                int shadowXId = ResourceUtilX.getStyleableId(context, "ixdatoShadowView", "shadowX");
                int shadowYId = ResourceUtilX.getStyleableId(context, "ixdatoShadowView", "shadowY");
                int viewShadowYTopID = ResourceUtilX.getStyleableId(context, "ixdatoShadowView", "shadowYTop");
                int viewShadowXLeftID = ResourceUtilX.getStyleableId(context, "ixdatoShadowView", "shadowXleft");

                int shadowColorId = ResourceUtilX.getStyleableId(context, "ixdatoShadowView", "shadowColor");
                int viewColorId = ResourceUtilX.getStyleableId(context, "ixdatoShadowView", "viewColor");

                int shadowRadiusId = ResourceUtilX.getStyleableId(context, "ixdatoShadowView", "shadowRadius");
                int shapeRadiusId = ResourceUtilX.getStyleableId(context, "ixdatoShadowView", "viewRadius");

                int shadowAlphaId = ResourceUtilX.getStyleableId(context, "ixdatoShadowView", "shadowAlpha");

                if (ta.hasValue(shadowColorId)) {
                    this.shadowColor = ta.getColor(shadowColorId, shadowColor);
                }

                if (ta.hasValue(viewColorId)) {
                    viewColor = ta.getColor(viewColorId, Color.WHITE);
                }

                if (ta.hasValue(shadowXId)) {
                    // A pixel-size read rounds the dimension to whole pixels, so shadowX and
                    // shadowY hold whole numbers even though they are floats.
                    this.shadowX = ta.getDimensionPixelSize(shadowXId, (int) this.shadowX);
                }

                if (ta.hasValue(shadowYId)) {
                    this.shadowY = ta.getDimensionPixelSize(shadowYId, (int) this.shadowY);
                }

                if (ta.hasValue(shadowRadiusId)) {
                    shadowRadius = ta.getDimension(shadowRadiusId, (int) shadowRadius);
                }

                if (ta.hasValue(shadowAlphaId)) {
                    shadowAlpha = ta.getFloat(shadowAlphaId, shadowAlpha);
                }

                // These two are read without a hasValue check; when the attribute is absent,
                // getDimensionPixelSize returns the current value, 0 by default.
                this.shadowOffsetTop = ta.getDimensionPixelSize(viewShadowYTopID, (int) this.shadowOffsetTop);
                this.shadowOffsetLeft = ta.getDimensionPixelSize(viewShadowXLeftID, (int) this.shadowOffsetLeft);


                // Alpha out of range resets to fully opaque rather than being clamped: 1.5 and
                // -0.2 both become 1.
                if (shadowAlpha > 1 || shadowAlpha < 0) {
                    shadowAlpha = 1;
                }

                if (ta.hasValue(shapeRadiusId)) {
                    this.cornerRadius = ta.getDimensionPixelSize(shapeRadiusId, (int) cornerRadius);
                }

            }

            // The shadow paint is always white, and viewColor applies only to the background
            // drawable; shadowAlpha 0.5 gives a paint alpha of (int)(0.5 * 255) = 127.
            paint.setColor(Color.WHITE);
            paint.setShadowLayer(shadowRadius,
                    shadowX,
                    shadowY,
                    shadowColor);
            paint.setAlpha((int) (shadowAlpha * 255));
        }

        // The background fills with viewColor and rounds its corners by cornerRadius, converted
        // from pixels to dp.
        setBackgroundDrawable(ShapeUtil.createGradientDrawable(context, viewColor,
                0.0, 0, 0, 0, 0,
                IxdatoTool.pxToDp(context, cornerRadius)));
    }

    @Override
    public void drawShadow(Canvas canvas, int left, int top, float width, float height) {
        if (circle) {
            // The circle's radius is cornerRadius, not half the view size, so with the default
            // cornerRadius of 0 the circle has no size.
            canvas.drawCircle(left + width / 2, top + height / 2, cornerRadius, paint);
        } else {
            RectF rect = new RectF(left, top, left + width, top + height);
            // With a positive left or top offset the shape is drawn twice: first with the shadow
            // moved up and left by those offsets, then with the layer set back to shadowX and
            // shadowY. With shadowOffsetLeft 4 and shadowX 1, the shadow shows 4 px on the left
            // and 1 px on the right.
            if (shadowOffsetLeft > 0 || shadowOffsetTop > 0) {
                paint.setShadowLayer(shadowRadius,
                        -shadowOffsetLeft,
                        -shadowOffsetTop,
                        shadowColor);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
                paint.setShadowLayer(shadowRadius,
                        shadowX,
                        shadowY,
                        shadowColor);
            }
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }
}
