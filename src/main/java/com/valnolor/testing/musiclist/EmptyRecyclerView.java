/*
 * Keeps the list and an optional empty view in step. setAdapter moves one shared observer from the
 * old adapter to the new one, and both setAdapter and setEmptyView check the state at once. Only
 * onChanged is overridden, so the range notifications (such as notifyItemInserted) don't trigger a
 * check.
 */
package com.valnolor.testing.musiclist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows its empty view, and hides itself, while its adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // With no adapter at all, the list counts as empty.
    private void checkIfEmpty() {
        // With no empty view set, neither view's visibility changes, not even the list's own.
        if (emptyView != null) {
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // The old adapter is unregistered first, so it can't call the observer after it has
            // been replaced; registering the same observer twice on one adapter would throw
            // IllegalStateException.
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Runs even when adapter is null; getAdapter then gives null, which counts as empty.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }
}
