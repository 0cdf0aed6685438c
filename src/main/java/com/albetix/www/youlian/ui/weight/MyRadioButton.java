/*
 * A RadioButton whose toggle flips the checked state both ways, so a tap on a checked button
 * unchecks it.
 */
package com.albetix.www.youlian.ui.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class MyRadioButton extends AppCompatRadioButton {

	public MyRadioButton(Context context) {
		super(context);
	}

	public MyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void toggle() {
		setChecked(!isChecked());
	}

}
