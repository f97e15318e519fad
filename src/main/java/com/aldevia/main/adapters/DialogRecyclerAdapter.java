/*
 * Shows a list of strings in which the selected row is blue at 22 sp and the others dark grey at
 * 18 sp. Selection starts at the first row. A click stores the row, notifies the listener and
 * rebinds all rows so the highlight moves.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;

import java.util.List;

public class DialogRecyclerAdapter extends RecyclerView.Adapter<DialogRecyclerAdapter.ViewHolder> {
    private List<String> listOfData;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    private int selectedItemPos = 0;

    public DialogRecyclerAdapter(Context context, List<String> initialData){
        // Keeps the caller's list without copying it, so later changes to that list show after the
        // next rebind.
        listOfData = initialData;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the list reference and rebinds everything. The selected position is kept, so it may
     * now point at a different row or past the end.
     */
    public void setData(List<String> listOfData){
        this.listOfData = listOfData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_dialog_recycler, viewGroup, false);
        return new DialogRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogRecyclerAdapter.ViewHolder viewHolder, final int position) {

        final String str = listOfData.get(position);
        viewHolder.tvData.setText(str);

        // With an empty list no row is bound, so the default position 0 highlights nothing.
        if (position == selectedItemPos) {
            viewHolder.tvData.setTextColor(viewHolder.vRoot.getContext().getResources().getColor(R.color.base_blue));
            viewHolder.tvData.setTextSize(22);
        } else {
            viewHolder.tvData.setTextColor(viewHolder.vRoot.getContext().getResources().getColor(R.color.base_grey_dark));
            viewHolder.tvData.setTextSize(18);
        }

        // Position is captured at bind time. The selection is stored before the listener runs, and
        // the full rebind follows it.
        viewHolder.vRoot.setOnClickListener(v -> {
            selectedItemPos = position;
            // notify click listener
            if(listener != null)
                listener.onItemClick(position);

            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed in is null.
        return listOfData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        View vRoot;
        TextView tvData;

        public ViewHolder(View itemView) {
            super(itemView);

            vRoot = itemView.findViewById(R.id.root_view);
            tvData = itemView.findViewById(R.id.dialog_recycler_text);
        }
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setItemListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
