/*
 * Callback for a download: one method for failure, one for the result string.
 */
package com.lanlevel.modelun.interfaces;

public interface ApiDownloadListener {
    void onError(Exception exception);
    void onResult(String fileToLoad);
}
