/*
 * Fetches an RSS feed in the background, parses it into RssItem entries with an XmlPullParser, and
 * hands them to a weakly held listener on the main thread. Any exception while connecting or
 * parsing makes doInBackground return false, and then the listener is not called at all. An item
 * is added only after its title, link and pubDate have all been seen inside an item element. The
 * three values are then cleared for the next item.
 */
package com.lanlevel.modelun.tasks;

import android.os.AsyncTask;
import android.util.Xml;

import com.lanlevel.modelun.interfaces.FeedReaderListener;
import com.lanlevel.modelun.models.RssItem;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FetchFeedTask extends AsyncTask<String, Integer, Boolean> {

	private static final String USER_AGENT = "Mozilla/5.0 ( compatible ) ";

	/**
	 * Because the reference is weak, a listener that has been garbage-collected is skipped instead
	 * of being kept alive by the task.
	 */
	private final WeakReference<FeedReaderListener> mListener;

	private ArrayList<RssItem> mItems;


	public FetchFeedTask(FeedReaderListener listener) {
		mListener = new WeakReference<>(listener);
	}


	@Override
	protected Boolean doInBackground(String... params) {
		mItems = new ArrayList<>();

		try {
			URL url = new URL(params[0]);
			HttpURLConnection con = (HttpURLConnection)url.openConnection();
			con.setRequestProperty("Accept", "*/*");
			con.setRequestProperty("User-Agent", USER_AGENT);

			InputStream in =  con.getInputStream();
			mItems = parseFeed(in);
		} catch (Exception ex) {
			return false;
		}

		return true;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			FeedReaderListener listener = mListener.get();
			if (listener != null)
				listener.feedRead(mItems);
		}
	}


	public ArrayList<RssItem> parseFeed(final InputStream inputStream) throws XmlPullParserException, IOException {
		final ArrayList<RssItem> items;

		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(inputStream, null);
			// This moves to the root element, so the loop starts from the events after it.
			parser.nextTag();

			items = new ArrayList<>();
			boolean isItemNode = false;
			String title = null;
			String link = null;
			String published = null;

			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				final int eventType = parser.getEventType();
				final String nodeName = parser.getName();
				// Text and other events without a name are skipped here.
				if (nodeName == null)
					continue;

				// Ending tag
				if (eventType == XmlPullParser.END_TAG) {
					if (nodeName.equalsIgnoreCase("item"))
						isItemNode = false;
					continue;
				}

				// Starting tag
				if (eventType == XmlPullParser.START_TAG && nodeName.equalsIgnoreCase("item")) {
					isItemNode = true;
					continue;
				}

				String result = "";
				// The parser is stepped forward here: when the next event is text, it is kept and
				// nextTag moves on, so the loop does not see those events again; otherwise result
				// stays empty.
				if (parser.next() == XmlPullParser.TEXT) {
					result = parser.getText();
					parser.nextTag();
				}

				if (nodeName.equalsIgnoreCase("title")) {
					title = result;
				}
				else if (nodeName.equalsIgnoreCase("link")) {
					link = result;
				}
				else if (nodeName.equalsIgnoreCase("pubDate")) {
					published = result;
				}

				// A channel-level title, link and pubDate outside any item also complete a set
				// while isItemNode is false, so they are cleared here without adding an item.
				if (title != null && link != null && published != null) {
					if (isItemNode)
						items.add(new RssItem(title, link, published));

					title = null;
					link = null;
					published = null;
					isItemNode = false;
				}
			}
		} finally {
			// The stream is closed even when parsing throws, and the exception still reaches
			// doInBackground.
			inputStream.close();
		}
		return items;
	}
}
