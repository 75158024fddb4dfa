/*
 * Builds one fixed catalogue of SoundItem objects when the class loads, and getSoundItems hands
 * out that same list. Each main item is made from two drawables, a raw sound and a title. Most
 * main items are then given secondary sounds drawn from five ambient items that are built with a
 * single drawable. The private constructor blocks instantiation, so the static list is the only
 * state.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds.Databases;

import com.solnobex.ghostsounds.scaryhorrorsounds.Models.SoundItem;
import com.solnobex.ghostsounds.scaryhorrorsounds.R;

import java.util.ArrayList;

public class SoundItemProvider {
    /**
     * Built once during class initialization. Every caller gets this same instance, so a change
     * made through one reference is seen through all of them.
     */
    private static ArrayList<SoundItem> soundItems = initSoundItems();

    private SoundItemProvider(){}

    private static ArrayList<SoundItem> initSoundItems(){
        ArrayList<SoundItem> soundItems = new ArrayList<>();

        SoundItem item1 = new SoundItem(R.drawable.darkness, R.drawable.darknesssmall, R.raw.sound1, "Darkness Sound");
        SoundItem item2 = new SoundItem(R.drawable.door, R.drawable.doorsmall, R.raw.sound2, "Creepy Knockn");
        SoundItem item3 = new SoundItem(R.drawable.undead, R.drawable.undeadsmall, R.raw.sound3, "Undead");
        SoundItem item4 = new SoundItem(R.drawable.huntedmale, R.drawable.huntedmalesmall, R.raw.sound4, "Haunted Male");
        SoundItem item5 = new SoundItem(R.drawable.crazybats, R.drawable.crazybatssmall, R.raw.sound5, "Crazybats");
        SoundItem item6 = new SoundItem(R.drawable.frightened, R.drawable.frightenedsmall, R.raw.sound6, "Frightened");
        SoundItem item7 = new SoundItem(R.drawable.mommmmmmy, R.drawable.mommmmmmysmall, R.raw.sound7, "Mommmmmmy");
        SoundItem item8 = new SoundItem(R.drawable.fear, R.drawable.fearsmall, R.raw.sound8, "Fear");
        SoundItem item14 = new SoundItem(R.drawable.breathing, R.drawable.breathingsmall, R.raw.sound14, "Breathing");

        SoundItem item9 = new SoundItem(R.drawable.hunted, R.drawable.huntedsmall, R.raw.sound9, "Hunted");
        SoundItem item10 = new SoundItem(R.drawable.footsteps, R.drawable.footstepssmall, R.raw.sound10, "Foot Steps");
        SoundItem item11 = new SoundItem(R.drawable.evil, R.drawable.evilsmall, R.raw.sound11, "Evil Laugh");
        SoundItem item12 = new SoundItem(R.drawable.eerie, R.drawable.eeriesmall, R.raw.sound12, "Eerie Women");
        SoundItem item13 = new SoundItem(R.drawable.help, R.drawable.helpsmall, R.raw.sound13, "Help me");

        // These five ambient items are used only as secondary sounds and are never added to the
        // returned list.
        SoundItem item21 = new SoundItem(R.drawable.btn_bird, R.raw.birdsong, "Bird singing");
        SoundItem item22 = new SoundItem(R.drawable.btn_wave, R.raw.wavesound, "Sea waves");
        SoundItem item23 = new SoundItem(R.drawable.btn_wave, R.raw.waterflow, "River flow");
        SoundItem item24 = new SoundItem(R.drawable.btn_fire, R.raw.firesound, "Campfire");
        SoundItem item25 = new SoundItem(R.drawable.btn_forest, R.raw.forestsound, "Forest sounds");

        // Items 1 through 13 each get one to three ambient sounds in the steps below. item7 gets
        // three, items 9, 11, 12 and 13 get two, the rest get one, and item14 gets none.
        ArrayList<SoundItem> sideSoundItems = new ArrayList<SoundItem>();
        sideSoundItems.add(item22);
        item1.setSecondarySounds(sideSoundItems);

        sideSoundItems.clear();
        sideSoundItems.add(item21);
        item2.setSecondarySounds(sideSoundItems);

        sideSoundItems.clear();
        sideSoundItems.add(item24);
        item3.setSecondarySounds(sideSoundItems);

        sideSoundItems.clear();
        sideSoundItems.add(item25);
        item4.setSecondarySounds(sideSoundItems);

        sideSoundItems.clear();
        sideSoundItems.add(item22);
        item5.setSecondarySounds(sideSoundItems);

        sideSoundItems.clear();
        sideSoundItems.add(item23);
        item6.setSecondarySounds(sideSoundItems);

        sideSoundItems.clear();
        sideSoundItems.add(item22);
        sideSoundItems.add(item24);
        sideSoundItems.add(item25);
        item7.setSecondarySounds(sideSoundItems);

        sideSoundItems.clear();
        sideSoundItems.add(item22);
        item8.setSecondarySounds(sideSoundItems);

        sideSoundItems.clear();
        sideSoundItems.add(item23);
        sideSoundItems.add(item21);
        item9.setSecondarySounds(sideSoundItems);

        sideSoundItems.clear();
        sideSoundItems.add(item24);
        item10.setSecondarySounds(sideSoundItems);

        sideSoundItems.clear();
        sideSoundItems.add(item22);
        sideSoundItems.add(item25);
        item11.setSecondarySounds(sideSoundItems);

        sideSoundItems.clear();
        sideSoundItems.add(item24);
        sideSoundItems.add(item23);
        item12.setSecondarySounds(sideSoundItems);

        sideSoundItems.clear();
        sideSoundItems.add(item22);
        sideSoundItems.add(item21);
        item13.setSecondarySounds(sideSoundItems);

        // The list ends with 15 entries, and item2 sits at both index 0 and index 2. SoundsAdapter
        // treats position 0 as its settings row and never binds index 0. So when this list backs
        // that adapter, item2 appears once as a sound row.
        soundItems.add(item2);
        soundItems.add(item1);
        soundItems.add(item2);
        soundItems.add(item3);
        soundItems.add(item4);
        soundItems.add(item5);

        soundItems.add(item6);
        soundItems.add(item7);
        soundItems.add(item8);
        // Breathing follows Fear, at index 9, before Hunted, so list order does not follow the
        // item numbering.
        soundItems.add(item14);

        soundItems.add(item9);
        soundItems.add(item10);
        soundItems.add(item11);
        soundItems.add(item12);
        soundItems.add(item13);
        return soundItems;
    }

    /**
     * Returns the shared list itself, not a copy.
     */
    public static ArrayList<SoundItem> getSoundItems(){
        return soundItems;
    }

}
