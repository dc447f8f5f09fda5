/*
 * Models the transportation section of one factbook. viewQuery builds the SQL that selects the
 * FIELDS columns for one factbook id from factbook_transportations. load takes a cursor row from
 * that query, reads each column by position into the inherited guid and the public string fields,
 * and then rebuilds the inherited labels list from those values. Because load reads by index and
 * not by column name, the order of FIELDS and the order of reads in load must stay matched.
 */
package com.lanlevel.modelun.models.factbook;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Extends FactbookSection, which supplies guid, labels and AddLabel; load overrides the base
 * method so each section type decodes its own columns.
 */
public class FactbookTransportation extends FactbookSection
{
    /**
     * Lists 46 columns: id first, then 45 data columns in exactly the order load reads them.
     * Adding, removing or moving a name here without the same change in load shifts every later
     * field onto the wrong column.
     */
    private static final String FIELDS = "id, air_transport_national_system_number_of_registered_air_carriers, air_transport_national_system_inventory_of_registered_aircraft_operated_by_air_carriers, air_transport_national_system_annual_freight_traffic_on_registered_air_carriers, air_transport_national_system_annual_passenger_traffic_on_registered_air_carriers, air_transport_civil_aircraft_registration_country_code_prefix, air_transport_airports_total, air_transport_airports_global_rank, air_transport_airports_paved_total, air_transport_airports_paved_over_3047_metres, air_transport_airports_paved_2438_to_3047_metres, air_transport_airports_paved_1524_to_2437_metres, air_transport_airports_paved_914_to_1523_metres, air_transport_airports_paved_under_914_metres, air_transport_airports_unpaved_total, air_transport_airports_unpaved_over_3047_metres, air_transport_airports_unpaved_2438_to_3047_metres, air_transport_airports_unpaved_1524_to_2437_metres, air_transport_airports_unpaved_914_to_1523_metres, air_transport_airports_unpaved_under_914_metres, air_transport_heliports, pipelines, railways_total, railways_standard_gauge, railways_narrow_gauge, railways_broad_gauge, railways_dual_gauge, railways_global_rank, railways_note, waterways, waterways_global_rank, waterways_note, roadways_total, roadways_paved, roadways_unpaved, roadways_global_rank, merchant_marine_total, merchant_marine, merchant_marine_global_rank, ports_and_terminals_river_ports, ports_and_terminals_major_seaports, ports_and_terminals_dry_bulk_cargo_ports, ports_and_terminals_container_ports, ports_and_terminals_oil_terminals, ports_and_terminals_liquid_natural_gas_terminals_import, note";

    /**
     * Every data field, counts and ranks included, is kept as a String and read with getString, so
     * values stay as the text stored in the table.
     */
    public String air_transport_national_system_number_of_registered_air_carriers;
    public String air_transport_national_system_inventory_of_registered_aircraft_operated_by_air_carriers;
    public String air_transport_national_system_annual_freight_traffic_on_registered_air_carriers;
    public String air_transport_national_system_annual_passenger_traffic_on_registered_air_carriers;
    public String air_transport_civil_aircraft_registration_country_code_prefix;
    public String air_transport_airports_total;
    public String air_transport_airports_global_rank;
    public String air_transport_airports_paved_total;
    public String air_transport_airports_paved_over_3047_metres;
    public String air_transport_airports_paved_2438_to_3047_metres;
    public String air_transport_airports_paved_1524_to_2437_metres;
    public String air_transport_airports_paved_914_to_1523_metres;
    public String air_transport_airports_paved_under_914_metres;
    public String air_transport_airports_unpaved_total;
    public String air_transport_airports_unpaved_over_3047_metres;
    public String air_transport_airports_unpaved_2438_to_3047_metres;
    public String air_transport_airports_unpaved_1524_to_2437_metres;
    public String air_transport_airports_unpaved_914_to_1523_metres;
    public String air_transport_airports_unpaved_under_914_metres;
    public String air_transport_heliports;
    public String pipelines;
    public String railways_total;
    public String railways_standard_gauge;
    public String railways_narrow_gauge;
    public String railways_broad_gauge;
    public String railways_dual_gauge;
    public String railways_global_rank;
    public String railways_note;
    public String waterways;
    public String waterways_global_rank;
    public String waterways_note;
    public String roadways_total;
    public String roadways_paved;
    public String roadways_unpaved;
    public String roadways_global_rank;
    public String merchant_marine_total;
    public String merchant_marine;
    public String merchant_marine_global_rank;
    public String ports_and_terminals_river_ports;
    public String ports_and_terminals_major_seaports;
    public String ports_and_terminals_dry_bulk_cargo_ports;
    public String ports_and_terminals_container_ports;
    public String ports_and_terminals_oil_terminals;
    public String ports_and_terminals_liquid_natural_gas_terminals_import;
    public String note;

    /**
     * Returns the query text only and does not run it. For factbookId 12 it ends in "WHERE
     * factbook_id = 12". Since the id is an int, the appended part can only be an optional minus
     * sign followed by digits.
     */
    public static String viewQuery(int factbookId)
    {
        // Filters on factbook_id but selects id, so the row's own key, not the factbook id, ends
        // up in guid.
        return "SELECT " + FIELDS + " FROM factbook_transportations WHERE factbook_id = " + factbookId;
    }

    /**
     * Expects the cursor already moved onto a row of the viewQuery result. This method does not
     * move it, so the caller must position it first.
     */
    @Override
    public void load(Cursor cursor)
    {
        // The index starts at column 0 and each read uses i++, so every statement takes the next
        // column in FIELDS order. The statements cannot be reordered without reordering FIELDS as
        // well.
        int i = 0;
        // Column 0 is id, the only value read as an int.
        guid = cursor.getInt(i++);
        // Index 1 is the first data column; each air_transport column follows in FIELDS order
        // through heliports at index 20.
        air_transport_national_system_number_of_registered_air_carriers = cursor.getString(i++);
        air_transport_national_system_inventory_of_registered_aircraft_operated_by_air_carriers = cursor.getString(i++);
        air_transport_national_system_annual_freight_traffic_on_registered_air_carriers = cursor.getString(i++);
        air_transport_national_system_annual_passenger_traffic_on_registered_air_carriers = cursor.getString(i++);
        air_transport_civil_aircraft_registration_country_code_prefix = cursor.getString(i++);
        air_transport_airports_total = cursor.getString(i++);
        air_transport_airports_global_rank = cursor.getString(i++);
        air_transport_airports_paved_total = cursor.getString(i++);
        air_transport_airports_paved_over_3047_metres = cursor.getString(i++);
        air_transport_airports_paved_2438_to_3047_metres = cursor.getString(i++);
        air_transport_airports_paved_1524_to_2437_metres = cursor.getString(i++);
        air_transport_airports_paved_914_to_1523_metres = cursor.getString(i++);
        air_transport_airports_paved_under_914_metres = cursor.getString(i++);
        air_transport_airports_unpaved_total = cursor.getString(i++);
        air_transport_airports_unpaved_over_3047_metres = cursor.getString(i++);
        air_transport_airports_unpaved_2438_to_3047_metres = cursor.getString(i++);
        air_transport_airports_unpaved_1524_to_2437_metres = cursor.getString(i++);
        air_transport_airports_unpaved_914_to_1523_metres = cursor.getString(i++);
        air_transport_airports_unpaved_under_914_metres = cursor.getString(i++);
        air_transport_heliports = cursor.getString(i++);
        // pipelines sits at index 21 and begins the non-air columns, which continue in the same
        // FIELDS order.
        pipelines = cursor.getString(i++);
        railways_total = cursor.getString(i++);
        railways_standard_gauge = cursor.getString(i++);
        railways_narrow_gauge = cursor.getString(i++);
        railways_broad_gauge = cursor.getString(i++);
        railways_dual_gauge = cursor.getString(i++);
        railways_global_rank = cursor.getString(i++);
        railways_note = cursor.getString(i++);
        // waterways and its rank and note are three separate columns at indexes 29 to 31.
        waterways = cursor.getString(i++);
        waterways_global_rank = cursor.getString(i++);
        waterways_note = cursor.getString(i++);
        roadways_total = cursor.getString(i++);
        roadways_paved = cursor.getString(i++);
        roadways_unpaved = cursor.getString(i++);
        roadways_global_rank = cursor.getString(i++);
        // merchant_marine_total and merchant_marine are separate columns. The second one holds the
        // by-type value shown under its own label.
        merchant_marine_total = cursor.getString(i++);
        merchant_marine = cursor.getString(i++);
        merchant_marine_global_rank = cursor.getString(i++);
        ports_and_terminals_river_ports = cursor.getString(i++);
        ports_and_terminals_major_seaports = cursor.getString(i++);
        ports_and_terminals_dry_bulk_cargo_ports = cursor.getString(i++);
        ports_and_terminals_container_ports = cursor.getString(i++);
        ports_and_terminals_oil_terminals = cursor.getString(i++);
        ports_and_terminals_liquid_natural_gas_terminals_import = cursor.getString(i++);
        // note is the last column, index 45. After this read i is 46, the number of columns in
        // FIELDS.
        note = cursor.getString(i++);

        // Runs only after every field is assigned, because setupLabels reads their current values;
        // calling it earlier would pair labels with values left from before this load.
        setupLabels();
    }

    /**
     * Calls AddLabel once for each of the 45 data fields, in FIELDS order, pairing readable text
     * with the field's value. guid gets no label.
     */
    private void setupLabels()
    {
        // Starts a fresh list each time, so loading another row into the same object does not keep
        // the previous row's labels.
        labels = new ArrayList<>();

        AddLabel("Number of registered air carriers", air_transport_national_system_number_of_registered_air_carriers);
        AddLabel("Inventory of registered aircraft operated by air carriers", air_transport_national_system_inventory_of_registered_aircraft_operated_by_air_carriers);
        AddLabel("Annual freight traffic on registered air carriers", air_transport_national_system_annual_freight_traffic_on_registered_air_carriers);
        AddLabel("Annual passenger traffic on registered air carriers", air_transport_national_system_annual_passenger_traffic_on_registered_air_carriers);
        AddLabel("Civil aircraft registration country code prefix", air_transport_civil_aircraft_registration_country_code_prefix);
        // This is the overall airport count; the paved and unpaved totals and their length bands
        // follow as separate entries.
        AddLabel("Airports", air_transport_airports_total);
        AddLabel("Airports rank", air_transport_airports_global_rank);
        AddLabel("Airports - paved: total", air_transport_airports_paved_total);
        // The length bands are written with thousands separators in the label text, while the
        // field names use the bare metre values.
        AddLabel("Airports - paved: over 3,047 m", air_transport_airports_paved_over_3047_metres);
        AddLabel("Airports - paved: 2,438 to 3,047 m", air_transport_airports_paved_2438_to_3047_metres);
        AddLabel("Airports - paved: 1,524 to 2,437 m", air_transport_airports_paved_1524_to_2437_metres);
        AddLabel("Airports - paved: 914 to 1,523 m", air_transport_airports_paved_914_to_1523_metres);
        AddLabel("Airports - paved: under 914 m", air_transport_airports_paved_under_914_metres);
        AddLabel("Airports - unpaved: total", air_transport_airports_unpaved_total);
        AddLabel("Airports - unpaved: over 3,047 m", air_transport_airports_unpaved_over_3047_metres);
        AddLabel("Airports - unpaved: 2,438 to 3,047 m", air_transport_airports_unpaved_2438_to_3047_metres);
        AddLabel("Airports - unpaved: 1,524 to 2,437 m", air_transport_airports_unpaved_1524_to_2437_metres);
        AddLabel("Airports - unpaved: 914 to 1,523 m", air_transport_airports_unpaved_914_to_1523_metres);
        AddLabel("Airports - unpaved: under 914 m:", air_transport_airports_unpaved_under_914_metres);
        // Heliports is an air_transport column but is labelled without the air transport prefix,
        // like the airport entries.
        AddLabel("Heliports", air_transport_heliports);
        AddLabel("Pipelines", pipelines);
        // The railways total comes first, then one entry per gauge type, then the rank and the
        // note.
        AddLabel("Railways - total", railways_total);
        AddLabel("Railways - standard gauge", railways_standard_gauge);
        AddLabel("Railways - narrow gauge", railways_narrow_gauge);
        AddLabel("Railways - broad gauge", railways_broad_gauge);
        AddLabel("Railways - dual gauge", railways_dual_gauge);
        AddLabel("Railways rank", railways_global_rank);
        AddLabel("Railways notes", railways_note);
        AddLabel("Waterways", waterways);
        AddLabel("Waterways - rank", waterways_global_rank);
        AddLabel("Waterways notes", waterways_note);
        AddLabel("Roadways - total", roadways_total);
        AddLabel("Roadways - paved", roadways_paved);
        AddLabel("Roadways - unpaved", roadways_unpaved);
        AddLabel("Roadways rank", roadways_global_rank);
        AddLabel("Merchant marine - total", merchant_marine_total);
        // Labelled "by type" to tell it apart from the merchant marine total on the line above.
        AddLabel("Merchant marine - by type", merchant_marine);
        AddLabel("Merchant marine rank", merchant_marine_global_rank);
        // The ports and terminals entries follow the FIELDS order, one label per terminal kind.
        AddLabel("Ports and terminals - river ports", ports_and_terminals_river_ports);
        AddLabel("Ports and terminals - major seaports", ports_and_terminals_major_seaports);
        AddLabel("Ports and terminals - dry bulk cargo ports", ports_and_terminals_dry_bulk_cargo_ports);
        // The label text adds the TEUs unit, which the field name does not carry.
        AddLabel("Ports and terminals - container ports (TEUs)", ports_and_terminals_container_ports);
        AddLabel("Ports and terminals - oil terminals", ports_and_terminals_oil_terminals);
        AddLabel("Ports and terminals - LNG terminals (import)", ports_and_terminals_liquid_natural_gas_terminals_import);
        // The general section note comes last, matching its position as the final column in
        // FIELDS.
        AddLabel("Transportation notes", note);
    }
}
