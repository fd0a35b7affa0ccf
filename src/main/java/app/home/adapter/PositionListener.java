/*
 * Callback that receives a selected position as an int index.
 */
package app.home.adapter;

public interface PositionListener {
    void onPositionSelected(int pos);
}
