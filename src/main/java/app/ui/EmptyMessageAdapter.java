/*
 * RecyclerView adapter that always shows exactly one placeholder row, inflated from
 * layout_for_empty_recycler_view, to be swapped in when a list has nothing to show.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;

public class EmptyMessageAdapter extends RecyclerView.Adapter<EmptyMessageAdapter.EmptyViewHolder> {

    public EmptyMessageAdapter(Context context) {

    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public final TextView messageView;

        public EmptyViewHolder(View view) {
            super(view);
            messageView = (TextView) view.findViewById(R.id.empty_item_message);
        }
    }

    @Override
    public EmptyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_empty_recycler_view, parent, false);
        EmptyViewHolder holder = new EmptyViewHolder(itemView);
        // The message is made visible when the holder is created; binding has nothing per position
        // to set, so onBindViewHolder is empty.
        holder.messageView.setVisibility(View.VISIBLE);
        return holder;
    }

    @Override
    public void onBindViewHolder(EmptyViewHolder emptyViewHolder, int position) {
    }

    @Override
    public int getItemCount() {
        // One fixed row, so the placeholder shows however much data exists elsewhere.
        return 1;
    }
}
