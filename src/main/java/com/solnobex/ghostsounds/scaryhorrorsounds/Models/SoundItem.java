/*
 * Plain holder for one catalogue entry: resource ids for its pictures and its raw sound, a title,
 * and a list of further SoundItems that MusicService starts looping together with it.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds.Models;

import java.util.ArrayList;

/**
 * One sound of the catalogue: its pictures, its raw sound and the sounds that play beside it.
 */
public class SoundItem {
    private int bmpId;
    private int smallBmpId;
    private int soundId;
    private String title;
    /**
     * Starts empty, so an item never given secondary sounds plays only its own sound.
     */
    private ArrayList<SoundItem> secondarySounds = new ArrayList<>();

    public SoundItem(int bmpId, int smallBmpId, int soundId, String title) {
        this.bmpId = bmpId;
        this.smallBmpId = smallBmpId;
        this.soundId = soundId;
        this.title = title;
    }

    /**
     * Uses the one picture for both; the small id is the one the notification icon and the list
     * row use.
     */
    public SoundItem(int bmpId, int soundId, String title) {
        this(bmpId, bmpId, soundId, title);
    }

    public String getTitle() {
        return title;
    }

    public int getSmallBmpId() {
        return smallBmpId;
    }

    public int getSoundId() {
        return soundId;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show in this item.
     */
    public ArrayList<SoundItem> getSecondarySounds() {
        return secondarySounds;
    }

    /**
     * Keeps a copy, as callers reuse one list for several items.
     */
    public void setSecondarySounds(ArrayList<SoundItem> secondarySounds) {
        this.secondarySounds = new ArrayList<>(secondarySounds);
    }
}
