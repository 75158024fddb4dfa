/*
 * Holds the fixed list of timer choices as pairs of a label and a duration in milliseconds. The
 * list is built once when the class loads and returned as the same instance on every call. Index
 * 0, "No timer", carries 0.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds.Databases;

import com.solnobex.ghostsounds.scaryhorrorsounds.Models.TimerItem;

import java.util.ArrayList;

public class TimerItemProvider {
    private static ArrayList<TimerItem> timerItems = initItems();

    private static ArrayList<TimerItem> initItems(){
        ArrayList<TimerItem> list = new ArrayList<>();

        list.add(new TimerItem("No timer", 0));
        // Durations use int arithmetic. The largest, 8 hours, is 8 × 60 × 60 × 1000 = 28,800,000,
        // well within int range.
        list.add(new TimerItem("1 minute", 60 * 1000));
        list.add(new TimerItem("3 minutes", 3 * 60 * 1000));
        list.add(new TimerItem("5 minutes", 5 * 60 * 1000));
        list.add(new TimerItem("10 minutes", 10 * 60 * 1000));
        list.add(new TimerItem("15 minutes", 15 * 60 * 1000));
        list.add(new TimerItem("20 minutes", 20 * 60 * 1000));
        list.add(new TimerItem("30 minutes", 30 * 60 * 1000));
        list.add(new TimerItem("40 minutes", 40 * 60 * 1000));
        list.add(new TimerItem("1 hour", 60 * 60 * 1000));
        list.add(new TimerItem("2 hours", 2 * 60 * 60 * 1000));
        list.add(new TimerItem("4 hours", 4 * 60 * 60 * 1000));
        list.add(new TimerItem("8 hours", 8 * 60 * 60 * 1000));

        return list;
    }

    private TimerItemProvider(){}

    /**
     * Callers share this list, so any change one caller makes is seen by all later callers.
     */
    public static ArrayList<TimerItem> getTimerItems() {
        return timerItems;
    }
}
