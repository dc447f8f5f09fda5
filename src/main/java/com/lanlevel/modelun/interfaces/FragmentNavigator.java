/*
 * Contract for a host that places fragments in a master, detail or dialog slot and sets the title
 * shown; one overload adds an index flag.
 */
package com.lanlevel.modelun.interfaces;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

public interface FragmentNavigator {
    void loadMasterFragment(Fragment fragment);
    void loadMasterFragment(Fragment fragment, boolean isIndex);
    void loadDetailFragment(Fragment fragment);
    void loadDialogFragment(DialogFragment fragment);
    void setTitle(String newTitle);
}
