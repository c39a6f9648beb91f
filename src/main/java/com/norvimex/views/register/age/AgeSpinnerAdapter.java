/*
 * Supplies a spinner with consecutive ages by mapping each position to position plus 18, and uses
 * that number for the item, its id and the label in the row inflated from list_spinner_age_item.
 */
package com.norvimex.views.register.age;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import love.weezee.R;

public final class AgeSpinnerAdapter extends BaseAdapter {
    private final Context context;

    public AgeSpinnerAdapter(Context context) {this.context = context;}

    /**
     * 99 - 16 gives 83 rows, so positions 0 to 82 show ages 18 to 100.
     */
    @Override public final int getCount() {return 99 - 16;}

    @Override public final Object getItem(int position) {
        return position + 18;
    }

    @Override final public long getItemId(int position) {return position + 18;}

    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is passed in, and only its text is reset.
        if(convertView == null)
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_spinner_age_item, parent, false);

        ((TextView) convertView.findViewById(R.id.ageText)).setText(position + 18 + "");
        return convertView;
    }
}
