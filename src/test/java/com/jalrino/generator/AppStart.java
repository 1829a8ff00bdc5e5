package com.jalrino.generator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here (README: mvn test -Dtest=AppStart): starts
 * MainActivity as Android would, prints what the main screen shows, then picks PowerBall, taps More
 * and saves a screenshot of the whole scrolling screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        MainScreen screen = new MainScreen();
        MainActivity activity = screen.a;
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.txtTopTittle)).getText());
        Spinner plays = activity.findViewById(R.id.spinnerSetting);
        for (int i = 0; i < plays.getCount(); i++) {
            System.out.println("Play: " + ((table_schema.setting_schema) plays.getItemAtPosition(i)).getName());
        }
        // Pick PowerBall and tap More, as a user does, so the play rules and their help buttons show.
        screen.pick(1).click(R.id.btnToggle);
        View root = ((ViewGroup) activity.findViewById(R.id.scrollview_id)).getChildAt(0);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
