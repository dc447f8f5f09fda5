/*
 * Shared base for the app's HTTP AsyncTasks. getHttpConnection opens a GET connection with a JSON
 * content type, a fixed user agent and 30-second connect and read timeouts. The read helpers turn
 * either the success body or the error body into one string. Subclasses record failures in mError
 * for onPostExecute to report.
 */
package com.lanlevel.modelun.tasks;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class BaseHttpTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	protected static final String USER_AGENT = "Mozilla/5.0 ( compatible ) ";
	protected static final String GET = "GET";
	protected static final String POST = "POST";

	protected static final int TIMEOUT_MS = 30000;

	protected Exception mError;


	protected String readInputStream(HttpURLConnection connection) throws IOException {
		return readResponseStream(connection.getInputStream());
	}

	protected String readErrorStream(HttpURLConnection connection) throws IOException {
		return readResponseStream(connection.getErrorStream());
	}

	private String readResponseStream(final InputStream stream) throws IOException {
		final StringBuffer dataBuffer = new StringBuffer();

		// getErrorStream may give null when there is no error body, and that null is passed
		// straight back to the caller.
		if (stream == null)
			return null;
		final BufferedReader rd = new BufferedReader(new InputStreamReader(stream));
		try {
			String line;
			// readLine strips line breaks, so a body spread over several lines comes back joined
			// into a single line.
			while ((line = rd.readLine()) != null) {
				dataBuffer.append(line);
			}
		} finally {
			rd.close();
		}

		String jsonString = null;
		// An empty body yields null rather than an empty string, so callers see the same value for
		// a missing body and an empty one.
		if (dataBuffer.length() > 0)
			jsonString = dataBuffer.toString();

		return jsonString;
	}


	protected HttpURLConnection getHttpConnection(String urlString) throws IOException {
		Uri uri = Uri.parse(urlString);

		URL url = new URL(uri.toString());
		HttpURLConnection connection = (HttpURLConnection)url.openConnection();

		connection.setRequestMethod(GET);
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("User-Agent", USER_AGENT);
		connection.setReadTimeout(TIMEOUT_MS);
		connection.setConnectTimeout(TIMEOUT_MS);

		return connection;
	}

}
