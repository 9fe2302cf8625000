/*
 * Inflates every XML file under src/main/res/layout with the app theme and collects each failure
 * with its exception. It fails with the whole list, and it also requires more than 90 files, so an
 * empty or wrong directory cannot pass.
 */
package cn.priridex.vcpro;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout the project ships inflates, with the views and widgets it names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() {
        // Wrapped in AppTheme so theme attributes in the layouts resolve while inflating.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> broken = new ArrayList<>();
        // Path relative to the working directory, so the test must run from the module root.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
                // Attached to a FrameLayout parent so each root's layout params are applied; an
                // unknown name gives id 0 and fails here.
                LayoutInflater.from(context).inflate(id, new FrameLayout(context), true);
            } catch (RuntimeException e) {
                broken.add(name + ": " + e);
            }
        }
        assertTrue(files.length > 90);
        assertTrue(broken.toString(), broken.isEmpty());
    }
}
