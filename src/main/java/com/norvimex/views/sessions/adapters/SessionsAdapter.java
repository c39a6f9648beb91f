/*
 * Shows a numbered list of sessions in a RecyclerView, one row per SessionModel with its name,
 * reminder switch and start time reformatted for display. Each row's holder sends a tap on the row
 * to clickListener with the row position. Touches on the switch go to reminderListener through
 * DatesTouchListener. Every holder shares the listeners and the sessions list through its
 * enclosing adapter.
 */
package com.norvimex.views.sessions.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvimex.models.responses.SessionModel;
import com.norvimex.utils.SelectionListener;
import com.norvimex.utils.ToggleListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import love.weezee.R;

public final class SessionsAdapter extends RecyclerView.Adapter {

    /**
     * The holder is an inner class, not static, so its click and checked handlers read the
     * adapter's listeners directly.
     */
    public class DatesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        // Lets DatesTouchListener reach the enclosing adapter
        final SessionsAdapter adapter = SessionsAdapter.this;

        @BindView(R.id.number)
        TextView number;

        @BindView(R.id.dateSession)
        TextView dateSession;

        @BindView(R.id.nameSession)
        TextView nameSession;

        @BindView(R.id.switchDate)
        Switch switchDate;

        public DatesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            // DatesTouchListener returns true for every touch, so the switch's own touch handling
            // is skipped and the state reported on press is the one it had before the press. No
            // checked-change listener is registered in this constructor.
            switchDate.setOnTouchListener(new DatesTouchListener(this));
        }

        @Override
        public void onClick(View v) {
            clickListener.onItemSelected(getAdapterPosition());
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            reminderListener.onItemChecked(getAdapterPosition(), isChecked);
        }
    }

    /**
     * DatesTouchListener reads this directly to bound the position it reports.
     */
    public List<SessionModel> sessions;

    /**
     * Both formats use the default locale and time zone, so month names and the shown hour follow
     * the device settings. Every row shares them, and only onBindViewHolder uses them.
     */
    private final SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"), displayFormat = new SimpleDateFormat("d.MMMM - HH:mm");


    /**
     * The holders and DatesTouchListener reach both listeners through the adapter, so they are
     * package-private.
     */
    final SelectionListener clickListener;
    final ToggleListener reminderListener;

    public SessionsAdapter(List<SessionModel> sessions, final SelectionListener clickListener, final ToggleListener reminderListener) {
        this.sessions = sessions;
        this.clickListener = clickListener;
        this.reminderListener = reminderListener;
    }

    @Override
    public final int getItemCount() {
        return sessions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_dates_item, parent, false);
        return new DatesViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever creates DatesViewHolder, so this cast holds.
        DatesViewHolder holder = (DatesViewHolder) viewHolder;
        SessionModel current = sessions.get(position);
        holder.switchDate.setChecked(current.isRemind());
        holder.nameSession.setText(current.getName());
        // Row numbers are 1-based: position 0 shows "1".
        holder.number.setText("" + (position + 1));
        try {
            Date sessionDate = parseFormat.parse(current.getStartAt());
            holder.dateSession.setText(displayFormat.format(sessionDate));
        } catch (ParseException e) {
            // The date text is blanked rather than left alone, because a recycled holder would
            // otherwise keep the previous row's date.
            holder.dateSession.setText("");
            e.printStackTrace();
        }
    }
}
