/*
 * A settings-style row built by inflating a fixed layout into this FrameLayout. Its left image and
 * text, middle title or edit field, right text and image, and bottom line are set from civ_ XML
 * attributes. Every constructor chains to the three-argument one, which inflates the layout, binds
 * the fields and only then reads the attributes, so the fields are non-null when styling is
 * applied. Getters expose the inner views for changes at runtime, and setRightCircleImg loads a
 * URL into the right image button as a circle.
 */
package com.albetix.www.youlian.ui.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.albetix.www.youlian.R;

public class CommonItemView extends FrameLayout {

    @BindView(R.id.left_imgbtn)
    ImageButton leftImgbtn;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.middle_titleTv)
    TextView middleTitleTv;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.right_imgbtn)
    ImageButton rightImgbtn;
    @BindView(R.id.bottomLine)
    View bottomLine;
    @BindView(R.id.edit_text)
    EditText editText;
    /**
     * This is the constructor's context, and initView reads the styled attributes through it.
     */
    private Context mContext;

    public EditText getEditText() {
        return editText;
    }

    public TextView getLeftTv() {
        return leftTv;
    }

    public TextView getMiddleTitleTv() {
        return middleTitleTv;
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setRightCircleImg(String url) {
        // The button's visibility is not changed here, so it must already be visible from the
        // layout or the attributes for the image to show.
        GlideUtil.loadCircleImg(getContext(), url, rightImgbtn);
    }

    public void setTitleText(String message) {
        middleTitleTv.setText(message);
    }

    public CommonItemView(@NonNull Context context) {
        this(context, null, 0);
    }

    public CommonItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attaching to this must happen before the bind, because ButterKnife looks for the views
        // among this view's children.
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_common_layout, this, true);
        ButterKnife.bind(this);

        initView(attrs);
    }

    @SuppressLint("ResourceAsColor")
    private void initView(AttributeSet attrs) {
        // attrs is null when the view is built from code with one argument, and then every setting
        // below is skipped.
        if (attrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
            // A resource id of 0 means the attribute is absent, and the left image is made visible
            // only when an image is given.
            int imageButtonResId = typedArray.getResourceId(R.styleable.CommonItemView_civ_leftImage, 0);

            if (imageButtonResId != 0) {
                leftImgbtn.setVisibility(VISIBLE);
                leftImgbtn.setImageResource(imageButtonResId);
            }

            String leftText = typedArray.getString(R.styleable.CommonItemView_civ_leftTitle);
            if (leftText != null) {
                leftTv.setText(leftText);
                leftTv.setVisibility(VISIBLE);
            }

            // Text sizes are always applied, using either the attribute in pixels or the listed
            // dimension default, and they are written straight to each view's paint.
            float leftTvTextSize = typedArray.getDimension(R.styleable.CommonItemView_civ_leftTextSize, getResources().getDimension(R.dimen.normal_32sp));
            leftTv.getPaint().setTextSize(leftTvTextSize);
            float middleTextSize = typedArray.getDimension(R.styleable.CommonItemView_civ_titleTextSize, getResources().getDimension(R.dimen.normal_36sp));
            middleTitleTv.getPaint().setTextSize(middleTextSize);
            float rightTextSize=typedArray.getDimension(R.styleable.CommonItemView_civ_rightTextSize, getResources().getDimension(R.dimen.normal_36sp));
            rightText.getPaint().setTextSize(rightTextSize);

            String middleText = typedArray.getString(R.styleable.CommonItemView_civ_titleValue);
            if (middleText != null) {
                middleTitleTv.setText(middleText);
                middleTitleTv.setVisibility(VISIBLE);
            }


            // Edit mode hides the middle title, so a civ_titleValue set above is not seen and the
            // EditText takes its place.
            boolean isEdit = typedArray.getBoolean(R.styleable.CommonItemView_civ_isEdit, false);
            if(isEdit){
                editText.setVisibility(VISIBLE);
                middleTitleTv.setVisibility(GONE);
            }

            int rightImgResId = typedArray.getResourceId(R.styleable.CommonItemView_civ_rightImage, 0);
            if (rightImgResId != 0) {
                rightImgbtn.setVisibility(VISIBLE);
                rightImgbtn.setImageResource(rightImgResId);
            }

            // The title is left-aligned and centred vertically; otherwise it keeps the layout's
            // gravity.
            boolean isLeftTextLeft = typedArray.getBoolean(R.styleable.CommonItemView_civ_titleLeft, false);
            if(isLeftTextLeft){
                middleTitleTv.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            }

            // This runs after civ_rightImage, so when both are given this resource is the one
            // used. It is set both by GlideUtil's circle load and directly by setImageResource.
            int roundImgResId = typedArray.getResourceId(R.styleable.CommonItemView_civ_rightCircleImage, 0);
            if (roundImgResId != 0) {
                rightImgbtn.setVisibility(VISIBLE);
                GlideUtil.loadCircleImg(getContext(),roundImgResId,rightImgbtn);
                rightImgbtn.setImageResource(roundImgResId);
            }
            String rightTextString = typedArray.getString(R.styleable.CommonItemView_civ_rightTitle);
            if (rightTextString != null) {
                rightText.setText(rightTextString);
                rightText.setVisibility(VISIBLE);
            }

            boolean isShowBottomLine = typedArray.getBoolean(R.styleable.CommonItemView_civ_showLine, false);
            // The line is always set explicitly: it is hidden unless civ_showLine is true.
            bottomLine.setVisibility(isShowBottomLine ? VISIBLE : GONE);

            // For this and each colour below, a value of 0 is treated as not set.
            int bottomLineColor = typedArray.getColor(R.styleable.CommonItemView_civ_lineColor, 0);
            if(bottomLineColor!=0){
                bottomLine.setBackgroundColor(bottomLineColor);
            }
            // The shared colour comes first, so the per-view colours below override it. For
            // example, a grey civ_textColor with a red civ_leftTextColor gives red left text and
            // grey title and right text.
            int allTextColor = typedArray.getColor(R.styleable.CommonItemView_civ_textColor, 0);
            if(allTextColor!=0){
                rightText.setTextColor(allTextColor);
                middleTitleTv.setTextColor(allTextColor);
                leftTv.setTextColor(allTextColor);
            }
           int leftTextColor = typedArray.getColor(R.styleable.CommonItemView_civ_leftTextColor, 0);
            if(leftTextColor!=0){
                leftTv.setTextColor(leftTextColor);
            }
            int rightTextColor = typedArray.getColor(R.styleable.CommonItemView_civ_rightTextColor, 0);
            if(rightTextColor!=0){
                rightText.setTextColor(rightTextColor);
            }
            int middleTitleTextColor = typedArray.getColor(R.styleable.CommonItemView_civ_titleTextColor, 0);
            if(middleTitleTextColor!=0){
                middleTitleTv.setTextColor(middleTitleTextColor);
            }

            int rightDrawableResId = typedArray.getResourceId(R.styleable.CommonItemView_civ_rightTitleDrawable, 0);
            if(rightDrawableResId!=0){
                // setCompoundDrawables uses the bounds as given, so they are set to the drawable's
                // minimum size first. The right text is shown even when no civ_rightTitle is set.
                Drawable drawable = getResources().getDrawable(rightDrawableResId);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rightText.setCompoundDrawables(null, null,drawable, null);
                rightText.setVisibility(VISIBLE);
            }

            boolean isBleftText = typedArray.getBoolean(R.styleable.CommonItemView_civ_leftTextBold, false);
            if(isBleftText){
                leftTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            boolean isBmiddleText = typedArray.getBoolean(R.styleable.CommonItemView_civ_titleTextBold, false);
            if(isBmiddleText){
                middleTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // Recycling must come after the last read, since the array cannot be used once it is
            // returned.
            typedArray.recycle();
        }
    }

}
