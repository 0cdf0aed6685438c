// 本地替代：cn.dlc 公共库 TitleBar 的小实现（原库不可得）：左边返回（关闭所在界面）、中间标题、右边文字或图片
// 布局属性（res/values/stubs.xml）：app:tb_title、app:tb_rightText、app:tb_rightImage、app:tb_rightImageText、app:tb_showBack、android:textColor
package cn.dlc.commonlibrary.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetix.www.youlian.R;

public class TitleBar extends RelativeLayout {

    private TextView leftText;
    public TextView titleText;
    public TextView rightText;
    public TextView rightImage;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        int color = a.getColor(R.styleable.TitleBar_android_textColor, Color.WHITE);

        leftText = addText("〈", 18, color, ALIGN_PARENT_LEFT);
        leftText.setVisibility(a.getBoolean(R.styleable.TitleBar_tb_showBack, true) ? VISIBLE : GONE);
        leftText.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });

        titleText = addText(a.getString(R.styleable.TitleBar_tb_title), 17, color, CENTER_IN_PARENT);

        String right = a.getString(R.styleable.TitleBar_tb_rightText);
        rightText = addText(right, 15, color, ALIGN_PARENT_RIGHT);
        rightText.setVisibility(right == null ? GONE : VISIBLE);

        // 右边的图片下面写上按钮的字（app:tb_rightImageText）：原图标缺失，占位图只是个色块
        rightImage = addText(a.getString(R.styleable.TitleBar_tb_rightImageText), 10, color, ALIGN_PARENT_RIGHT);
        rightImage.setPadding(dp(12), dp(6), dp(12), dp(6));
        int image = a.getResourceId(R.styleable.TitleBar_tb_rightImage, 0);
        if (image != 0) {
            rightImage.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
        } else {
            rightImage.setVisibility(GONE);
        }
        a.recycle();
    }

    // 高度不定（wrap_content）时取 48dp：占满高度的子 View 不会把标题栏撑满整屏
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private TextView addText(String text, int sp, int color, int rule) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), 0, dp(12), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(tv, lp);
        return tv;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    // 右边的文字和图片共用一个点击
    public void setRightOnClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
        rightImage.setOnClickListener(listener);
    }
}
