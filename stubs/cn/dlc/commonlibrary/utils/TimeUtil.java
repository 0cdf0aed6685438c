// 本地替代：cn.dlc 公共库 TimeUtil 的小实现（原库不可得）
package cn.dlc.commonlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    // 毫秒时间 -> "yyyy-MM-dd"
    public static String getYearMoonDay2(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
