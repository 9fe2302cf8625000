/*
 * main runs the single launch test through JUnit, stops the backend and exits with 0 on success or
 * 1 on failure. launch points both the base URL and the SSO address at the local backend before
 * the welcome activity exists. It then walks the visible view tree depth first, printing each
 * non-empty text. It draws the window and every dialog still showing, centred, into one bitmap
 * saved as PNG.
 */
package cn.priridex.vcpro;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import backend.Backend;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.constant.APIURL;
import cn.priridex.vcpro.module.login.activity.WelcomeActivity;

/**
 * The program's start (README): Android's part under Robolectric, the app's host here. Starts the
 * replacement backend, points the app at it, launches the launcher activity as Android would, prints
 * the texts on screen (dialogs included) and writes a picture of the screen to target/start.png.
 * Not part of the test suite: run it with `mvn -q test-compile exec:exec@start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // Set before the run starts, so Robolectric reads it when it loads the Android classes.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        boolean ok = JUnitCore.runClasses(Start.class).wasSuccessful();
        // Runs whether or not the test passed; System.exit then ends the JVM even if server or
        // HTTP threads are still alive.
        Backend.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Backend.start();
        UserCache.getInstance().setBaseUrl(AppTestCase.server());
        // A static field, set before the activity starts so its SSO requests reach the local
        // backend too.
        APIURL.URL_REQUEST_SSO = AppTestCase.server() + "/appsso";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Built through create, start and resume with the launcher intent, as the home screen
        // would start it.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // Runs work the activity posted while starting, so the printed texts and picture show its
        // first state.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // Sized from the decor view, which setup has already laid out.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View window = dialog.getWindow().getDecorView();
            print(window);
            canvas.save();
            // Dialogs have their own windows, so each is shifted by half the size difference to
            // sit centred, e.g. a 300-wide dialog on a 480-wide screen moves right by 90.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/start.png");
    }

    /**
     * A view that is not visible hides its whole subtree, so none of it is printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
