package com.peldevia.zheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvirex.module_sunny_manager.R;

import java.util.List;

/**
 * A list to pick one item from (a department, a reason): each row shows its item's label, the row
 * tapped last is checked, and the tap goes to the OnItemClickListener with its position.
 */
public abstract class ChoiceStateAdapter<T> extends RecyclerView.Adapter<ChoiceStateAdapter.StateHolder> {

    public interface OnItemClickListener {
        void OnItemClick(View view, StateHolder holder, int position);
    }

    public static class StateHolder extends RecyclerView.ViewHolder {
        public final View layout;
        public final ImageView check;
        public final TextView num;
        public final TextView name;

        StateHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.select_dispatch_unit_layout);
            check = view.findViewById(R.id.select_dispatch_unit_check);
            num = view.findViewById(R.id.select_dispatch_unit_num);
            name = view.findViewById(R.id.select_dispatch_unit_name);
        }
    }

    private final List<T> data;
    private final Context context;
    private OnItemClickListener listener;
    private int checked = -1;

    protected ChoiceStateAdapter(List<T> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /** The text a row shows for its item. */
    protected abstract String label(T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Leaves no row checked, as before the first tap (the list was replaced). */
    public void clearCheck() {
        checked = -1;
    }

    @NonNull
    @Override
    public StateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StateHolder(LayoutInflater.from(context).inflate(R.layout.layout_select_dispatch_unit_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StateHolder holder, int position) {
        holder.num.setText((position + 1) + ".");
        holder.name.setText(label(data.get(position)));
        boolean isChecked = position == checked;
        holder.check.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        int color = context.getResources().getColor(isChecked ? R.color.app_red : R.color.gray_content);
        holder.name.setTextColor(color);
        holder.num.setTextColor(color);
        holder.layout.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            int old = checked;
            checked = at;
            if (old >= 0) {
                notifyItemChanged(old);
            }
            notifyItemChanged(at);
            if (listener != null) {
                listener.OnItemClick(v, holder, at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
