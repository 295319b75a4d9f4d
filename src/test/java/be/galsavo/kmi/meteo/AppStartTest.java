package be.galsavo.kmi.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;



import com.google.android.material.bottomnavigation.BottomNavigationView;

import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.activities.WizardActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void firstRunOpensTheWizardThenTheMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MeteoApp);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(WizardActivity.class.getName(), next.getComponent().getClassName());

        WizardManager.getInstance().setHasFinishWizard(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> main.findViewById(R.id.mto_activity_main_navigation).isShown());
        assertFalse(main.isFinishing());
        BottomNavigationView navigation = main.findViewById(R.id.mto_activity_main_navigation);
        assertEquals(5, navigation.getMenu().size());
        assertEquals(R.id.navigation_forecasts, navigation.getSelectedItemId());
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.mto_activity_main_navigation_host_fragment));
        saveScreen(main.getWindow().getDecorView(), "screen-start.png");
    }

    static void saveScreen(View view, String name) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
