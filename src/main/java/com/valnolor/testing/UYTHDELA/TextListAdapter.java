/*
 * RecyclerView adapter over a caller-supplied list. onCreateViewHolder inflates a row whose Holder
 * binds txtName with ButterKnife. onBindViewHolder hands each row to bindItem. getItemCount
 * follows the list's current size, since the list is kept by reference.
 */
package com.valnolor.testing.UYTHDELA;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import listener.ItemActionListener;

public class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List items = new ArrayList();
    private ItemActionListener itemListener;
    private int selectedIndex = 0;

    /**
     * Stores the list itself, so the caller's later changes change the row count.
     */
    public TextListAdapter(Context context, List list, ItemActionListener itemActionListener) {
        this.context = context;
        items = list;
        itemListener = itemActionListener;
    }

    /**
     * Every call ends by throwing NullPointerException.
     */
    public void bindItem(Holder holder, int position) {
        TextView txtName = holder.txtName;
        throw null;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The return type is narrowed to Holder, which Java allows in an override.
        return new Holder(LayoutInflater.from(context).inflate(2131558477, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder this adapter creates is a Holder, so the cast holds.
        bindItem((Holder) viewHolder, position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(2131362772)
        TextView txtName;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
