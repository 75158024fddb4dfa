/*
 * Builds the launcher's whole screen in code, with no layout resource. A single RecyclerView is
 * laid out as a vertical list, draws the shadow drawable between rows through SoundsAdapter's
 * decorator, and is filled by SoundsAdapter from SoundItemProvider's list.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solnobex.ghostsounds.scaryhorrorsounds.Adapters.SoundsAdapter;
import com.solnobex.ghostsounds.scaryhorrorsounds.Databases.SoundItemProvider;

/**
 * The launcher: the settings row, then every sound of SoundItemProvider.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SoundsAdapter.VerticalSpaceDecorator(
                ContextCompat.getDrawable(this, R.drawable.shadow)));
        recyclerView.setAdapter(new SoundsAdapter(this, SoundItemProvider.getSoundItems()));
        // The list becomes the only child of android.R.id.content, which is where MainActivityTest
        // and StartApp look it up, at index 0.
        setContentView(recyclerView);
    }
}
