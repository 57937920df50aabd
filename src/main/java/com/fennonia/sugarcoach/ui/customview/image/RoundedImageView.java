/*
 * Clips the normal ImageView drawing to an oval or a rounded rectangle that fills the whole view,
 * then strokes the same outline as a border. The attribute constructor reads the shape and border
 * settings once. onDraw rebuilds the clip path from the current width and height on every draw, so
 * a resize needs no extra call. A view built with only a Context keeps radius 0, no oval and a
 * zero-width border, so it draws as a plain rectangle with no border.
 */
package com.fennonia.sugarcoach.ui.customview.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fennonia.sugarcoach.R;

/**
 * An ImageView drawn inside rounded corners (rcorner_radius) or an oval (oval), with an optional
 * border (rborder_width, rborder_color).
 */
public class RoundedImageView extends ImageView {
    private float cornerRadius;
    private boolean oval;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws and reset before each rebuild, so shapes from earlier frames never pile
     * up in it.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        cornerRadius = attributes.getDimension(R.styleable.RoundedImageView_rcorner_radius, 0);
        oval = attributes.getBoolean(R.styleable.RoundedImageView_oval, false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(attributes.getDimension(R.styleable.RoundedImageView_rborder_width, 0));
        borderPaint.setColor(attributes.getColor(R.styleable.RoundedImageView_rborder_color, 0));
        attributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        if (oval) {
            clip.addOval(bounds, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Save and restore limit the clip to the image itself, so the border drawn afterwards is
        // not cut to the shape.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        // A width of 0, the attribute default, skips the stroke, because a Paint with stroke width
        // 0 would draw a one-pixel hairline.
        if (borderPaint.getStrokeWidth() > 0) {
            canvas.drawPath(clip, borderPaint);
        }
    }
}
