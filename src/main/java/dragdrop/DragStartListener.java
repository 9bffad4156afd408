/*
 * Lets a row ask for a drag to begin, given its view holder.
 */
package dragdrop;

import androidx.recyclerview.widget.RecyclerView;

public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
