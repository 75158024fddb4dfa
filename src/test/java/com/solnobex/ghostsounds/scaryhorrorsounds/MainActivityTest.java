/*
 * Robolectric tests of the launcher screen. Each test builds MainActivity and takes the
 * RecyclerView that is its content view's only child. The tests then check the rows it lays out,
 * the shadows its decorator draws and the intents sent by taps on rows.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnobex.ghostsounds.scaryhorrorsounds.Databases.SoundItemProvider;
import com.solnobex.ghostsounds.scaryhorrorsounds.Services.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

/**
 * h2000dp makes the screen tall enough for all 15 rows to exist as children at once, since
 * RecyclerView only creates views for rows that fit. NATIVE graphics makes drawing into a Bitmap
 * produce real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView list =
            (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

    @Test
    public void showsSettingsRowThenEverySoundWithItsPictureAndCardColor() {
        // Also checks that the manifest names MainActivity as the launcher.
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        // One settings row plus 14 sound rows; from index 1, row i is checked against sound item i
        // of the provider, for both its title and its small picture.
        assertEquals(15, list.getChildCount());
        assertNotNull(list.getChildAt(0).findViewById(R.id.btnSettings));
        Set<Integer> colors = new HashSet<>();
        for (int i = 1; i < 15; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvSoundName);
            assertEquals(SoundItemProvider.getSoundItems().get(i).getTitle(), title.getText().toString());
            ImageView picture = list.getChildAt(i).findViewById(R.id.imgSound);
            assertEquals(SoundItemProvider.getSoundItems().get(i).getSmallBmpId(),
                    shadowOf(picture.getDrawable()).getCreatedFromResId());
            // Card colours are gathered into a set, which must end with exactly 5 distinct values
            // across the 14 rows.
            colors.add(((ColorDrawable) list.getChildAt(i).findViewById(R.id.color_layout_item_sound).getBackground()).getColor());
        }
        assertEquals(5, colors.size());
    }

    @Test
    public void decoratorDrawsShadowUnderEachRow() {
        Bitmap drawn = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(drawn));
        for (int i = 0; i < 15; i++) {
            View row = list.getChildAt(i);
            // The sampled y is the first pixel below the row and its bottom margin, taken in the
            // middle column.
            int top = row.getBottom() + ((RecyclerView.LayoutParams) row.getLayoutParams()).bottomMargin;
            // The shadow's placeholder is black at a quarter alpha, over the gap between two rows.
            assertEquals(0x40000000, drawn.getPixel(list.getWidth() / 2, top));
        }
    }

    @Test
    public void tappingSoundRowStartsMusicServiceWithItsIndex() {
        // Row 7 must send index 7 in the extra, the same index MusicService looks up in
        // SoundItemProvider's list.
        list.getChildAt(7).performClick();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(MusicService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.action.FOREGROUND", started.getAction());
        assertEquals(7, started.getIntExtra("com.example.item.SOUNDITEM", -1));
    }

    @Test
    public void tappingSettingsRowOpensSettings() {
        list.getChildAt(0).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
