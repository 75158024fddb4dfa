/*
 * Backs a single-choice list of TimerItem rows, each showing the item's text and a radio button.
 * The position passed to the constructor is the only row shown as checked. Nothing in the adapter
 * changes that position afterwards, so showing a new choice needs a new adapter.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solnobex.ghostsounds.scaryhorrorsounds.Models.TimerItem;
import com.solnobex.ghostsounds.scaryhorrorsounds.R;

import java.util.ArrayList;

public class DialogAdapter extends BaseAdapter {
    private static final String TAG = "DialogAdapterTAG";
    private Context mContext;
    private ArrayList<TimerItem> timerItems;
    /**
     * Starts at -1, which matches no row, but the constructor always overwrites it.
     */
    private int currentItemPosition = -1;


    public DialogAdapter(Context context, ArrayList<TimerItem> items, int currentItemPos) {
        this.mContext = context;
        this.timerItems = items;
        this.currentItemPosition = currentItemPos;
    }


    @Override
    public int getCount() {
        return timerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return timerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TimerItem timerItem = timerItems.get(position);
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_timer, parent, false);
        }

        TextView tvTimer = view.findViewById(R.id.tvTimer);

        tvTimer.setText(timerItem.getText());

        RadioButton rbChoice = view.findViewById(R.id.rbTimer);
        // Both branches are needed because a recycled convertView keeps the checked state of the
        // row it showed before, so an unchecked row could otherwise appear checked.
        if (currentItemPosition == position) {

            rbChoice.setChecked(true);
        } else {
            rbChoice.setChecked(false);
        }

        return view;
    }
}
