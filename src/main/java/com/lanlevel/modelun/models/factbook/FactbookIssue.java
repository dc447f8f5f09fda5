/*
 * Loads a factbook's issues row, seven text columns after the id, and exposes the non-empty ones
 * as labels. viewQuery produces the SQL for one factbook id, load reads a positioned cursor by
 * index, and setupLabels then rebuilds the inherited list.
 */
package com.lanlevel.modelun.models.factbook;

import android.database.Cursor;

import java.util.ArrayList;

public class FactbookIssue extends FactbookSection {

	/**
	 * This order fixes the indices load uses: id is 0, disputes is 1, and the tier rating is 7.
	 */
	private static final String FIELDS = "id, disputes, refugees, internally_displaced_persons, stateless_persons, illicit_drugs, trafficking_in_persons_current_situation, trafficking_in_persons_tier_rating";

	public String disputes;
	public String refugees;
	public String internally_displaced_persons;
	public String stateless_persons;
	public String illicit_drugs;
	public String trafficking_in_persons_current_situation;
	public String trafficking_in_persons_tier_rating;

	public static String viewQuery(int factbook_id) {
		return "SELECT "+FIELDS+" FROM factbook_issues WHERE factbook_id = "+factbook_id;
	}

	@Override
	public void load(Cursor cursor)
	{
		guid = cursor.getInt(0);
		disputes = cursor.getString(1);
		refugees = cursor.getString(2);
		internally_displaced_persons = cursor.getString(3);
		stateless_persons = cursor.getString(4);
		illicit_drugs = cursor.getString(5);
		trafficking_in_persons_current_situation = cursor.getString(6);
		trafficking_in_persons_tier_rating = cursor.getString(7);
		setupLabels();
	}

	private void setupLabels() {
		this.labels = new ArrayList<>();

		AddLabel("Disputes", this.disputes);
		AddLabel("Refugees", this.refugees);
		AddLabel("IDPs", this.internally_displaced_persons);
		AddLabel("Stateless persons", this.stateless_persons);
		// Display order differs from column order: both trafficking entries come before illicit
		// drugs, which is column index 5.
		AddLabel("Trafficking in persons - current situation", this.trafficking_in_persons_current_situation);
		AddLabel("Trafficking in persons - tier rating", this.trafficking_in_persons_tier_rating);
		AddLabel("Illicit drugs", this.illicit_drugs);
	}
}
