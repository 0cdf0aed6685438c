/*
 * A CheckBox whose compound drawables come from custom attributes, with one width and height
 * shared by all four sides. When centreV is set, the left and right drawables are moved down by
 * half of the text's ascent plus descent. The two setters each replace all four drawables with a
 * single one at its natural minimum size.
 */
package com.albetix.www.youlian.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.albetix.www.youlian.R;

public class DrawableCheckBox extends AppCompatCheckBox {

	public DrawableCheckBox(Context context) {
		super(context);
		init(context, null);
	}

	public DrawableCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public DrawableCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public void init(Context context, AttributeSet attrs) {
		// With null attrs, from the one-argument constructor, every value below is its default and
		// no drawable is set.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableCheckBox);
		Drawable leftDrawable = typedArray.getDrawable(R.styleable.DrawableCheckBox_drawableLeft);
		Drawable topDraawble = typedArray.getDrawable(R.styleable.DrawableCheckBox_drawableTop);
		Drawable rightDraawble = typedArray.getDrawable(R.styleable.DrawableCheckBox_drawableRight);
		Drawable bottomDraawble = typedArray.getDrawable(R.styleable.DrawableCheckBox_drawableBottom);
		// Both sizes default to 0, so a drawable given without a size gets 0x0 bounds and is not
		// visible.
		int width = typedArray.getDimensionPixelOffset(R.styleable.DrawableCheckBox_drawableWidth, 0);
		int height = typedArray.getDimensionPixelOffset(R.styleable.DrawableCheckBox_drawableHeight, 0);
		int centreV = 0;
		boolean needCentreV = typedArray.getBoolean(R.styleable.DrawableCheckBox_centreV, false);
		if (needCentreV) {
			TextPaint paint = getPaint();
			// The cast is applied before the shift. For example, ascent -28 and descent 7 give
			// |-21| = 21, and 21 >> 1 = 10.
			centreV = (int) Math.abs(paint.descent() + paint.ascent()) >> 1;
		}
		if (leftDrawable != null) {
			leftDrawable.setBounds(0, centreV, width, height + centreV);
		}
		if (topDraawble != null) {
			// The top and bottom drawables are never offset; only the left and right ones move.
			topDraawble.setBounds(0, 0, width, height);
		}
		if (rightDraawble != null) {
			rightDraawble.setBounds(0, centreV, width, height + centreV);
		}
		if (bottomDraawble != null) {
			bottomDraawble.setBounds(0, 0, width, height);
		}
		// When no custom drawable is given, setCompoundDrawables is not called, so drawables set
		// by other means stay in place.
		if (leftDrawable != null || topDraawble != null || rightDraawble != null || bottomDraawble !=null) {
			setCompoundDrawables(leftDrawable, topDraawble, rightDraawble, bottomDraawble);
		}
		typedArray.recycle();
	}


	/**
	 * Passing null for the other three sides removes any left, top or bottom drawable already set.
	 */
	public void setDrawableRight(Drawable drawable){
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		setCompoundDrawables(null, null,drawable, null);
	}
	public void setDrawableTop(Drawable drawable){
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		setCompoundDrawables(null, drawable,null, null);
	}

}
