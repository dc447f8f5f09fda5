package com.lanlevel.modelun.fragments;

import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * Base for the dialog screens; the dialog toolbar's navigation button closes the dialog.
 */
public abstract class BaseDialog extends DialogFragment {

    protected View.OnClickListener mNavigationOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    protected boolean isNetworkAvailable() {
        return BaseFragment.isNetworkAvailable(getActivity());
    }
}
