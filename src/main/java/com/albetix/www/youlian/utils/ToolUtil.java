/*
 * Checks the mobile number format and derives one average colour per home banner image. The colour
 * work downloads each image as a 50×50 bitmap on an IO thread, averages its channels and hands the
 * list of colours to the main thread.
 */
package com.albetix.www.youlian.utils;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;

import com.albetix.www.youlian.App;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.beans.HomePageBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.regex.Pattern;

public class ToolUtil {

    // 手机号：1 开头的 11 位数字
    public static boolean verifyPhone(String phone) {
        // A 1, then a digit from 3 to 9, then nine digits, eleven in all; "1380000000" has ten and
        // fails.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    // 取每张轮播图的主色（平均色），顺序与轮播图一致；图片取不到时用主题色
    public static Observable<List<Integer>> getBitmapThemColor(List<HomePageBean.DataBean.CarouselAdvertisingListBean> list) {
        return Observable.fromIterable(list)
                .map(bean -> themeColor(bean.advertisingUrl))
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static int themeColor(String url) {
        // The get below blocks, which is why the chain subscribes on Schedulers.io.
        FutureTarget<Bitmap> target = Glide.with(App.getContext()).asBitmap().load(url).submit(50, 50);
        try {
            Bitmap bitmap = target.get();
            long r = 0, g = 0, b = 0;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    int c = bitmap.getPixel(x, y);
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                }
            }
            int n = w * h;
            // Alpha is forced opaque; e.g. the pixels 0x102030 and 0x304050 average to 0xFF203040.
            return 0xFF000000 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        } catch (Exception e) {
            // Any failure, from loading to decoding, falls back to the theme colour.
            return ContextCompat.getColor(App.getContext(), R.color.theme_color);
        } finally {
            // Releases the Glide request whether or not it succeeded.
            Glide.with(App.getContext()).clear(target);
        }
    }
}
