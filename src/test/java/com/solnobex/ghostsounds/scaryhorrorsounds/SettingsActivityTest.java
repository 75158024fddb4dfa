/*
 * Robolectric tests of the sleep-timer setting, driven through the real button and dialog.
 * keepTimer is public and static so MusicServiceTest can pick a timer the way a user would. Each
 * start builds a fresh SettingsActivity, so a value seen by a second activity must have come from
 * SharedPreferences.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Chooses the timer at that position on the settings screen, as a user does. */
    public static void keepTimer(int position) {
        shadowOf(openTimerDialog(start())).clickOnItem(position);
    }

    private static AlertDialog openTimerDialog(SettingsActivity activity) {
        activity.findViewById(R.id.btnTimer).performClick();
        // The dialog opened by the button click is the latest one Robolectric recorded.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static String shownChoice(SettingsActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvTimerChoice)).getText().toString();
    }

    private static void assertOnlyChecked(AlertDialog dialog, int position) {
        ListAdapter adapter = dialog.getListView().getAdapter();
        // The timer list has 13 choices, and only the row at position has its radio button
        // checked.
        assertEquals(13, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            RadioButton radio = adapter.getView(i, null, dialog.getListView()).findViewById(R.id.rbTimer);
            assertEquals(i == position, radio.isChecked());
        }
    }

    @Test
    public void choosingTimerKeepsItShowsItAndChecksItNextTime() {
        SettingsActivity activity = start();
        assertEquals("No timer", shownChoice(activity));
        AlertDialog dialog = openTimerDialog(activity);
        assertOnlyChecked(dialog, 0);

        // Position 3 shows as "5 minutes", and the click also closes the dialog.
        shadowOf(dialog).clickOnItem(3);
        assertFalse(dialog.isShowing());
        assertEquals("5 minutes", shownChoice(activity));

        // A second activity reads the stored position back: both the shown text and the checked
        // row must match it.
        SettingsActivity again = start();
        assertEquals("5 minutes", shownChoice(again));
        assertOnlyChecked(openTimerDialog(again), 3);
    }
}
