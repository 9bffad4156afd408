/*
 * Passes the url of a clicked creation to the listener.
 */
package listeners;

public interface OnCreationClickListener {
    void onCreationClick(String url);
}
