/*
 * Maps one row of the factbook_geographies table onto a geography section object. viewQuery
 * selects the FIELDS columns for a factbook id. load copies column 0 into guid and columns 1 to 48
 * into the String fields of the same name, then calls setupLabels, which rebuilds labels by
 * passing a caption and a value for each field to AddLabel. Column positions in FIELDS must match
 * the indexes in load, while setupLabels keeps an order of its own.
 */
package com.lanlevel.modelun.models.factbook;

import android.database.Cursor;

import java.util.ArrayList;

/* The Factbook Geography section. */

public class FactbookGeography extends FactbookSection {

    /**
     * The order sets the cursor index of each column: id is 0, location is 1, and note, the last,
     * is 48. For example, area_global_rank is the twelfth name, so load reads it as
     * c.getString(11); inserting a column mid-list would shift every index after it.
     */
    private static final String FIELDS = "id, location, geographic_coordinates, map_references, " +
            "area_total, area_total_note, area_land, area_land_note, area_water, area_water_note, " +
            "area_note, area_global_rank, area_comparative, border_countries, land_boundaries, " +
            "land_boundaries_note, coastline, coastline_note, territorial_sea, territorial_sea_note, " +
            "continental_shelf, continental_shelf_note, exclusive_fishing_zone, " +
            "exclusive_fishing_zone_note, contiguous_zone, contiguous_zone_note, " +
            "exclusive_economic_zone, exclusive_economic_zone_note, maritime_claims_note, " +
            "climate, terrain, mean_elevation, elevation_lowest_point, elevation_highest_point, " +
            "elevation_note, natural_resources, land_use_agricultural_land_total, " +
            "land_use_agricultural_land_arable_land, land_use_agricultural_land_permanent_crops, " +
            "land_use_agricultural_land_permanent_pasture, land_use_forest, land_use_other, " +
            "irrigated_land, population_distribution, natural_hazards, " +
            "environment_current_issues, environment_international_agreements_party_to, " +
            "environment_international_agreements_signed_but_not_ratified, note";

    /**
     * Fields are declared in FIELDS order and hold the column text unchanged; each stays null
     * until load runs.
     */
    public String location; // Location
    public String geographic_coordinates; // Geographic coordinates:
    public String map_references; // Map references:
    public String area_total; // Area: total
    public String area_total_note; // Area: total
    public String area_land; // Area: land
    public String area_land_note; // Area: land
    public String area_water; // Area: water
    public String area_water_note; // Area: water
    public String area_note; // Area: note
    public String area_global_rank; // Area: rank
    public String area_comparative; // Area - comparative:
    public String border_countries; // Border countries:
    public String land_boundaries; // Land boundaries: total
    public String land_boundaries_note; // Land boundaries: total
    public String coastline; // Coastline:
    public String coastline_note; // Coastline:
    public String territorial_sea; // Maritime claims - territorial sea:
    public String territorial_sea_note; // Maritime claims - territorial sea:
    public String continental_shelf; // Maritime claims - continental shelf:
    public String continental_shelf_note; // Maritime claims - continental shelf
    public String exclusive_fishing_zone; // Maritime claims - exclusive fishing zone:
    public String exclusive_fishing_zone_note; // Maritime claims - exclusive fishing zone:
    public String contiguous_zone; // Maritime claims - contiguous zone:
    public String contiguous_zone_note; // Maritime claims - contiguous zone:
    public String exclusive_economic_zone; // Maritime claims - exclusive economic zone:
    public String exclusive_economic_zone_note; // Maritime claims - exclusive economic zone:
    public String maritime_claims_note; // Maritime claims: note
    public String climate; // Climate:
    public String terrain; // Terrain:
    public String mean_elevation; // Elevation: mean
    public String elevation_lowest_point; // Elevation: lowest
    public String elevation_highest_point; // Elevation: highest
    public String elevation_note; // Elevation: note
    public String natural_resources; // Natural resources:
    public String land_use_agricultural_land_total; // Land use: agricultural land
    public String land_use_agricultural_land_arable_land; // Land use: agricultural land
    public String land_use_agricultural_land_permanent_crops; // Land use: agricultural land
    public String land_use_agricultural_land_permanent_pasture; // Land use: agricultural land
    public String land_use_forest; // Land use: forest
    public String land_use_other; // Land use: other
    public String irrigated_land; // Irrigated land:
    public String population_distribution; // Population distribution:
    public String natural_hazards; // Natural hazards:
    public String environment_current_issues; // Environment: current issues:
    public String environment_international_agreements_party_to; // Environment - international agreements: party to
    public String environment_international_agreements_signed_but_not_ratified; // Environment - international agreements: signed, but not ratified
    public String note; // Note:

    /**
     * No setup happens here; the fields and labels are filled only by a later call to load.
     */
    public FactbookGeography() {
    }

    /**
     * Matches on factbook_id rather than the row's own id, appending the id as a decimal literal,
     * so viewQuery(3) ends with "WHERE factbook_id = 3". Without ORDER BY or LIMIT, the row load
     * sees is the one the cursor is positioned on.
     */
    public static String viewQuery(int id) {
        return "SELECT " + FIELDS + " FROM factbook_geographies WHERE factbook_id = " + id;
    }

    /**
     * The cursor must already sit on a row of the viewQuery result, because every getter reads the
     * current row and Android cursors throw when read before the first row.
     */
    @Override
    public void load(Cursor c) {

        // Column 0 is the row's own id, stored as an int in the inherited guid; the remaining
        // columns are read as strings at their FIELDS positions.
        guid = c.getInt(0);
        location = c.getString(1);
        geographic_coordinates = c.getString(2);
        map_references = c.getString(3);
        area_total = c.getString(4);
        area_total_note = c.getString(5);
        area_land = c.getString(6);
        area_land_note = c.getString(7);
        area_water = c.getString(8);
        area_water_note = c.getString(9);
        area_note = c.getString(10);
        area_global_rank = c.getString(11);
        area_comparative = c.getString(12);
        // border_countries is at index 13, before land_boundaries, both here and in FIELDS, so
        // swapping it with land_boundaries in one place and not the other would cross the two
        // values.
        border_countries = c.getString(13);
        land_boundaries = c.getString(14);
        land_boundaries_note = c.getString(15);
        coastline = c.getString(16);
        coastline_note = c.getString(17);
        territorial_sea = c.getString(18);
        territorial_sea_note = c.getString(19);
        continental_shelf = c.getString(20);
        continental_shelf_note = c.getString(21);
        exclusive_fishing_zone = c.getString(22);
        exclusive_fishing_zone_note = c.getString(23);
        contiguous_zone = c.getString(24);
        contiguous_zone_note = c.getString(25);
        exclusive_economic_zone = c.getString(26);
        exclusive_economic_zone_note = c.getString(27);
        maritime_claims_note = c.getString(28);
        climate = c.getString(29);
        terrain = c.getString(30);
        mean_elevation = c.getString(31);
        elevation_lowest_point = c.getString(32);
        elevation_highest_point = c.getString(33);
        elevation_note = c.getString(34);
        natural_resources = c.getString(35);
        land_use_agricultural_land_total = c.getString(36);
        land_use_agricultural_land_arable_land = c.getString(37);
        land_use_agricultural_land_permanent_crops = c.getString(38);
        land_use_agricultural_land_permanent_pasture = c.getString(39);
        land_use_forest = c.getString(40);
        land_use_other = c.getString(41);
        irrigated_land = c.getString(42);
        population_distribution = c.getString(43);
        natural_hazards = c.getString(44);
        environment_current_issues = c.getString(45);
        environment_international_agreements_party_to = c.getString(46);
        environment_international_agreements_signed_but_not_ratified = c.getString(47);
        note = c.getString(48);

        // Built only after every field is assigned, since setupLabels reads these fields.
        setupLabels();
    }

    /**
     * Hands each caption and its field's current value to the inherited AddLabel, one call per
     * field, so the captions appear in this sequence.
     */
    private void setupLabels() {
        // A new list is created on each load, so nothing from an earlier row remains in labels
        // after a reload.
        labels = new ArrayList<FactbookLabel>();

        AddLabel("Location", location);
        AddLabel("Geographic coordinates", geographic_coordinates);
        AddLabel("Map reference", map_references);
        AddLabel("Area total", area_total);
        AddLabel("Area total notes", area_total_note);
        AddLabel("Area land", area_land);
        AddLabel("Area land notes", area_land_note);
        AddLabel("Area water", area_water);
        AddLabel("Area water notes", area_water_note);
        AddLabel("Area notes", area_note);
        AddLabel("Area rank", area_global_rank);
        AddLabel("Area - comparative", area_comparative);
        AddLabel("Land boundaries - total", land_boundaries);
        AddLabel("Land boundaries notes", land_boundaries_note);
        // The border countries caption comes after the land boundary pair, unlike its place in
        // FIELDS, because only the sequence of calls here sets the label order.
        AddLabel("Border countries", border_countries);
        AddLabel("Coastline", coastline);
        AddLabel("Coastline notes", coastline_note);
        AddLabel("Maritime claims - territorial sea", territorial_sea);
        AddLabel("Maritime claims - territorial sea notes", territorial_sea_note);
        AddLabel("Maritime claims - continental shelf", continental_shelf);
        AddLabel("Maritime claims - continental shelf notes", continental_shelf_note);
        AddLabel("Maritime claims - exclusive fishing zone", exclusive_fishing_zone);
        AddLabel("Maritime claims - exclusive fishing zone notes", exclusive_fishing_zone_note);
        AddLabel("Maritime claims - contiguous zone", contiguous_zone);
        AddLabel("Maritime claims - contiguous zone notes", contiguous_zone_note);
        AddLabel("Maritime claims - exclusive economic zone", exclusive_economic_zone);
        AddLabel("Maritime claims - exclusive economic zone notes", exclusive_economic_zone_note);
        AddLabel("Maritime claims note", maritime_claims_note);
        AddLabel("Climate", climate);
        AddLabel("Terrain", terrain);
        AddLabel("Mean elevation", mean_elevation);
        AddLabel("Lowest elevation", elevation_lowest_point);
        AddLabel("Highest elevation", elevation_highest_point);
        AddLabel("Elevation notes", elevation_note);
        AddLabel("Natural resources", natural_resources);
        AddLabel("Land use - agricultural", land_use_agricultural_land_total);
        AddLabel("Land use - arable", land_use_agricultural_land_arable_land);
        AddLabel("Land use - permanent crops", land_use_agricultural_land_permanent_crops);
        AddLabel("Land use - permanent pasture", land_use_agricultural_land_permanent_pasture);
        AddLabel("Land use - forest", land_use_forest);
        AddLabel("Land use - other", land_use_other);
        AddLabel("Irrigated land", irrigated_land);
        AddLabel("Population distribution", population_distribution);
        AddLabel("Natural hazards", natural_hazards);
        AddLabel("Environment - current issues", environment_current_issues);
        AddLabel("International agreements: party to", environment_international_agreements_party_to);
        AddLabel("International agreements: signed but not ratified", environment_international_agreements_signed_but_not_ratified);
        // The general note closes the list, as it closes FIELDS.
        AddLabel("Notes", note);
    }
}
