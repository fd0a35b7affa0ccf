/*
 * Callback interface that receives a single int index when that index changes.
 */
package app.home.adapter;

public interface OnIndexChangeListener {
    void onIndexChanged(int index);
}
