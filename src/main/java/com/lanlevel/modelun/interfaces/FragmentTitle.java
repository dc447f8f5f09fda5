package com.lanlevel.modelun.interfaces;

/** Fragments should implement this interface to set their titles when they appear.
 */
public interface FragmentTitle {
    /**
     * Push this fragment's title to the host when it appears.
     */
    void setTitle();
    String getTitle();
}
