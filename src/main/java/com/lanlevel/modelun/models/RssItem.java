package com.lanlevel.modelun.models;

/**
 * One item of an RSS feed, as FetchFeedTask reads it.
 */
public class RssItem {

    public String title;
    public String link;
    public String pubDate;

    public RssItem(String title, String link, String pubDate) {
        this.title = title;
        this.link = link;
        this.pubDate = pubDate;
    }
}
