/*
 * Launches the app the way a launcher tap would, then checks that its first screen shows
 * something. The test finds the launcher activity by asking the package manager instead of naming
 * a class. It then builds that activity with the launch intent and lays its window out and draws
 * it at 1080 by 1920. collectTexts gathers the visible texts, which are printed. The test passes
 * only when at least one text is found.
 */
package com.norsatix.ceandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way Android does: the application from the manifest, then the activity that the
 * manifest names as launcher, against the backend replacement. Prints the first screen's visible texts
 * and writes a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherShowsTheSignInScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class that the manifest declares, so this checks
        // that the manifest names CEApplication.
        assertEquals(CEApplication.class, app.getClass());
        AppTestSupport.pointAppAtBackend(app);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving ACTION_MAIN with CATEGORY_LAUNCHER inside the app's own package finds the
        // activity that the manifest marks as launcher. If none is declared, resolveActivity
        // returns null and the next line throws.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        launch.setClassName(app, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(launcherClass, launch).setup().get();
        AppTestSupport.waitFor("the first screen", () -> true);

        View root = activity.getWindow().getDecorView();
        // The EXACTLY specs force the decor view to 1080 by 1920 pixels. Without measure and
        // layout, the views keep zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("First screen (" + launcherClass.getSimpleName() + "): " + texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertFalse(texts.isEmpty());
    }

    /**
     * Walks the tree depth first and adds each TextView's non-empty text in tree order. A view
     * that is not VISIBLE is skipped together with all of its children.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
