/*
 * Runs one JSON GET request in the background and passes the parsed object or an error to a weakly
 * held listener on the main thread. A 2xx body is parsed into mJson. Any other status sets mError
 * to errors.detail or errors.title from the error body when present, or else to the status text.
 * If the listener has been garbage-collected, the result is dropped.
 */
package com.lanlevel.modelun.tasks;

import com.lanlevel.modelun.interfaces.ApiRequestListener;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

import org.json.JSONObject;

public class RequestApiTask extends BaseHttpTask<String, Integer, Boolean> {

	private final WeakReference<ApiRequestListener> mListener;

	private JSONObject mJson;


	public RequestApiTask(ApiRequestListener listener) {
		mListener = new WeakReference<>(listener);
	}


	@Override
	protected Boolean doInBackground(String... params) {
		try {
			HttpURLConnection connection = getHttpConnection(params[0]);
			connection.connect();

			int responseCode = connection.getResponseCode();
			if (responseCode >= 200 && responseCode <= 299) {
				// The body must be a JSON object; otherwise the JSONObject constructor throws, and
				// the catch turns the request into a failure.
				String jsonString = readInputStream(connection);
				mJson = new JSONObject(jsonString);
			}
			else {
				mError = new Exception("HTTP Error: " + responseCode);
				String errorString = readErrorStream(connection);
				// On failure mJson holds the parsed error body, but only mError reaches the
				// listener.
				mJson = new JSONObject(errorString);
				if (mJson.has("errors")) {
					JSONObject errorsObj = mJson.getJSONObject("errors");
					if (errorsObj.has("detail"))
						mError = new Exception(errorsObj.getString("detail"));
					else if (errorsObj.has("title"))
						mError = new Exception(errorsObj.getString("title"));
				}
				return false;
			}
		}
		catch (Exception ex) {
			// mError keeps the message already built from the HTTP status or the error body, so an
			// exception raised while parsing that body does not replace it.
			if (mError == null)
				mError = ex;
			return false;
		}

		return true;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
	}

	@Override
	protected void onPostExecute(Boolean result) {
		ApiRequestListener listener = mListener.get();
		if (listener != null) {
			if (result)
				listener.onApiResult(mJson);
			else if (mError != null)
				listener.onApiError(mError);
		}
	}



}
