/*
 * Settings screen with one setting, the sleep timer, stored as a list position in private
 * SharedPreferences. onCreate shows the stored choice's text and wires the button to a
 * single-choice dialog. A click in the dialog writes the new position and refreshes the text.
 * getTimerPosition is static, so MusicService reads the same value without this screen being open.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solnobex.ghostsounds.scaryhorrorsounds.Adapters.DialogAdapter;
import com.solnobex.ghostsounds.scaryhorrorsounds.Databases.TimerItemProvider;

/**
 * Shows the sleep-timer choice and lets the user change it. The choice is kept as an index into
 * TimerItemProvider.getTimerItems(); 0, "No timer", until one is chosen.
 */
public class SettingsActivity extends Activity {
    private static final String PREFS_NAME = "settings";
    private static final String KEY_TIMER_POSITION = "timerPosition";

    private TextView tvTimerChoice;

    /**
     * The stored value is used directly as an index into TimerItemProvider's list, so it must stay
     * below that list's size.
     */
    public static int getTimerPosition(Context context) {
        return context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getInt(KEY_TIMER_POSITION, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        tvTimerChoice = findViewById(R.id.tvTimerChoice);
        showTimerChoice();
        findViewById(R.id.btnTimer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimerDialog();
            }
        });
    }

    private void showTimerChoice() {
        tvTimerChoice.setText(TimerItemProvider.getTimerItems().get(getTimerPosition(this)).getText());
    }

    private void showTimerDialog() {
        // The current position goes to the adapter so the dialog shows that row as checked.
        DialogAdapter adapter = new DialogAdapter(this, TimerItemProvider.getTimerItems(), getTimerPosition(this));
        new AlertDialog.Builder(this)
                .setTitle("Sleep timer")
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply writes to disk in the background but updates the in-memory
                        // preferences at once, so showTimerChoice on the next line already reads
                        // the new position; AlertDialog closes itself after this click.
                        getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().putInt(KEY_TIMER_POSITION, which).apply();
                        showTimerChoice();
                    }
                })
                .show();
    }
}
