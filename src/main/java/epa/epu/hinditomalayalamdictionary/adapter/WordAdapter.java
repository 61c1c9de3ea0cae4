package epa.epu.hinditomalayalamdictionary.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import epa.epu.hinditomalayalamdictionary.R;
import epa.epu.hinditomalayalamdictionary.ResultActivity;

/**
 * Shows one row per cursor row: column 0 is passed on as the item's id and column 1 is the
 * displayed word. Count is 0 until a cursor is set.
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.ViewHolder> {

    public Cursor cursor;

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.keyword_item,parent,false);
        return new ViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull WordAdapter.ViewHolder holder, int position) {
        // The single cursor is shared by all rows, so it must be moved to this row's position
        // before reading.
        cursor.moveToPosition(position);
        holder.wordText.setText(cursor.getString(1));
    }

    @Override
    public int getItemCount() {
        if(cursor == null)
            return 0;
        return cursor.getCount(); // total count from cursor
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView wordText ;
        public Context context;
        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            // get TextView by finding id of view holder
            wordText =  itemView.findViewById(R.id.wordText);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the shared cursor at the clicked position, so the cursor must still
                    // match the list on screen. Both extras are sent as strings.
                    // A row tapped while the list is being refreshed has no position and opens nothing.
                    int position = getAdapterPosition();
                    if(position == RecyclerView.NO_POSITION) return;
                    cursor.moveToPosition(position);
                    Intent intent = new Intent(context, ResultActivity.class);
                    intent.putExtra("ID", cursor.getString(0));
                    intent.putExtra("WORD", cursor.getString(1));
                    context.startActivity(intent);
                }
            });

        }
    }
}
