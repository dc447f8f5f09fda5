/*
 * Downloads one document in the background, saves it under the documents folder on external
 * storage, and reports the saved path or an error to its listener on the main thread. On a 2xx
 * status, saveInputStream streams the body to a file named after the last URL path segment. On any
 * other status, errors.detail or errors.title from the error body becomes the reported message.
 * The listener is held strongly, unlike in RequestApiTask, so it is called whether or not anything
 * else still references it.
 */
package com.lanlevel.modelun.tasks;

import android.os.Environment;

import com.lanlevel.modelun.interfaces.ApiDownloadListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * A true result means the server answered 2xx and saveInputStream saved the whole file.
 */
public class DownloadDocumentTask extends BaseHttpTask<String, Integer, Boolean> {

	private static final int WRITE_BUFFER_SIZE = 1024;
	private static final int READ_BUFFER_SIZE = 8192;

	private final ApiDownloadListener mListener;

	private String mDownloadPath;


	public DownloadDocumentTask(ApiDownloadListener listener) {
		mListener = listener;
	}


	@Override
	protected Boolean doInBackground(String... params) {
		HttpURLConnection connection = null;
		try {
			connection = getHttpConnection(params[0]);
			connection.connect();

			int responseCode = connection.getResponseCode();
			if (responseCode >= 200 && responseCode <= 299) {
				// Save file
				mDownloadPath = saveInputStream(connection);
			}
			else {
				// mError is set before the body is parsed, so the status message survives if the
				// error body is null or not JSON; the catch below keeps an mError that is already
				// set.
				mError = new Exception("HTTP Error: " + responseCode);
				String errorString = readErrorStream(connection);
				JSONObject obj = new JSONObject(errorString);
				if (obj.has("errors")) {
					JSONObject errorsObj = obj.getJSONObject("errors");
					if (errorsObj.has("detail"))
						mError = new Exception(errorsObj.getString("detail"));
					else if (errorsObj.has("title"))
						mError = new Exception(errorsObj.getString("title"));
				}
				return false;
			}
		}
		catch (Exception ex) {
			if (mError == null)
				mError = ex;
			return false;
		}
		finally {
			if (connection != null)
				connection.disconnect();
		}

		// saveInputStream sets mError when its request or the file write fails.
		return mError == null;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// A false result with a null mError calls neither callback.
		if (result)
			mListener.onResult(mDownloadPath);
		else if (mError != null)
			mListener.onError(mError);
	}


	private String saveInputStream(HttpURLConnection connection) {
		URL url = connection.getURL();
		String fileName = getFileName(url);

		String filePath = Environment.getExternalStorageDirectory() + "/documents/";
		String destPath = null;

		InputStream in = null;
		OutputStream out = null;

		// The body is read through url.openStream, which opens a second request to the same URL
		// rather than reading from the connection whose status was checked.
		try {
			in = new BufferedInputStream(url.openStream(), READ_BUFFER_SIZE);

			File dir = new File(filePath);
			if (!dir.exists())
				dir.mkdirs();
			// For example, …/api/documents/42.json is saved as documents/42.json, and an existing
			// file with that name is overwritten.
			destPath = filePath + fileName;
			out = new FileOutputStream(destPath);

			// Bytes are copied 1024 at a time from the 8192-byte buffered input until read returns
			// -1.
			final byte data[] = new byte[WRITE_BUFFER_SIZE];
			int count;
			while ((count = in.read(data)) != -1) {
				out.write(data, 0, count);
			}
		} catch (IOException e) {
			// destPath may already be set when this happens, so doInBackground decides the result
			// from mError, not from the returned path.
			mError = e;
		} finally {
			// Each stream is closed in its own try, so a failure closing the output still lets the
			// input close.
			try {
				if (out != null)
					out.close();
			} catch (IOException ignored) {
			}
			try {
				if (in != null)
					in.close();
			} catch (IOException ignored) {
			}

		}

		return destPath;
	}

	private String getFileName(URL url) {
		String path = url.getPath();
		// With no slash, lastIndexOf returns -1 and the whole path is kept as the name.
		int index = path.lastIndexOf('/');
		return path.substring(index + 1);
	}

}
