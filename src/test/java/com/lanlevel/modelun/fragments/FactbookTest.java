/*
 * Opens the Factbook tab and a country. The detail screen shows the name, an expandable list of
 * sections whose children are label and value pairs, and a flag that opens an image dialog loading
 * an asset through a base URL. For Chile the map is hidden, the region is shown, and the Military
 * and Security section is absent from the list.
 */
package com.lanlevel.modelun.fragments;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lanlevel.modelun.AppTestCase;
import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.factbook.FactbookDetailFragment;
import com.lanlevel.modelun.fragments.factbook.FactbookImageFragment;
import com.lanlevel.modelun.models.factbook.FactbookLabel;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FactbookTest extends AppTestCase {

    @Test
    public void countryShowsSectionsAndOpensItsImages() throws Exception {
        start();
        tapTab(R.id.navigation_factbook);
        assertEquals("World Factbook", title());
        assertEquals(Arrays.asList("B", "Brazil", "C", "Canada", "Chile"), rows(master()));

        clickRow(master(), "Brazil");
        assertTrue(master() instanceof FactbookDetailFragment);
        assertEquals("Brazil", title());
        View detail = master().getView();
        assertEquals("Brazil", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        ExpandableListAdapter sections =
                ((ExpandableListView) detail.findViewById(R.id.expandable_list)).getExpandableListAdapter();
        // Brazil has ten section groups, in this fixed order.
        assertEquals(Arrays.asList("Introduction", "Economy", "Communications",
                "Military and Security", "Energy", "Government", "Geography",
                "Transnational Issues", "People and Society", "Transportation"), groups(sections));
        assertTrue(((FactbookLabel) sections.getChild(0, 0)).value.startsWith("The largest country"));
        // Group 5 is Government, and each child is rendered here as "label: value".
        assertEquals(Arrays.asList("Country name - local long form: Republica Federativa do Brasil",
                "Country name - local short form: Brasil", "Capital name: Brasilia",
                "Government type: federal presidential republic"), labels(sections, 5));

        detail.findViewById(R.id.flag).performClick();
        idle();
        FactbookImageFragment image = shown(FactbookImageFragment.class);
        ShadowWebView.LoadDataWithBaseURL load =
                shadowOf(webView(image, R.id.web_view)).getLastLoadDataWithBaseURL();
        // The relative img path in the data resolves against IMG_PATH.
        assertEquals(FactbookImageFragment.IMG_PATH, load.baseUrl);
        assertEquals("<img src='Flags/brazil_flag.png'>", load.data);
        // Opening the asset throws IOException if the flag file is missing, so this checks that
        // the referenced path exists.
        activity.getAssets().open("factbook/Flags/brazil_flag.png").close();
        image.dismiss();
        idle();

        activity.onBackPressed();
        idle();
        clickRow(master(), "Chile");
        detail = master().getView();
        // For Chile the map view is hidden and the region view is shown.
        assertEquals(View.GONE, detail.findViewById(R.id.map).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.region).getVisibility());
        assertTrue(!groups(((ExpandableListView) detail.findViewById(R.id.expandable_list))
                .getExpandableListAdapter()).contains("Military and Security"));
    }

    /**
     * Children are FactbookLabel objects. Each is joined into one string so it can be compared
     * with the expected lines.
     */
    private static List<String> labels(ExpandableListAdapter adapter, int group) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            FactbookLabel label = (FactbookLabel) adapter.getChild(group, i);
            labels.add(label.label + ": " + label.value);
        }
        return labels;
    }

    /**
     * The group objects are the section titles as Strings.
     */
    private static List<String> groups(ExpandableListAdapter adapter) {
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            groups.add((String) adapter.getGroup(i));
        }
        return groups;
    }
}
