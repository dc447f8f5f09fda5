/*
 * Base for factbook sections: it holds the row id, the owning factbook id and the label list that
 * subclasses fill.
 */
package com.lanlevel.modelun.models.factbook;

import android.text.TextUtils;

import com.lanlevel.modelun.models.BaseModel;

import java.util.ArrayList;

public abstract class FactbookSection extends BaseModel {
	public int guid;
	public int factbook_id;

	public ArrayList<FactbookLabel> labels = new ArrayList<>();

	protected void AddLabel(String label, String value) {
		// Null or empty values are skipped.
		if (!TextUtils.isEmpty(value)) {
			labels.add(new FactbookLabel(label, value));
		}
	}
}
