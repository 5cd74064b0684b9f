package christian.single.sites;

import android.view.View;

/* Handles the response for a click on a particular item */

public interface ItemClickListener {

    /* Method to handle Click and Long Click Events */
    void onClick(View view, int position, boolean isLongClick);
}
