/*
 * Reads one country's government section of a factbook from a database row into sixty-two public
 * string fields, then turns the non-empty ones into a list of label and value pairs for display. A
 * caller builds the SQL text with viewQuery for a factbook id, runs it, moves the resulting Cursor
 * onto a row and hands it to load. load copies every column by position, stores the row id in the
 * inherited guid, then calls setupLabels, which rebuilds the inherited labels list through the
 * shared AddLabel filter. The column list, the assignments in load and the label list must be kept
 * in step whenever a field is added or removed.
 */
package com.lanlevel.modelun.models.factbook;

import android.database.Cursor;

import java.util.ArrayList;

public class FactbookGovernment extends FactbookSection {

	/**
	 * Select list used by viewQuery, and its order is what load relies on: id is column 0 and each
	 * following name lands at the next index, so country_name_conventional_long_form is index 1
	 * and national_anthem_note is index 62. Inserting a name anywhere but the end shifts every
	 * later index and puts text into the wrong field, because load reads by index, not by name.
	 * The last entry has no trailing comma and space, which keeps the generated SELECT valid
	 * before the FROM keyword.
	 */
	private static final String FIELDS = "id, " +
			"country_name_conventional_long_form, " +
			"country_name_conventional_short_form, " +
			"country_name_local_long_form, " +
			"country_name_local_short_form, " +
			"country_name_former, " +
			"country_name_abbreviation, " +
			"country_name_etymology, " +
			"government_type, " +
			"capital_name, " +
			"capital_geographic_coordinates, " +
			"time_difference, " +
			"daylight_saving_time, " +
			"capital_note, " +
			"administrative_divisions, " +
			"independence, " +
			"national_holidays, " +
			"constitution_history, " +
			"constitution_amendments, " +
			"constitution_note, " +
			"legal_system, " +
			"international_law_organization_participation, " +
			"citizenship_citizenship_by_birth, " +
			"citizenship_citizenship_by_descent, " +
			"citizenship_dual_citizenship_recognized, " +
			"citizenship_residency_requirement_for_naturalization, " +
			"suffrage, " +
			"suffrage_note, " +
			"judicial_branch_highest_courts, " +
			"judicial_branch_judge_selection_and_term_of_office, " +
			"judicial_branch_subordinate_courts, " +
			"executive_branch_chief_of_state, " +
			"executive_branch_head_of_government, " +
			"executive_branch_cabinet, " +
			"executive_branch_elections_appointments, " +
			"executive_branch_election_results, " +
			"executive_branch_note, " +
			"legislative_branch_description, " +
			"legislative_branch_elections, " +
			"legislative_branch_election_results, " +
			"legislative_branch_note, " +
			"political_parties_and_leaders, " +
			"political_parties_and_leaders_note, " +
			"international_organization_participation, " +
			"diplomatic_representation_in_united_states_chief_of_mission, " +
			"diplomatic_representation_in_united_states_chancery, " +
			"diplomatic_representation_in_united_states_mailing_address, " +
			"diplomatic_representation_in_united_states_telephone, " +
			"diplomatic_representation_in_united_states_fax, " +
			"diplomatic_representation_in_united_states_consulates_general, " +
			"diplomatic_representation_from_united_states_chief_of_mission, " +
			"diplomatic_representation_from_united_states_embassy, " +
			"diplomatic_representation_from_united_states_mailing_address, " +
			"diplomatic_representation_from_united_states_telephone, " +
			"diplomatic_representation_from_united_states_fax, " +
			"flag_description, " +
			"flag_description_note, " +
			"national_symbol_symbols, " +
			"national_symbol_note, " +
			"national_symbol_colors, " +
			"national_anthem_name, " +
			"national_anthem_lyrics_music, " +
			"national_anthem_note";

	/**
	 * Each field pairs with the column of the same name and holds whatever Cursor.getString
	 * returned for it; all of them stay null until load runs.
	 */
	public String country_name_conventional_long_form;
	public String country_name_conventional_short_form;
	public String country_name_local_long_form;
	public String country_name_local_short_form;
	public String country_name_former;
	public String country_name_abbreviation;
	public String country_name_etymology;
	public String government_type;
	public String capital_name;
	public String capital_geographic_coordinates;
	public String time_difference;
	public String daylight_saving_time;
	public String capital_note;
	public String administrative_divisions;
	public String independence;
	public String national_holidays;
	public String constitution_history;
	public String constitution_amendments;
	public String constitution_note;
	public String legal_system;
	public String international_law_organization_participation;
	public String citizenship_citizenship_by_birth;
	public String citizenship_citizenship_by_descent;
	public String citizenship_dual_citizenship_recognized;
	public String citizenship_residency_requirement_for_naturalization;
	public String suffrage;
	public String suffrage_note;
	public String judicial_branch_highest_courts;
	public String judicial_branch_judge_selection_and_term_of_office;
	public String judicial_branch_subordinate_courts;
	public String executive_branch_chief_of_state;
	public String executive_branch_head_of_government;
	public String executive_branch_cabinet;
	public String executive_branch_elections_appointments;
	public String executive_branch_election_results;
	public String executive_branch_note;
	public String legislative_branch_description;
	public String legislative_branch_elections;
	public String legislative_branch_election_results;
	public String legislative_branch_note;
	public String political_parties_and_leaders;
	public String political_parties_and_leaders_note;
	public String international_organization_participation;
	public String diplomatic_representation_in_united_states_chief_of_mission;
	public String diplomatic_representation_in_united_states_chancery;
	public String diplomatic_representation_in_united_states_mailing_address;
	public String diplomatic_representation_in_united_states_telephone;
	public String diplomatic_representation_in_united_states_fax;
	public String diplomatic_representation_in_united_states_consulates_general;
	public String diplomatic_representation_from_united_states_chief_of_mission;
	public String diplomatic_representation_from_united_states_embassy;
	public String diplomatic_representation_from_united_states_mailing_address;
	public String diplomatic_representation_from_united_states_telephone;
	public String diplomatic_representation_from_united_states_fax;
	public String flag_description;
	public String flag_description_note;
	public String national_symbol_symbols;
	public String national_symbol_note;
	public String national_symbol_colors;
	public String national_anthem_name;
	public String national_anthem_lyrics_music;
	public String national_anthem_note;

	/**
	 * Builds the query for the government rows of one factbook but does not run it: with
	 * factbook_id 12 it yields SELECT followed by FIELDS, then FROM factbook_governments WHERE
	 * factbook_id = 12. It is static, so the query can be built before any instance exists; the
	 * caller executes it and passes a positioned row to load. The factbook_id column is filtered
	 * on but not selected, so load cannot fill the inherited factbook_id field from the row.
	 */
	public static String viewQuery(int factbook_id) {
		return "SELECT "+FIELDS+" FROM factbook_governments WHERE factbook_id = "+factbook_id;
	}

	/**
	 * Fills this object from the row the cursor currently points at. It neither moves nor closes
	 * the cursor, so the caller must move it onto a row first and close it afterwards. The cursor
	 * must come from viewQuery's SQL or a query with the same column order, because every read is
	 * positional. Calling load again with a new row overwrites all fields and rebuilds labels, so
	 * one instance can be reused.
	 */
	@Override
	public void load(Cursor cursor)
	{
		// Column 0 is id from the select list; it goes into guid, inherited from FactbookSection,
		// rather than into a field of this class.
		guid = cursor.getInt(0);
		// Indices 1 to 62 follow FIELDS one for one; for example, index 8 is government_type and
		// index 44 is the first column about diplomatic representation in the United States.
		country_name_conventional_long_form = cursor.getString(1);
		country_name_conventional_short_form = cursor.getString(2);
		country_name_local_long_form = cursor.getString(3);
		country_name_local_short_form = cursor.getString(4);
		country_name_former = cursor.getString(5);
		country_name_abbreviation = cursor.getString(6);
		country_name_etymology = cursor.getString(7);
		government_type = cursor.getString(8);
		capital_name = cursor.getString(9);
		capital_geographic_coordinates = cursor.getString(10);
		time_difference = cursor.getString(11);
		daylight_saving_time = cursor.getString(12);
		capital_note = cursor.getString(13);
		administrative_divisions = cursor.getString(14);
		independence = cursor.getString(15);
		national_holidays = cursor.getString(16);
		constitution_history = cursor.getString(17);
		constitution_amendments = cursor.getString(18);
		constitution_note = cursor.getString(19);
		legal_system = cursor.getString(20);
		international_law_organization_participation = cursor.getString(21);
		citizenship_citizenship_by_birth = cursor.getString(22);
		citizenship_citizenship_by_descent = cursor.getString(23);
		citizenship_dual_citizenship_recognized = cursor.getString(24);
		citizenship_residency_requirement_for_naturalization = cursor.getString(25);
		suffrage = cursor.getString(26);
		suffrage_note = cursor.getString(27);
		judicial_branch_highest_courts = cursor.getString(28);
		judicial_branch_judge_selection_and_term_of_office = cursor.getString(29);
		judicial_branch_subordinate_courts = cursor.getString(30);
		executive_branch_chief_of_state = cursor.getString(31);
		executive_branch_head_of_government = cursor.getString(32);
		executive_branch_cabinet = cursor.getString(33);
		executive_branch_elections_appointments = cursor.getString(34);
		executive_branch_election_results = cursor.getString(35);
		executive_branch_note = cursor.getString(36);
		legislative_branch_description = cursor.getString(37);
		legislative_branch_elections = cursor.getString(38);
		legislative_branch_election_results = cursor.getString(39);
		legislative_branch_note = cursor.getString(40);
		political_parties_and_leaders = cursor.getString(41);
		political_parties_and_leaders_note = cursor.getString(42);
		international_organization_participation = cursor.getString(43);
		diplomatic_representation_in_united_states_chief_of_mission = cursor.getString(44);
		diplomatic_representation_in_united_states_chancery = cursor.getString(45);
		diplomatic_representation_in_united_states_mailing_address = cursor.getString(46);
		diplomatic_representation_in_united_states_telephone = cursor.getString(47);
		diplomatic_representation_in_united_states_fax = cursor.getString(48);
		diplomatic_representation_in_united_states_consulates_general = cursor.getString(49);
		diplomatic_representation_from_united_states_chief_of_mission = cursor.getString(50);
		diplomatic_representation_from_united_states_embassy = cursor.getString(51);
		diplomatic_representation_from_united_states_mailing_address = cursor.getString(52);
		diplomatic_representation_from_united_states_telephone = cursor.getString(53);
		diplomatic_representation_from_united_states_fax = cursor.getString(54);
		flag_description = cursor.getString(55);
		flag_description_note = cursor.getString(56);
		national_symbol_symbols = cursor.getString(57);
		national_symbol_note = cursor.getString(58);
		national_symbol_colors = cursor.getString(59);
		national_anthem_name = cursor.getString(60);
		national_anthem_lyrics_music = cursor.getString(61);
		national_anthem_note = cursor.getString(62);
		// Labels are built only after every field is assigned, because setupLabels reads the
		// fields; building them earlier would capture the previous row's values or nulls.
		setupLabels();
	}

	/**
	 * Rebuilds the labels list in display order, which is the order of the AddLabel calls and not
	 * the column order. Null or empty values are left out, so the list holds anywhere from zero to
	 * sixty-two entries and its positions do not match field indices.
	 */
	private void setupLabels() {
		// A fresh list replaces the old one instead of being appended to, so reloading the
		// instance does not duplicate entries; a reference a caller took to the previous list
		// keeps the old contents.
		this.labels = new ArrayList<>();

		AddLabel("Country name - conventional long form", this.country_name_conventional_long_form);
		AddLabel("Country name - conventional short form", this.country_name_conventional_short_form);
		AddLabel("Country name - local long form", this.country_name_local_long_form);
		AddLabel("Country name - local short form", this.country_name_local_short_form);
		AddLabel("Country name - former", this.country_name_former);
		AddLabel("Country name - abbreviation", this.country_name_abbreviation);
		AddLabel("Country name - etymology", this.country_name_etymology);
		// Capital name is shown before Government type even though government_type comes first in
		// FIELDS and in load, so display order here is independent of column order.
		AddLabel("Capital name", this.capital_name);
		AddLabel("Government type", this.government_type);
		AddLabel("Capital - geographic coordinates", this.capital_geographic_coordinates);
		AddLabel("Time difference", this.time_difference);
		AddLabel("Daylight saving time", this.daylight_saving_time);
		AddLabel("Capital notes", this.capital_note);
		AddLabel("Administrative divisions", this.administrative_divisions);
		AddLabel("Independence", this.independence);
		AddLabel("National holidays", this.national_holidays);
		AddLabel("Constitution - history", this.constitution_history);
		AddLabel("Constitution - amendments", this.constitution_amendments);
		AddLabel("Constitution notes", this.constitution_note);
		AddLabel("Legal system", this.legal_system);
		AddLabel("International law organization participation", this.international_law_organization_participation);
		// The caption is what the user sees, but the paired field decides whether the line appears
		// at all; an empty citizenship_citizenship_by_descent hides the "Citizenship by descent
		// only" line entirely.
		AddLabel("Citizenship by birth", this.citizenship_citizenship_by_birth);
		AddLabel("Citizenship by descent only", this.citizenship_citizenship_by_descent);
		AddLabel("Dual citizenship recognized", this.citizenship_dual_citizenship_recognized);
		AddLabel("Residency requirement for naturalization", this.citizenship_residency_requirement_for_naturalization);
		AddLabel("Suffrage", this.suffrage);
		AddLabel("Suffrage notes", this.suffrage_note);
		AddLabel("Judicial branch - highest courts", this.judicial_branch_highest_courts);
		AddLabel("Judicial branch - judge selection and term of office", this.judicial_branch_judge_selection_and_term_of_office);
		AddLabel("Judicial branch - subordinate courts", this.judicial_branch_subordinate_courts);
		AddLabel("Executive branch - chief of state", this.executive_branch_chief_of_state);
		AddLabel("Executive branch - head of government", this.executive_branch_head_of_government);
		AddLabel("Executive branch - cabinet", this.executive_branch_cabinet);
		AddLabel("Executive branch - appointments", this.executive_branch_elections_appointments);
		AddLabel("Executive branch - election results", this.executive_branch_election_results);
		AddLabel("Executive branch notes", this.executive_branch_note);
		AddLabel("Legislative branch - description", this.legislative_branch_description);
		AddLabel("Legislative branch - elections", this.legislative_branch_elections);
		AddLabel("Legislative branch  - election results", this.legislative_branch_election_results);
		AddLabel("Legislative branch notes", this.legislative_branch_note);
		AddLabel("Political parties and leaders", this.political_parties_and_leaders);
		AddLabel("Political parties and leaders notes", this.political_parties_and_leaders_note);
		AddLabel("International organization participation", this.international_organization_participation);
		// The in-the-US and from-the-US groups each keep a fixed sequence of their own, and empty
		// members simply drop out, so a country with only a chancery filled shows just that one
		// line of its group.
		AddLabel("Diplomatic representation in the US - chief of mission", this.diplomatic_representation_in_united_states_chief_of_mission);
		AddLabel("Diplomatic representation in the US - chancery", this.diplomatic_representation_in_united_states_chancery);
		AddLabel("Diplomatic representation in the US - mailing address", this.diplomatic_representation_in_united_states_mailing_address);
		AddLabel("Diplomatic representation in the US - telephone", this.diplomatic_representation_in_united_states_telephone);
		AddLabel("Diplomatic representation in the US - FAX", this.diplomatic_representation_in_united_states_fax);
		AddLabel("Diplomatic representation in the US - consulates general", this.diplomatic_representation_in_united_states_consulates_general);
		AddLabel("Diplomatic representation from the US - chief of mission", this.diplomatic_representation_from_united_states_chief_of_mission);
		AddLabel("Diplomatic representation from the US - embassy", this.diplomatic_representation_from_united_states_embassy);
		AddLabel("Diplomatic representation from the US - mailing address", this.diplomatic_representation_from_united_states_mailing_address);
		AddLabel("Diplomatic representation from the US - telephone", this.diplomatic_representation_from_united_states_telephone);
		AddLabel("Diplomatic representation from the US - FAX", this.diplomatic_representation_from_united_states_fax);
		AddLabel("Flag description", this.flag_description);
		AddLabel("Flag description notes", this.flag_description_note);
		AddLabel("National symbol(s)", this.national_symbol_symbols);
		AddLabel("National symbol(s) notes", this.national_symbol_note);
		AddLabel("Colors", this.national_symbol_colors);
		AddLabel("National anthem", this.national_anthem_name);
		AddLabel("National anthem lyrics/music", this.national_anthem_lyrics_music);
		// The final label reads column 62, the last index load fills, so every one of the
		// sixty-two string fields is offered for display.
		AddLabel("National anthem notes", this.national_anthem_note);
	}
}
