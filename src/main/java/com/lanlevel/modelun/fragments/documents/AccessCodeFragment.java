/*
 * A dialog that takes a conference access code, fetches that conference's document list from the
 * API and, once the user confirms, stores the conference and documents in the database and starts
 * downloading the files. Submitting checks the network first, then write-storage permission,
 * asking for it and resuming in onRequestPermissionsResult. It then saves the code in shared
 * preferences and calls ApiService with this dialog as listener. onApiResult shows a confirmation
 * built from the response. On Download, downloadDocuments replaces the stored data and the byte
 * total is saved, so the next time the dialog opens it shows the code as currently downloading.
 */
package com.lanlevel.modelun.fragments.documents;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseDialog;
import com.lanlevel.modelun.interfaces.ApiRequestListener;
import com.lanlevel.modelun.models.Conference;
import com.lanlevel.modelun.models.Document;
import com.lanlevel.modelun.services.ApiService;
import com.lanlevel.modelun.services.DatabaseService;
import com.lanlevel.modelun.services.DocumentService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class AccessCodeFragment extends BaseDialog implements TextView.OnEditorActionListener, ApiRequestListener {

    /**
     * These are keys in the private "userPreferences" file: PREF_DOWNLOAD holds the byte total of
     * the last confirmed download, and PREF_ACCESS_CODE holds the last submitted code.
     */
    public final static String
            PREF_USER          = "userPreferences",
            PREF_DOWNLOAD      = "documentDownload",
            PREF_ACCESS_CODE   = "accessCode";

    /**
     * The register button opens this in an external browser, but only when a network is available.
     */
    private static final String REGISTER_URL = "https://registration.example";
    /**
     * Identifies this dialog's permission request in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 1;

    private EditText mAccessCodeEditText;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_access_code, container, false);

        Toolbar toolbar = root.findViewById(R.id.dialog_toolbar);
        toolbar.setNavigationOnClickListener(mNavigationOnClickListener);

        Button registerButton = root.findViewById(R.id.register);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { startBrowser(); }
        });

        Button submitButton = root.findViewById(R.id.submit_code);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { submitAccessCode(); }
        });

        mAccessCodeEditText = root.findViewById(R.id.access_code);

        // A stored byte total above zero means a download was confirmed earlier, so the field is
        // prefilled with the saved code instead of being left blank.
        if (isDownloading()) {
            TextView accessCodeLabel = root.findViewById(R.id.access_code_label);
            accessCodeLabel.setText("Currenly downloading content for access code:");
            mAccessCodeEditText.setText(getAccessCode());
        }

        mAccessCodeEditText.setOnEditorActionListener(this);

        return root;
    }

    // MARK -- EditText Listener

    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's Done action submits; returning false for other actions leaves them
        // to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitAccessCode(); return true;
        }

        return false;
    }

    private void submitAccessCode() {
        if (isNetworkAvailable()) {
            // Without write permission the request is made and this call ends; submission resumes
            // from onRequestPermissionsResult once permission is granted.
            if (ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(); return;
            }

            fetchDocuments();

        } else {
            Toast toast = Toast.makeText(getActivity(), "No network connection available.", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    private boolean isDownloading() {
        SharedPreferences prefs = preferences();
        return prefs.getInt(PREF_DOWNLOAD, 0) > 0;
    }

    private String getAccessCode() {
        SharedPreferences prefs = preferences();
        return prefs.getString(PREF_ACCESS_CODE, null);
    }

    private SharedPreferences preferences() {
        return getActivity().getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
    }

    private void requestPermissions() {
        requestPermissions(new String[] {
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE
        }, REQUEST_PERMISSIONS_CODE);
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Only the first result, for WRITE_EXTERNAL_STORAGE, is checked; if it is denied
            // nothing happens, and the user must submit again.
            boolean permissionGranted = grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (permissionGranted) {
                fetchDocuments();
            }
        }
    }

    private void fetchDocuments() {
        if (ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(); return;
        }

        String accessCode = mAccessCodeEditText.getText().toString();

        SharedPreferences prefs = preferences();
        // The code is saved before the request so that downloadDocuments can read it back through
        // getAccessCode and pass it to DocumentService.
        prefs.edit().putString(PREF_ACCESS_CODE, accessCode).apply();

        ApiService.shared().getDocuments(accessCode, this);
    }

    //MARK -- ApiRequestListener

    @Override public void onApiResult(JSONObject json) {
        try {
            final Conference conference = new Conference(json.getJSONObject("conference"));
            final JSONArray documents   = json.getJSONArray("documents");
            // byte_size is only shown in the message, while the integer bytes is what gets stored
            // as PREF_DOWNLOAD.
            final String totalBytes     = json.getString("byte_size");
            final int totalBytesValue   = json.getInt("bytes");

            // For example, one document gives "1 document provided by …", and three give "3
            // documents provided by …".
            String docText = documents.length() == 1 ? "document" : "documents";

            // The editor is taken now and committed only in the Download handler; Cancel leaves
            // preferences untouched.
            final SharedPreferences.Editor editor = preferences().edit();

            new AlertDialog.Builder(getActivity())
                .setTitle("Download Content?")
                .setMessage(documents.length() + " " + docText + " provided by " + conference.name + " (" + totalBytes + " total size)")
                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        downloadDocuments(conference, documents);
                        // Runs after downloadDocuments returns, including when that method hit bad
                        // JSON and showed an error.
                        editor.putInt(PREF_DOWNLOAD, totalBytesValue).apply();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {}
                }).show();

        } catch (JSONException e) {
            // Parse failures are shown the same way as API errors, as a long toast with the
            // exception message.
            onApiError(e);
        }
    }

    @Override public void onApiError(Exception e) {
        Toast toast = Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
        toast.show();
    }

    private void downloadDocuments(Conference conference, JSONArray documents) {
        DatabaseService dbService = DatabaseService.shared();

        // Only one conference is kept: existing conferences and documents are cleared before the
        // new ones are inserted.
        dbService.deleteConferences();
        dbService.insertConference(conference);

        dbService.deleteDocuments();

        try {
            for (int i = 0; i < documents.length(); i++) {
                JSONObject json = documents.getJSONObject(i);
                dbService.insertDocument(new Document(json));
            }

            DocumentService docService = DocumentService.shared(getActivity());
            // The file download starts only after every document row is inserted, and it uses the
            // access code saved in fetchDocuments.
            docService.downloadDocuments(getAccessCode());

        } catch (JSONException e) {
            // The documents stored so far are removed, and the dialog stays open with the error.
            dbService.deleteDocuments();
            // The conference inserted above is not removed here.
            onApiError(e);
            return;
        }

        // Reached only when every document parsed, and going back closes the dialog.
        getActivity().onBackPressed();
    }

    private void startBrowser() {
        if (isNetworkAvailable()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(REGISTER_URL)));
        } else {
            Toast toast = Toast.makeText(getActivity(), "No network connection available.", Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
