// 本地替代：cn.dlc 公共库 GlideUtil 的小实现（原库不可得），用 Glide 4 加载图片（网址、文件路径或资源 id）
package cn.dlc.commonlibrary.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    public static void loadImg(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    // 圆形图片
    public static void loadCircleImg(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
