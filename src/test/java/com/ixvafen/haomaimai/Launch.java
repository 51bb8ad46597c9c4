/*
 * Finds the app's launcher activity by querying PackageManager for MAIN/LAUNCHER in this package,
 * starts it and lets it settle. It then draws the window, plus any dialog still showing over it,
 * into a PNG under target. It prints the server's base URL and the file's path. NATIVE graphics
 * mode makes drawing produce real pixels, and the qualifiers fix a 360x640dp xhdpi screen.
 */
package com.ixvafen.haomaimai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixvafen.haomaimai.base.BaseApp;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README): under Robolectric, against the stand-in server, launches the manifest's launcher
 * activity, lets it settle and writes what the screen shows to target/screen.png. Run it by name
 * (mvn test -Dtest=Launch); the test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch extends AppTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(BaseApp.getContext().getPackageName());
        // Takes the first matching activity; if nothing matches, get(0) throws and the run fails.
        String launcher = BaseApp.getContext().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        Activity activity = start((Class<? extends Activity>) Class.forName(launcher));
        settle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size in pixels, which at xhdpi is twice the dp size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // A dialog has its own window, so it is drawn separately, centred by shifting the
            // canvas half the size difference along each axis.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File png = new File("target/screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Server: " + server.baseUrl());
        System.out.println("Screen: " + png);
    }
}
