/*
 * Loads a factbook's military row, six text columns after the id, into public fields and turns the
 * non-empty values into label pairs. viewQuery builds the SQL for a factbook id; load reads the
 * current cursor row by position and then rebuilds labels.
 */
package com.lanlevel.modelun.models.factbook;

import android.database.Cursor;

import java.util.ArrayList;

public class FactbookMilitary extends FactbookSection {

	/**
	 * id is index 0 and note is index 6; load depends on this order.
	 */
	private static final String FIELDS = "id, expenditures, expenditures_global_rank, branches, service_age_and_obligation, terrorist_groups, note";

	public String expenditures;
	public String expenditures_global_rank;
	public String branches;
	public String service_age_and_obligation;
	public String terrorist_groups;
	public String note;

	public static String viewQuery(int factbook_id) {
		return "SELECT "+FIELDS+" FROM factbook_militaries WHERE factbook_id = "+factbook_id;
	}

	@Override
	public void load(Cursor cursor)
	{
		guid = cursor.getInt(0);
		expenditures = cursor.getString(1);
		expenditures_global_rank = cursor.getString(2);
		branches = cursor.getString(3);
		service_age_and_obligation = cursor.getString(4);
		terrorist_groups = cursor.getString(5);
		note = cursor.getString(6);
		setupLabels();
	}

	private void setupLabels() {
		this.labels = new ArrayList<>();

		AddLabel("Expenditures", this.expenditures);
		AddLabel("Expenditures rank", this.expenditures_global_rank);
		AddLabel("Military branches", this.branches);
		AddLabel("Military service age and obligation", this.service_age_and_obligation);
		AddLabel("Terrorist groups", this.terrorist_groups);
		// Notes comes last in both column order and display order; an empty note adds no line.
		AddLabel("Notes", this.note);
	}
}
