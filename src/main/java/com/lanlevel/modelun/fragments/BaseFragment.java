package com.lanlevel.modelun.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;

import com.lanlevel.modelun.interfaces.FragmentNavigator;
import com.lanlevel.modelun.interfaces.FragmentTitle;

/**
 * Base for every screen. The host activity is its FragmentNavigator, which shows getTitle().
 */
public abstract class BaseFragment extends Fragment implements FragmentTitle {

    @Override
    public void setTitle() {
        getFragmentNavigator().setTitle(getTitle());
    }

    protected FragmentNavigator getFragmentNavigator() {
        return (FragmentNavigator) getActivity();
    }

    protected boolean isNetworkAvailable() {
        return isNetworkAvailable(getActivity());
    }

    /**
     * True when the active network is connected. Shared with BaseDialog.
     */
    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
