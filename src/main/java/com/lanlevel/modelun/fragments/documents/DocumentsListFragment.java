/*
 * Lists the documents stored for conference 1 as a recycler menu and lets the user open, delete or
 * check for new ones. onCreate loads the conference and document list from the database before any
 * view is built. Row taps go through onClick, which saves the tapped guid so openDocument can
 * still use it after a permission prompt. The update button sends the access code and known guids
 * to ApiService, which calls back onApiResult or onApiError on this fragment. A confirmed download
 * inserts the new rows into the database and hands off to DocumentService.
 */
package com.lanlevel.modelun.fragments.documents;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseRecyclerFragment;
import com.lanlevel.modelun.fragments.library.LibraryMenuFragment;
import com.lanlevel.modelun.interfaces.ApiRequestListener;
import com.lanlevel.modelun.models.Conference;
import com.lanlevel.modelun.models.Document;
import com.lanlevel.modelun.services.ApiService;
import com.lanlevel.modelun.services.DatabaseService;
import com.lanlevel.modelun.services.DocumentService;
import com.lanlevel.modelun.views.adapters.MenuRecyclerAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment to list all documents in the user's database. It also contains
 * info about the library and options to delete and download new documents.
 */
public class DocumentsListFragment extends BaseRecyclerFragment
  implements View.OnClickListener, ApiRequestListener {

  /**
   * Request codes passed with each permission request; onRequestPermissionsResult switches on them
   * to rerun delete, update or open once the permission is granted.
   */
  private final static int REQUEST_PERMISSIONS_DELETE_CODE = 1;
  private final static int REQUEST_PERMISSIONS_UPDATE_CODE = 2;
  private final static int REQUEST_PERMISSIONS_READ_CODE = 3;

  /**
   * PREF_USER names the shared preferences file and PREF_ACCESS_CODE the entry that getAccessCode
   * reads.
   */
  public final static String PREF_USER = "userPreferences";
  public final static String PREF_ACCESS_CODE = "accessCode";
  public final static String PREF_DOWNLOAD = "documentDownload";

  /**
   * Kept in a field rather than passed along because openDocument may run later, from
   * onRequestPermissionsResult, after the permission dialog closes.
   */
  private int mSelectedDocumentGuid;
  /**
   * Set once in onCreate; loadData and updateDocuments both read it, so it must be loaded before
   * the view or the update button is used.
   */
  private ArrayList<Document> mData;
  private Conference mConference;

  @Override
  public String getTitle() {
    // Dereferences mConference, so this is only valid after onCreate has run.
    return mConference.name;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    DatabaseService db = DatabaseService.shared();
    // Always conference id 1; its name and dates feed the title, the dates label and the download
    // dialog text.
    mConference = db.viewConference(1);
    mData = db.listDocuments();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View root = inflater.inflate(R.layout.fragment_documents_list,
      container, false);
    RecyclerView recyclerView = root
      .findViewById(R.id.recycler_view);
    setupRecyclerView(recyclerView);

    TextView dates = root.findViewById(R.id.dates);
    dates.setText(mConference.dates());

    Button deleteBtn = root.findViewById(R.id.delete_documents);
    deleteBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The write permission is rechecked on every tap, so a revoked permission leads to a
        // request instead of the confirm dialog.
        deleteDocuments();
      }
    });

    Button updateBtn = root.findViewById(R.id.update_documents);
    updateBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        updateDocuments();
      }
    });

    setTitle();
    return root;
  }

  @Override
  protected ArrayList<MenuRecyclerAdapter.MenuRecyclerItem> loadData() {
    ArrayList<MenuRecyclerAdapter.MenuRecyclerItem> data = new ArrayList<>();
    for (int i = 0; i < mData.size(); i++) {
      Document doc = mData.get(i);

      String subtitle;
      // A download_count of 0 is shown as "Downloading..."; otherwise the upper-cased extension is
      // used, so an extension of "pdf" gives "PDF File".
      if (doc.download_count == 0) {
        subtitle = "Downloading...";
      }
      else {
        String fileExt = doc.fileExtension().toUpperCase();
        subtitle = fileExt + " File";
      }

      MenuRecyclerAdapter.MenuRecyclerItem item = new
        MenuRecyclerAdapter.MenuRecyclerItem(doc.guid, doc.name, subtitle);
      data.add(item);
    }

    return data;
  }

  @Override
  public void onClick(View view) {
    // Views with no tag are ignored; a tag that does not parse as an int makes Integer.valueOf
    // throw NumberFormatException.
    if (view.getTag() == null) {
      return;
    }

    mSelectedDocumentGuid = Integer.valueOf(view.getTag().toString());

    // Without read access the guid stays saved and openDocument runs from
    // onRequestPermissionsResult once granted.
    if (ContextCompat.checkSelfPermission(getActivity(),
      Manifest.permission.READ_EXTERNAL_STORAGE) !=
      PackageManager.PERMISSION_GRANTED) {
      requestPermissions(REQUEST_PERMISSIONS_READ_CODE);
    }
    else {
      openDocument();
    }
  }

  /**
   * Passes the saved guid as DocumentDetailFragment.ARG_GUID and shows the fragment in the detail
   * pane.
   */
  private void openDocument() {
    Bundle args = new Bundle();
    DocumentDetailFragment detailFragment = new DocumentDetailFragment();
    args.putInt(DocumentDetailFragment.ARG_GUID, mSelectedDocumentGuid);
    detailFragment.setArguments(args);
    getFragmentNavigator().loadDetailFragment(detailFragment);
  }

  /**
   * Deletes all documents from the App and navigates back to
   * LibraryMenuFragment.
   */
  private void deleteDocuments() {
    if (ContextCompat.checkSelfPermission(getActivity(),
      Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
      PackageManager.PERMISSION_GRANTED) {
      requestPermissions(REQUEST_PERMISSIONS_DELETE_CODE);
    }
    else {
      // Deletion happens only from the positive button; afterwards this master fragment is
      // replaced by a fresh LibraryMenuFragment, so the list of deleted documents is not shown
      // again.
      AlertDialog.Builder alert = new AlertDialog.Builder(getActivity())
        .setTitle("Delete Documents?")
        .setMessage(
          "Deleting these documents will remove them from your device. You " +
            "can use your access code to download them again while they " +
            "remain available online.")
        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton) {
            DocumentService.shared(getActivity()).deleteData();
            LibraryMenuFragment menuFragment = new LibraryMenuFragment();
            menuFragment.setArguments(new Bundle());
            getFragmentNavigator().loadMasterFragment(menuFragment);
          }
        })
        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton) {
            // Do nothing, don't delete
          }
        });
      alert.show();
    }
  }

  /**
   * Checks for any new documents on the server for the current access code
   * and all previously downloaded documents.
   */
  private void updateDocuments() {
    // With no stored access code the update stops silently and no request is sent.
    String accessCode = getAccessCode();
    if (accessCode == null) {
      return;
    }

    // Every listed guid goes with the request; two documents with guids 4 and 9 give the array {4,
    // 9}.
    int[] guids = new int[mData.size()];
    for (int i = 0; i < mData.size(); i++) {
      guids[i] = mData.get(i).guid;
    }

    // Passing this registers the fragment as listener, so the response arrives in onApiResult or
    // onApiError.
    ApiService.shared().getDocuments(accessCode, guids, this);
  }

  @Override
  public void onApiResult(final JSONObject json) {
    try {
      final JSONArray jsonList = json.getJSONArray("documents");

      // An empty array only shows a toast; nothing is inserted or downloaded.
      if (jsonList.length() == 0) {
        Toast.makeText(
          getActivity(),
          "There are no new documents to download for this conference.",
          Toast.LENGTH_SHORT).show();
      }
      else {
        String sizeTxt = json.getString("byte_size");

        int count = jsonList.length();
        // Picks singular or plural: a count of 1 reads "1 new document added by …", a count of 3
        // reads "3 new documents added by …".
        String docTxt = count == 1 ? "document" : "documents";

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
          .setTitle("Download Content?")
          .setMessage(
            count + " new " + docTxt + " added by " + mConference.name +
              " (" + sizeTxt + " total size)"

          )
          .setPositiveButton("Download", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              // jsonList is final so this listener can use it; nothing is inserted or downloaded
              // until the user confirms.
              downloadDocuments(jsonList);
            }
          })
          .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              // No action
            }
          });
        builder.show();
      }
    }

    catch (JSONException e) {
      onApiError(e);
    }
  }

  @Override
  public void onApiError(Exception e) {
    // Shows the exception message as a long toast, both for API failures and for JSON errors
    // raised in onApiResult.
    Toast.makeText(
      getActivity(),
      e.getMessage(),
      Toast.LENGTH_LONG).show();
  }

  /**
   * Takes a JSON array of documents, creates Documents and inserts
   * them into the database, then starts downloading them.
   */
  private void downloadDocuments(JSONArray jsonList) {
    // Entries are inserted in order; a malformed entry ends the loop, earlier inserts are kept,
    // and the download step below still runs.
    DatabaseService db = DatabaseService.shared();
    try {
      for (int i = 0; i < jsonList.length(); i++) {
        Document doc = new Document(jsonList.getJSONObject(i));
        db.insertDocument(doc);
      }
    }
    catch (JSONException e) {
      // Stop inserting at the first malformed entry
    }

    // The access code is read again from preferences here rather than passed in from
    // updateDocuments.
    DocumentService.shared(getActivity()).downloadDocuments(getAccessCode());
  }

  private String getAccessCode() {
    SharedPreferences preferences = preferences();
    return preferences.getString(PREF_ACCESS_CODE, null);
  }

  private SharedPreferences preferences() {
    // Needs getActivity to be non-null, so it only works while the fragment is attached.
    return getActivity().getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
  }

  /**
   * Requests the write and read external storage permissions.
   */
  private void requestPermissions(int requestCode) {
    // Both storage permissions are requested for every request code; the result handler checks
    // only grantResults[0], which is the write permission.
    String[] permissions = new String[]{
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE};
    // Fragment.requestPermissions delivers the result to this fragment's
    // onRequestPermissionsResult rather than to the activity's.
    requestPermissions(permissions, requestCode);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PERMISSIONS_DELETE_CODE: {
        // An empty grantResults, as from an interrupted request, counts as denied; on denial
        // nothing runs and the user has to tap again.
        boolean isGranted = grantResults.length > 0 && grantResults[0] ==
          PackageManager.PERMISSION_GRANTED;

        if (isGranted) {
          deleteDocuments();
        }
        break;
      }

      case REQUEST_PERMISSIONS_UPDATE_CODE: {
        boolean isGranted = grantResults.length > 0 && grantResults[0] ==
          PackageManager.PERMISSION_GRANTED;

        if (isGranted) {
          updateDocuments();
        }
        break;
      }

      case REQUEST_PERMISSIONS_READ_CODE: {
        boolean isGranted = grantResults.length > 0 && grantResults[0] ==
          PackageManager.PERMISSION_GRANTED;

        if (isGranted) {
          openDocument();
        }
        break;
      }

    }
  }
}
