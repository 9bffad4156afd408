package listener;

/**
 * Held by TextListAdapter, which calls nothing on it.
 */
public interface ItemActionListener {
}
