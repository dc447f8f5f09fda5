/*
 * Builds the server's document URLs and hands each one to a background task. getDocuments gives
 * the list URL to RequestApiTask, and downloadDocument gives one document URL to
 * DownloadDocumentTask. The host is read from the modelun.api.host system property on every call,
 * falling back to the built-in host when the property is unset. init must run before shared
 * returns an instance.
 */
package com.lanlevel.modelun.services;

import android.content.Context;

import com.lanlevel.modelun.interfaces.ApiDownloadListener;
import com.lanlevel.modelun.interfaces.ApiRequestListener;
import com.lanlevel.modelun.tasks.DownloadDocumentTask;
import com.lanlevel.modelun.tasks.RequestApiTask;

public class ApiService {

	private static final String API_DEV_HOST = "http://10.0.2.2:3001";
	private static final String API_HOST = "https://munapp.example";
	/** Set to point the app at another host, such as the stand-in server in stubs/. */
	private static final String API_HOST_PROPERTY = "modelun.api.host";

	private static ApiService mInstance;

	private final Context mContext;


	public static void init(Context context) {
		mInstance = new ApiService(context.getApplicationContext());
	}

	public static ApiService shared() {
		return mInstance;
	}

	private ApiService(Context context) {
		mContext = context;
	}

	private static String apiHost() {
		return System.getProperty(API_HOST_PROPERTY, API_HOST);
	}


	public void getDocuments(String code, ApiRequestListener listener) {
		// An empty id array adds no ids[] parameters, so the server gets only the code.
		getDocuments(code, new int[0], listener);
	}

	public void getDocuments(String code, int[] documentIds, ApiRequestListener listener) {
		// Each id adds one ids[] parameter; for example, code abc with ids {3, 7} gives
		// /api/documents.json?code=abc&ids[]=3&ids[]=7.
		String urlString = apiHost() + "/api/documents.json?code=" + code;
		for (int i=0; i<documentIds.length; i++) {
			urlString += "&ids[]=" + String.valueOf(documentIds[i]);
		}
		new RequestApiTask(listener).execute(urlString);
	}

	public void downloadDocument(String code, int documentId, ApiDownloadListener listener) {
		// For example, id 42 gives /api/documents/42.json?code=…; DownloadDocumentTask names the
		// saved file after the last path segment, here 42.json.
		String url = apiHost() + "/api/documents/" + String.valueOf(documentId);

		url += ".json?code=" + code + "&g";

		new DownloadDocumentTask(listener).execute(url);
	}


}
