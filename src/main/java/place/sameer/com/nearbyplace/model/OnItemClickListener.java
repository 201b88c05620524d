/*
 * Callback that receives a tapped row's view and its adapter position.
 */
package place.sameer.com.nearbyplace.model;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
