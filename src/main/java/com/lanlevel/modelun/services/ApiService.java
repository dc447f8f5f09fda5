package com.lanlevel.modelun.services;

import android.content.Context;

import com.lanlevel.modelun.interfaces.ApiDownloadListener;
import com.lanlevel.modelun.interfaces.ApiRequestListener;
import com.lanlevel.modelun.tasks.DownloadDocumentTask;
import com.lanlevel.modelun.tasks.RequestApiTask;

public class ApiService {

	private static final String API_DEV_HOST = "http://10.0.2.2:3001";
	private static final String API_HOST = "https://munapp.example";

	private static ApiService mInstance;

	private final Context mContext;


	/**
	 * Must run before shared(), which returns null until then.
	 */
	public static void init(Context context) {
		mInstance = new ApiService(context.getApplicationContext());
	}

	public static ApiService shared() {
		return mInstance;
	}

	private ApiService(Context context) {
		mContext = context;
	}


	/**
	 * An empty id array adds no ids parameter, so only the code is sent.
	 */
	public void getDocuments(String code, ApiRequestListener listener) {
		getDocuments(code, new int[0], listener);
	}

	/**
	 * Each id adds one pair. For example, ids {3, 7} give "...?code=C&ids[]=3&ids[]=7".
	 */
	public void getDocuments(String code, int[] documentIds, ApiRequestListener listener) {
		String urlString = API_HOST + "/api/documents.json?code=" + code;
		for (int i=0; i<documentIds.length; i++) {
			urlString += "&ids[]=" + String.valueOf(documentIds[i]);
		}
		new RequestApiTask(listener).execute(urlString);
	}

	public void downloadDocument(String code, int documentId, ApiDownloadListener listener) {
		// For example, id 42 gives "/api/documents/42.json?code=C&g".
		String url = API_HOST + "/api/documents/" + String.valueOf(documentId);

		url += ".json?code=" + code + "&g";

		new DownloadDocumentTask(listener).execute(url);
	}


}
