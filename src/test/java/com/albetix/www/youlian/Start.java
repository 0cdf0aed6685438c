/*
 * Opens the launch screen MainActivity2 under Robolectric's native graphics and prints every text
 * on it. It then draws the laid-out decor view onto a white ARGB bitmap and saves it as a PNG. The
 * file path comes from the shot.file system property, or is shot.png in the working directory when
 * the property is unset.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.albetix.www.youlian.activity.MainActivity2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * 启动（README 的启动命令 mvn test -Dtest=Start）：起本地替代服务器，在 Robolectric 里打开启动界面 MainActivity2，
 * 打印界面上的文字，截图写到 target/shot.png。只做宿主的那部分。
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void main() throws Exception {
        MainActivity2 activity = open(MainActivity2.class);
        settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("---- MainActivity2 ----\n" + texts(root) + "----");

        // settle() must run first: a window not yet laid out has zero size, and createBitmap
        // rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File out = new File(System.getProperty("shot.file", "shot.png"));
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screenshot: " + out);
    }
}
