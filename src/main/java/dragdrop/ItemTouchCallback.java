/*
 * Turns ItemTouchHelper drag events into calls on an ItemMoveCallback. Each move step reports a
 * from and a to position, and the held row's overlay is shown when the row is selected and hidden
 * in clearView. Drags may go in all four directions; the swipe flags are 0, so no swipe starts.
 */
package dragdrop;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolor.testing.UYTHDELA.ImageListAdapter;

/**
 * Drag-to-reorder for ImageListAdapter. Drags are started by the adapter's long click (through
 * DragStartListener and ItemTouchHelper.startDrag), not by the helper's own long press; no swipe.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemMoveCallback adapter;

    public interface ItemMoveCallback {
        void onItemMove(int fromPosition, int toPosition);

        void hideOverlay(ImageListAdapter.MyViewHolder myViewHolder);

        void showOverlay(ImageListAdapter.MyViewHolder myViewHolder);
    }

    public ItemTouchCallback(ItemMoveCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returning false means a long press on a row doesn't start a drag; only an explicit
        // startDrag does.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Called for each row the drag passes, one step at a time; dragging from 2 to 5 can arrive
        // as 2→3, 3→4 and 4→5. Returning true tells the helper the move happened, so the adapter
        // must move its item and notify.
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    // The dragged row shows its overlay while it is held.
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag ends, the state is IDLE and the holder is null, so the overlay is hidden in
        // clearView rather than here.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ImageListAdapter.MyViewHolder) {
            adapter.showOverlay((ImageListAdapter.MyViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs when the drop animation ends: the helper first resets the row's view, then the
        // overlay is hidden.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ImageListAdapter.MyViewHolder) {
            adapter.hideOverlay((ImageListAdapter.MyViewHolder) viewHolder);
        }
    }
}
