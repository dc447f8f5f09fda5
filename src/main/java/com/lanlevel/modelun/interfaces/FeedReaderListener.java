/*
 * Callback that receives the list of RssItem entries once a feed has been read.
 */
package com.lanlevel.modelun.interfaces;

import com.lanlevel.modelun.models.RssItem;

import java.util.ArrayList;

public interface FeedReaderListener {
    void feedRead(ArrayList<RssItem> feed);
}
