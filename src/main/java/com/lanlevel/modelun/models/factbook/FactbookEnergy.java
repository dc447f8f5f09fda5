/*
 * Turns one row of the factbook_energies table into an energy section object. viewQuery builds a
 * SELECT for a factbook id from the FIELDS column list. load expects a Cursor over exactly those
 * columns: it copies the id into guid and every other column, by position, into the String field
 * of the same name. It then calls setupLabels, which rebuilds labels by passing a caption and each
 * field's value to AddLabel. The column order in FIELDS, the indexes in load and the captions in
 * setupLabels must therefore stay in step.
 */
package com.lanlevel.modelun.models.factbook;

import android.database.Cursor;

import java.util.ArrayList;

/* The Factbook Energy section. */

public class FactbookEnergy extends FactbookSection {

    /**
     * Column list shared by the query and load, whose order fixes the index each value is read
     * from: id is at 0 and the 50 data columns are at 1 to 50. For example,
     * electricity_production_kwh is the sixth name, so load reads it with c.getString(5).
     * Inserting a column anywhere but the end shifts every later index, so load must change in the
     * same edit, or each later field receives a neighbouring column's value.
     */
    private static final String FIELDS = "id, electricity_access_population_without_electricity, " +
            "electricity_access_total_electrification, electricity_access_urban_electrification, " +
            "electricity_access_rural_electrification, electricity_production_kwh, " +
            "electricity_production_global_rank, electricity_consumption_kwh, " +
            "electricity_consumption_global_rank, electricity_exports_kwh, " +
            "electricity_exports_global_rank, electricity_imports_kwh, " +
            "electricity_imports_global_rank, electricity_installed_generating_capacity_kw, " +
            "electricity_installed_generating_capacity_global_rank, " +
            "electricity_fossil_fuels_percent, electricity_fossil_fuels_global_rank, " +
            "electricity_nuclear_fuels_percent, electricity_nuclear_fuels_global_rank, " +
            "electricity_hydroelectric_plants_percent, electricity_hydroelectric_plants_global_rank, " +
            "electricity_other_renewable_sources_percent, electricity_other_renewable_sources_global_rank, " +
            "crude_oil_production_bbl_per_day, crude_oil_production_global_rank, " +
            "crude_oil_exports_bbl_per_day, crude_oil_exports_global_rank, " +
            "crude_oil_imports_bbl_per_day, crude_oil_imports_global_rank, " +
            "crude_oil_proved_reserves_bbl_per_day, crude_oil_proved_reserves_global_rank, " +
            "refined_petroleum_products_production_bbl_per_day, " +
            "refined_petroleum_products_production_global_rank, " +
            "refined_petroleum_products_consumption_bbl_per_day, " +
            "refined_petroleum_products_consumption_global_rank, " +
            "refined_petroleum_products_exports_bbl_per_day, " +
            "refined_petroleum_products_exports_global_rank, " +
            "refined_petroleum_products_imports_bbl_per_day, " +
            "refined_petroleum_products_imports_global_rank, natural_gas_production_cubic_metres, " +
            "natural_gas_production_global_rank, natural_gas_consumption_cubic_metres, " +
            "natural_gas_consumption_global_rank, natural_gas_exports_cubic_metres, " +
            "natural_gas_exports_global_rank, natural_gas_imports_cubic_metres, " +
            "natural_gas_imports_global_rank, natural_gas_proved_reserves_cubic_metres, " +
            "natural_gas_proved_reserves_global_rank, " +
            "carbon_dioxide_emissions_from_consumption_of_energy_megatonnes, " +
            "carbon_dioxide_emissions_from_consumption_of_energy_global_rank";

    /**
     * Every value, the rank fields included, is kept as the string read from the cursor; nothing
     * in this class parses, converts or checks it, and each field stays null until load runs.
     */
    public String electricity_access_population_without_electricity; // Electricity - access:
    public String electricity_access_total_electrification; // Electricity - access:
    public String electricity_access_urban_electrification; // Electricity - access:
    public String electricity_access_rural_electrification; // Electricity - access:
    public String electricity_production_kwh; // Electricity
    public String electricity_production_global_rank; // Electricity
    public String electricity_consumption_kwh; // Electricity
    public String electricity_consumption_global_rank; // Electricity
    public String electricity_exports_kwh; // Electricity
    public String electricity_exports_global_rank; // Electricity
    public String electricity_imports_kwh; // Electricity
    public String electricity_imports_global_rank; // Electricity
    public String electricity_installed_generating_capacity_kw; // Electricity
    public String electricity_installed_generating_capacity_global_rank; // Electricity
    public String electricity_fossil_fuels_percent; // Electricity
    public String electricity_fossil_fuels_global_rank; // Electricity
    public String electricity_nuclear_fuels_percent; // Electricity
    public String electricity_nuclear_fuels_global_rank; // Electricity
    public String electricity_hydroelectric_plants_percent; // Electricity
    public String electricity_hydroelectric_plants_global_rank; // Electricity
    public String electricity_other_renewable_sources_percent; // Electricity
    public String electricity_other_renewable_sources_global_rank; // Electricity
    /**
     * The crude oil and refined petroleum columns occupy cursor indexes 23 to 38 in load, as a
     * value and its rank in alternating order.
     */
    public String crude_oil_production_bbl_per_day; // Crude oil
    public String crude_oil_production_global_rank; // Crude oil
    public String crude_oil_exports_bbl_per_day; // Crude oil
    public String crude_oil_exports_global_rank; // Crude oil
    public String crude_oil_imports_bbl_per_day; // Crude oil
    public String crude_oil_imports_global_rank; // Crude oil
    public String crude_oil_proved_reserves_bbl_per_day; // Crude oil
    public String crude_oil_proved_reserves_global_rank; // Crude oil
    public String refined_petroleum_products_production_bbl_per_day; // Refined petroleum products
    public String refined_petroleum_products_production_global_rank; // Refined petroleum products
    public String refined_petroleum_products_consumption_bbl_per_day; // Refined petroleum products
    public String refined_petroleum_products_consumption_global_rank; // Refined petroleum products
    public String refined_petroleum_products_exports_bbl_per_day; // Refined petroleum products
    public String refined_petroleum_products_exports_global_rank; // Refined petroleum products
    public String refined_petroleum_products_imports_bbl_per_day; // Refined petroleum products
    public String refined_petroleum_products_imports_global_rank; // Refined petroleum products
    /**
     * The natural gas columns take indexes 39 to 48, and the two carbon dioxide columns close the
     * row at 49 and 50, matching the end of FIELDS.
     */
    public String natural_gas_production_cubic_metres; // Natural gas
    public String natural_gas_production_global_rank; // Natural gas
    public String natural_gas_consumption_cubic_metres; // Natural gas
    public String natural_gas_consumption_global_rank; // Natural gas
    public String natural_gas_exports_cubic_metres; // Natural gas
    public String natural_gas_exports_global_rank; // Natural gas
    public String natural_gas_imports_cubic_metres; // Natural gas
    public String natural_gas_imports_global_rank; // Natural gas
    public String natural_gas_proved_reserves_cubic_metres; // Natural gas
    public String natural_gas_proved_reserves_global_rank; // Natural gas
    public String carbon_dioxide_emissions_from_consumption_of_energy_megatonnes; // CO_2
    public String carbon_dioxide_emissions_from_consumption_of_energy_global_rank; // CO_2

    /**
     * Nothing is set up here, so an instance holds only nulls until load fills it from a cursor
     * row and builds its labels.
     */
    public FactbookEnergy() {
    }

    /**
     * Filters on factbook_id, not on the row's own id, and appends the id as a decimal literal, so
     * viewQuery(12) ends with "WHERE factbook_id = 12". The query has no ORDER BY or LIMIT, so
     * load reads whichever matching row the cursor is positioned on.
     */
    public static String viewQuery(int id) {
        return "SELECT " + FIELDS + " FROM factbook_energies WHERE factbook_id = " + id;
    }

    /**
     * Reads only the row the cursor is currently on, so the cursor must already be moved onto a
     * row of the viewQuery result; Android cursors throw if read before the first row or after the
     * last.
     */
    @Override
    public void load(Cursor c) {

        // Column 0 is the row's own id, read as an int into the inherited guid; it is not the
        // factbook_id used in the WHERE clause.
        guid = c.getInt(0);
        // Columns 1 to 50 follow FIELDS one for one, so each index here must equal that column's
        // position in the FIELDS string.
        electricity_access_population_without_electricity = c.getString(1);
        electricity_access_total_electrification = c.getString(2);
        electricity_access_urban_electrification = c.getString(3);
        electricity_access_rural_electrification = c.getString(4);
        electricity_production_kwh = c.getString(5);
        electricity_production_global_rank = c.getString(6);
        electricity_consumption_kwh = c.getString(7);
        electricity_consumption_global_rank = c.getString(8);
        electricity_exports_kwh = c.getString(9);
        electricity_exports_global_rank = c.getString(10);
        electricity_imports_kwh = c.getString(11);
        electricity_imports_global_rank = c.getString(12);
        electricity_installed_generating_capacity_kw = c.getString(13);
        electricity_installed_generating_capacity_global_rank = c.getString(14);
        electricity_fossil_fuels_percent = c.getString(15);
        electricity_fossil_fuels_global_rank = c.getString(16);
        electricity_nuclear_fuels_percent = c.getString(17);
        electricity_nuclear_fuels_global_rank = c.getString(18);
        electricity_hydroelectric_plants_percent = c.getString(19);
        electricity_hydroelectric_plants_global_rank = c.getString(20);
        electricity_other_renewable_sources_percent = c.getString(21);
        electricity_other_renewable_sources_global_rank = c.getString(22);
        crude_oil_production_bbl_per_day = c.getString(23);
        crude_oil_production_global_rank = c.getString(24);
        crude_oil_exports_bbl_per_day = c.getString(25);
        crude_oil_exports_global_rank = c.getString(26);
        crude_oil_imports_bbl_per_day = c.getString(27);
        crude_oil_imports_global_rank = c.getString(28);
        crude_oil_proved_reserves_bbl_per_day = c.getString(29);
        crude_oil_proved_reserves_global_rank = c.getString(30);
        refined_petroleum_products_production_bbl_per_day = c.getString(31);
        refined_petroleum_products_production_global_rank = c.getString(32);
        refined_petroleum_products_consumption_bbl_per_day = c.getString(33);
        refined_petroleum_products_consumption_global_rank = c.getString(34);
        refined_petroleum_products_exports_bbl_per_day = c.getString(35);
        refined_petroleum_products_exports_global_rank = c.getString(36);
        refined_petroleum_products_imports_bbl_per_day = c.getString(37);
        refined_petroleum_products_imports_global_rank = c.getString(38);
        natural_gas_production_cubic_metres = c.getString(39);
        natural_gas_production_global_rank = c.getString(40);
        natural_gas_consumption_cubic_metres = c.getString(41);
        natural_gas_consumption_global_rank = c.getString(42);
        natural_gas_exports_cubic_metres = c.getString(43);
        natural_gas_exports_global_rank = c.getString(44);
        natural_gas_imports_cubic_metres = c.getString(45);
        natural_gas_imports_global_rank = c.getString(46);
        natural_gas_proved_reserves_cubic_metres = c.getString(47);
        natural_gas_proved_reserves_global_rank = c.getString(48);
        carbon_dioxide_emissions_from_consumption_of_energy_megatonnes = c.getString(49);
        carbon_dioxide_emissions_from_consumption_of_energy_global_rank = c.getString(50);

        // Labels are built last because setupLabels reads the fields just assigned; running it
        // before these assignments would pair captions with null or earlier values.
        setupLabels();
    }

    /**
     * Builds the captioned list by calling the inherited AddLabel once per field with a caption
     * and that field's current value, in the order written here rather than in query order.
     */
    private void setupLabels() {
        // A new list is created on every call, so nothing an earlier load put in labels remains if
        // load runs again on the same object.
        labels = new ArrayList<FactbookLabel>();

        AddLabel("Electricity access - none", electricity_access_population_without_electricity);
        AddLabel("Electricity access - total", electricity_access_total_electrification);
        AddLabel("Electricity access - urban", electricity_access_urban_electrification);
        AddLabel("Electricity access - rural", electricity_access_rural_electrification);
        AddLabel("Electricity - production", electricity_production_kwh);
        AddLabel("Electricity - production rank", electricity_production_global_rank);
        AddLabel("Electricity - consumption", electricity_consumption_kwh);
        AddLabel("Electricity - consumption rank", electricity_consumption_global_rank);
        AddLabel("Electricity - exports", electricity_exports_kwh);
        AddLabel("Electricity - exports rank", electricity_exports_global_rank);
        AddLabel("Electricity - imports", electricity_imports_kwh);
        AddLabel("Electricity - imports rank", electricity_imports_global_rank);
        AddLabel("Electricity - installed generating capacity", electricity_installed_generating_capacity_kw);
        AddLabel("Electricity - installed generating capacity rank", electricity_installed_generating_capacity_global_rank);
        AddLabel("Electricity - from fossil fuels", electricity_fossil_fuels_percent);
        AddLabel("Electricity - from fossil fuels rank", electricity_fossil_fuels_global_rank);
        AddLabel("Electricity - from nuclear fuels", electricity_nuclear_fuels_percent);
        AddLabel("Electricity - from nuclear fuels rank", electricity_nuclear_fuels_global_rank);
        AddLabel("Electricity - from hydroelectric plants", electricity_hydroelectric_plants_percent);
        AddLabel("Electricity - from hydroelectric plants rank", electricity_hydroelectric_plants_global_rank);
        AddLabel("Electricity - from other renewable sources", electricity_other_renewable_sources_percent);
        AddLabel("Electricity - from other renewable sources rank", electricity_other_renewable_sources_global_rank);
        // As in the fields, each quantity's caption is followed directly by its rank caption, so
        // the list alternates between value and rank.
        AddLabel("Crude oil - production", crude_oil_production_bbl_per_day);
        AddLabel("Crude oil - production rank", crude_oil_production_global_rank);
        AddLabel("Crude oil - exports", crude_oil_exports_bbl_per_day);
        AddLabel("Crude oil - exports rank", crude_oil_exports_global_rank);
        AddLabel("Crude oil - imports", crude_oil_imports_bbl_per_day);
        AddLabel("Crude oil - imports rank", crude_oil_imports_global_rank);
        AddLabel("Crude oil - proved reserves", crude_oil_proved_reserves_bbl_per_day);
        AddLabel("Crude oil - proved reserves rank", crude_oil_proved_reserves_global_rank);
        AddLabel("Refined petroleum products - production", refined_petroleum_products_production_bbl_per_day);
        AddLabel("Refined petroleum products - production rank", refined_petroleum_products_production_global_rank);
        AddLabel("Refined petroleum products - consumption", refined_petroleum_products_consumption_bbl_per_day);
        AddLabel("Refined petroleum products - consumption rank", refined_petroleum_products_consumption_global_rank);
        AddLabel("Refined petroleum products - exports", refined_petroleum_products_exports_bbl_per_day);
        AddLabel("Refined petroleum products - rank", refined_petroleum_products_exports_global_rank);
        AddLabel("Refined petroleum products - imports", refined_petroleum_products_imports_bbl_per_day);
        AddLabel("Refined petroleum products - imports rank", refined_petroleum_products_imports_global_rank);
        AddLabel("Natural gas - production", natural_gas_production_cubic_metres);
        AddLabel("Natural gas - production rank", natural_gas_production_global_rank);
        AddLabel("Natural gas - consumption", natural_gas_consumption_cubic_metres);
        AddLabel("Natural gas - consumption rank", natural_gas_consumption_global_rank);
        AddLabel("Natural gas - exports", natural_gas_exports_cubic_metres);
        AddLabel("Natural gas exports rank", natural_gas_exports_global_rank);
        AddLabel("Natural gas - imports:", natural_gas_imports_cubic_metres);
        AddLabel("Natural gas imports rank", natural_gas_imports_global_rank);
        AddLabel("Natural gas - proved reserves", natural_gas_proved_reserves_cubic_metres);
        AddLabel("Natural gas proved reserves rank", natural_gas_proved_reserves_global_rank);
        // The carbon dioxide pair closes the list, as those two columns close FIELDS.
        AddLabel("Carbon dioxide emissions from consumption of energy", carbon_dioxide_emissions_from_consumption_of_energy_megatonnes);
        AddLabel("Carbon dioxide emissions from consumption of energy rank", carbon_dioxide_emissions_from_consumption_of_energy_global_rank);
    }
}
