// 本地替代：ShapeImageView（原库不可得）：普通 ImageView；圆形由调用处（GlideUtil.loadCircleImg）裁剪
package am.widget.shapeimageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ShapeImageView extends AppCompatImageView {

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
