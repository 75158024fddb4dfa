/*
 * Feeds a RecyclerView whose first row is a settings button and whose other rows show sound items,
 * each with a title, an image and a cycling teal background. getItemViewType sends position 0 to
 * the settings layout and every other position to the sound layout. onBindViewHolder reads
 * soundItems at that same position, so list index 0 is never shown. Tapping a sound row starts
 * MusicService with the row's position as an extra, and the settings button opens
 * SettingsActivity. VerticalSpaceDecorator paints a drawable under each visible child.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnobex.ghostsounds.scaryhorrorsounds.Models.SoundItem;
import com.solnobex.ghostsounds.scaryhorrorsounds.R;
import com.solnobex.ghostsounds.scaryhorrorsounds.Services.MusicService;
import com.solnobex.ghostsounds.scaryhorrorsounds.SettingsActivity;

import java.util.ArrayList;

public class SoundsAdapter extends RecyclerView.Adapter<SoundsAdapter.SoundHolder>{
    private static final String TAG = "SoundsAdapterTAG";
    private Context mContext;
    private ArrayList<SoundItem> soundItems;

    private static int VIEW_TYPE_SETTINGS = 0;
    private static int VIEW_TYPE_SOUND = 1;

    /**
     * Row backgrounds cycle through these five color resources by row position.
     */
    private int colorId[] = {R.color.teal5, R.color.teal1, R.color.teal2, R.color.teal3, R.color.teal4};

    class SoundHolder extends RecyclerView.ViewHolder{
        View                    root;

        TextView                tvSoundName;
        ImageView               imgSound;

        public SoundHolder(View itemView) {
            super(itemView);

            this.root = itemView;
            this.tvSoundName = itemView.findViewById(R.id.tvSoundName);
            this.imgSound    = itemView.findViewById(R.id.imgSound);
        }

        public void setBackgroundColor(int colorId){
            root.findViewById(R.id.color_layout_item_sound).setBackgroundColor(ContextCompat.getColor(mContext, colorId));
        }
    }

    public SoundsAdapter(Context context, ArrayList<SoundItem> items){
        this.mContext = context;
        this.soundItems = items;
    }

    @Override
    public SoundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The settings row gets its click listener here, not in onBindViewHolder, because binding
        // skips that row.
        if (viewType == VIEW_TYPE_SOUND) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sound, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_settings, parent, false);
            itemView.findViewById(R.id.btnSettings).setOnClickListener(new SettingsItemClickListener());
        }

        return new SoundHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return VIEW_TYPE_SETTINGS;
        return VIEW_TYPE_SOUND;
    }

    @Override
    public void onBindViewHolder(SoundHolder holder, int position) {
        if (getItemViewType(position) != VIEW_TYPE_SETTINGS) {
            // The row position indexes soundItems directly, and the same position modulo 5 picks
            // the color. Position 7 gives 7 % 5 = 2, which is teal2, and position 5 gives index 0,
            // which is teal5.
            SoundItem item = soundItems.get(position);

            holder.tvSoundName.setText(item.getTitle());
            holder.imgSound.setImageResource(item.getSmallBmpId());
            // The rows run through all the colors in turn.
            holder.setBackgroundColor(colorId[position % colorId.length]);

            // A new listener is made on each bind, so a recycled holder sends the position it now
            // shows rather than the one it showed before.
            holder.root.setOnClickListener(new SoundItemClickListener(position));
        }
    }

    @Override
    public int getItemCount() {
        // The settings row takes the slot of list index 0, so the row count equals the list size.
        return soundItems.size();
    }

    private class SoundItemClickListener implements View.OnClickListener{
        int position;

        public SoundItemClickListener(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent foregroundIntent = new Intent("com.example.action.FOREGROUND");
            // The extra holds the adapter position, which is also this item's index in soundItems.
            foregroundIntent.putExtra("com.example.item.SOUNDITEM", this.position);
            foregroundIntent.setClass(mContext, MusicService.class);
            mContext.startService(foregroundIntent);
        }
    }

    private class SettingsItemClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            mContext.startActivity(new Intent(mContext, SettingsActivity.class));
        }
    }

    public static class VerticalSpaceDecorator extends RecyclerView.ItemDecoration{

        private int itemSpacing;
        private Context mContext;
        Drawable shadowDrawable;

        public VerticalSpaceDecorator(Drawable d){
            // mutate() gives this drawable its own state, so changes to it do not reach other
            // drawables loaded from the same resource.
            shadowDrawable = d.mutate();
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The shadow starts just below the child's bottom margin and spans the parent's
                // width inside its left and right padding. For example, a child bottom of 200, a
                // margin of 8 and an intrinsic height of 4 give bounds from 208 to 212. Because it
                // is drawn in onDrawOver, it lies on top of any child it overlaps.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + shadowDrawable.getIntrinsicHeight();
                shadowDrawable.setBounds(parent.getPaddingLeft(),
                        top,
                        parent.getWidth() - parent.getPaddingRight(), bottom);
                shadowDrawable.draw(c);

            }
        }
    }
}
