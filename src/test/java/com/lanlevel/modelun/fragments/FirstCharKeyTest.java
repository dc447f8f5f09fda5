/*
 * Checks the section key that getFirstCharKey derives from a row title, called through a
 * FactbookMenuFragment: a leading letter comes back upper-cased, and a leading digit gives "#".
 */
package com.lanlevel.modelun.fragments;

import com.lanlevel.modelun.fragments.factbook.FactbookMenuFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FirstCharKeyTest {

    @Test
    public void lettersAreUpperCasedAndDigitsShareOneHeader() {
        BaseRecyclerFragment menu = new FactbookMenuFragment();
        assertEquals("A", menu.getFirstCharKey("apple"));
        assertEquals("#", menu.getFirstCharKey("7 Seas"));
    }
}
