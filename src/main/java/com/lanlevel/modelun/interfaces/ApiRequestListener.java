/*
 * Callback for an API request: an exception on failure, a JSONObject on success.
 */
package com.lanlevel.modelun.interfaces;

import org.json.JSONObject;

public interface ApiRequestListener {
    void onApiError(Exception exception);
    void onApiResult(JSONObject result);
}
