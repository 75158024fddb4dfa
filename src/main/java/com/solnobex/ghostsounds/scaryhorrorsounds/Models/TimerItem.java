/*
 * Holds one sleep-timer choice: SettingsActivity shows its text, and MusicService posts a stop
 * after its duration when that is above 0.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds.Models;

/**
 * A sleep-timer choice: its text and its duration in milliseconds, 0 for no timer.
 */
public class TimerItem {
    private String text;
    private int duration;

    public TimerItem(String text, int duration) {
        this.text = text;
        this.duration = duration;
    }

    public String getText() {
        return text;
    }

    public int getDuration() {
        return duration;
    }
}
