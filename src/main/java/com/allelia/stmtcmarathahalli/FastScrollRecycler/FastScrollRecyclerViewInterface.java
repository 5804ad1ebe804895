package com.allelia.stmtcmarathahalli.FastScrollRecycler;

import java.util.HashMap;

/**
 * @brief If an interface is implemented then Section(Character) Indexing will be shown in scroller.
 */
public interface FastScrollRecyclerViewInterface {
    /**
     * Returns Hashmap<String,Integer> , where String indicates
     * "SECTION" to be displayed in scroller layout and Integer indicates index in recyclerview data list.
     *
     * @return Hashmap<String,Integer>
     */
    HashMap<String, Integer> getMapIndex();
}
