/*
 * Maps one row of the factbook_people table onto an object of text fields, then builds captioned
 * labels from those fields. viewQuery produces the SELECT text for a given factbook id. That text
 * lists the id column followed by every demographic column in FIELDS. The caller runs it and hands
 * the resulting cursor to load. load reads the columns by position, so FIELDS, the reads in load
 * and the field declarations must keep the same order. Once all values are set, load calls
 * setupLabels, which rebuilds the inherited labels list by pairing a readable caption with each
 * field.
 */
package com.lanlevel.modelun.models.factbook;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Takes guid, labels and AddLabel from FactbookSection. Every value is kept as the raw column
 * text, including ranks, rates and percentages, so no numeric parsing or unit conversion happens
 * anywhere in this class.
 */
public class FactbookPeople extends FactbookSection {

    /**
     * Population figures, ranks and notes are all strings. A rank is not turned into an int here,
     * so any numeric sorting or comparison of these values needs parsing wherever it is used.
     */
    public String population_total;
    public String population_global_rank;
    public String population_note;
    public String nationality_noun;
    public String nationality_adjective;
    public String ethnic_groups;
    public String ethnic_groups_note;
    public String languages;
    public String languages_note;
    public String religions;
    public String religions_note;
    /**
     * The five age-structure fields cover the brackets 0-14, 15-24, 25-54, 55-64 and 65 and over,
     * in that sequence. They are read from five consecutive columns in the same sequence.
     */
    public String age_structure_0_to_14;
    public String age_structure_15_to_24;
    public String age_structure_25_to_54;
    public String age_structure_55_to_64;
    public String age_structure_65_and_over;
    public String age_structure_note;
    public String demographic_profile;
    /**
     * The total, youth and elderly dependency ratios and the potential support ratio are separate
     * columns. None is computed from another here, so each must be stored in the row to have a
     * value.
     */
    public String total_dependency_ratio;
    public String youth_dependency_ratio;
    public String elderly_dependency_ratio;
    public String potential_support_ratio;
    public String dependency_ratios_note;
    public String median_age_total;
    public String median_age_male;
    public String median_age_female;
    public String median_age_global_rank;
    public String population_growth_rate;
    public String population_growth_rate_global_rank;
    /**
     * Units live only in field names such as per 1000 population or per 100k live births, because
     * the stored text is passed along unconverted. Most rates have a separate _global_rank field
     * declared right after them.
     */
    public String birth_rate_births_per_1000_population;
    public String birth_rate_global_rank;
    public String death_rate_deaths_per_1000_population;
    public String death_rate_global_rank;
    public String net_migration_rate_migrants_per_1000_population;
    public String net_migration_rate_global_rank;
    public String urban_population;
    public String rate_of_urbanization;
    public String urbanization_note;
    public String population_distribution;
    public String major_urban_areas;
    /**
     * sex_ratio_total comes first among the sex ratio fields in column order and in load.
     * setupLabels passes it last, after the age brackets, so the caption sequence and the column
     * sequence are independent.
     */
    public String sex_ratio_total;
    public String sex_ratio_at_birth;
    public String sex_ratio_0_to_14;
    public String sex_ratio_15_to_24;
    public String sex_ratio_25_to_54;
    public String sex_ratio_55_to_64;
    public String sex_ratio_65_and_over;
    public String mothers_mean_age_at_first_birth;
    public String maternal_mortality_rate_deaths_per_100k_live_births;
    public String maternal_mortality_rate_global_rank;
    public String infant_mortality_rate_total;
    public String infant_mortality_rate_male;
    public String infant_mortality_rate_female;
    public String infant_mortality_rate_global_rank;
    public String life_expectancy_at_birth_total;
    public String life_expectancy_at_birth_male;
    public String life_expectancy_at_birth_female;
    public String life_expectancy_at_birth_global_rank;
    public String total_fertility_rate_children_born_per_woman;
    public String total_fertility_rate_global_rank;
    public String total_fertility_rate_note;
    public String contraceptive_prevalence_rate;
    public String contraceptive_prevalence_rate_note;
    public String health_expenditures_percent_of_gdp;
    public String health_expenditures_global_rank;
    public String physicians_density_physicians_per_1000_population;
    public String hospital_bed_density_beds_per_1000_population;
    /**
     * Drinking water and sanitation each use the same grid of improved or unimproved, crossed with
     * urban, rural and total. That gives six fields per topic, declared in the same order for
     * both.
     */
    public String drinking_water_source_improved_urban;
    public String drinking_water_source_improved_rural;
    public String drinking_water_source_improved_total;
    public String drinking_water_source_unimproved_urban;
    public String drinking_water_source_unimproved_rural;
    public String drinking_water_source_unimproved_total;
    public String sanitation_facility_access_improved_urban;
    public String sanitation_facility_access_improved_rural;
    public String sanitation_facility_access_improved_total;
    public String sanitation_facility_access_unimproved_urban;
    public String sanitation_facility_access_unimproved_rural;
    public String sanitation_facility_access_unimproved_total;
    public String hiv_aids_adult_prevalence_rate_percent_of_adults;
    public String hiv_aids_adult_prevalence_global_rank;
    public String hiv_aids_people_living_with_hiv_aids_total;
    public String hiv_aids_people_living_with_hiv_aids_global_rank;
    public String hiv_aids_deaths;
    public String hiv_aids_deaths_global_rank;
    public String hiv_aids_global_rank;
    /**
     * The infectious disease note is the first disease column in FIELDS and in load. setupLabels
     * adds it after the six disease categories instead.
     */
    public String major_infectious_diseases_note;
    public String major_infectious_diseases_degree_of_risk;
    public String major_infectious_diseases_food_or_waterborne_diseases;
    public String major_infectious_diseases_vectorborne_diseases;
    public String major_infectious_diseases_water_contact_diseases;
    public String major_infectious_diseases_respiratory_diseases;
    public String major_infectious_diseases_animal_contact_diseases;
    public String major_infectious_diseases_aerosolized_dust_or_soil_contact_diseases;
    public String adult_obesity_percent_of_adults;
    public String adult_obesity_global_rank;
    public String underweight_children_percent_of_children_under_the_age_of_five;
    public String underweight_children_global_rank;
    public String education_expenditures_percent_of_gdp;
    public String education_expenditures_global_rank;
    /**
     * Literacy, school life expectancy and youth unemployment each follow the same total, male,
     * female pattern. Literacy adds a definition first, and youth unemployment adds a rank last.
     */
    public String literacy_definition;
    public String literacy_total_population;
    public String literacy_male;
    public String literacy_female;
    public String school_life_expectancy_total;
    public String school_life_expectancy_male;
    public String school_life_expectancy_female;
    public String youth_unemployment_total;
    public String youth_unemployment_male;
    public String youth_unemployment_female;
    public String youth_unemployment_global_rank;
    /**
     * note is the final column of FIELDS and the last value read by load.
     */
    public String note;

    /**
     * Column list used by every query viewQuery builds. Position matters more than name, because
     * load reads by index. Column 0 must remain id, read as an int into guid. Each following entry
     * must sit at the same index as its matching read in load. Inserting a column here without
     * inserting a read at the same spot shifts every later value into the wrong field, with no
     * error when the types still read as text. The list ends with note and no trailing comma, so
     * appending a column means adding a comma after note.
     */
    private static final String FIELDS = "id, " +
            "population_total, " +
            "population_global_rank, " +
            "population_note, " +
            "nationality_noun, " +
            "nationality_adjective, " +
            "ethnic_groups, " +
            "ethnic_groups_note, " +
            "languages, " +
            "languages_note, " +
            "religions, " +
            "religions_note, " +
            "age_structure_0_to_14, " +
            "age_structure_15_to_24, " +
            "age_structure_25_to_54, " +
            "age_structure_55_to_64, " +
            "age_structure_65_and_over, " +
            "age_structure_note, " +
            "demographic_profile, " +
            "total_dependency_ratio, " +
            "youth_dependency_ratio, " +
            "elderly_dependency_ratio, " +
            "potential_support_ratio, " +
            "dependency_ratios_note, " +
            "median_age_total, " +
            "median_age_male, " +
            "median_age_female, " +
            "median_age_global_rank, " +
            "population_growth_rate, " +
            "population_growth_rate_global_rank, " +
            "birth_rate_births_per_1000_population, " +
            "birth_rate_global_rank, " +
            "death_rate_deaths_per_1000_population, " +
            "death_rate_global_rank, " +
            "net_migration_rate_migrants_per_1000_population, " +
            "net_migration_rate_global_rank, " +
            "urban_population, " +
            "rate_of_urbanization, " +
            "urbanization_note, " +
            "population_distribution, " +
            "major_urban_areas, " +
            "sex_ratio_total, " +
            "sex_ratio_at_birth, " +
            "sex_ratio_0_to_14, " +
            "sex_ratio_15_to_24, " +
            "sex_ratio_25_to_54, " +
            "sex_ratio_55_to_64, " +
            "sex_ratio_65_and_over, " +
            "mothers_mean_age_at_first_birth, " +
            "maternal_mortality_rate_deaths_per_100k_live_births, " +
            "maternal_mortality_rate_global_rank, " +
            "infant_mortality_rate_total, " +
            "infant_mortality_rate_male, " +
            "infant_mortality_rate_female, " +
            "infant_mortality_rate_global_rank, " +
            "life_expectancy_at_birth_total, " +
            "life_expectancy_at_birth_male, " +
            "life_expectancy_at_birth_female, " +
            "life_expectancy_at_birth_global_rank, " +
            "total_fertility_rate_children_born_per_woman, " +
            "total_fertility_rate_global_rank, " +
            "total_fertility_rate_note, " +
            "contraceptive_prevalence_rate, " +
            "contraceptive_prevalence_rate_note, " +
            "health_expenditures_percent_of_gdp, " +
            "health_expenditures_global_rank, " +
            "physicians_density_physicians_per_1000_population, " +
            "hospital_bed_density_beds_per_1000_population, " +
            "drinking_water_source_improved_urban, " +
            "drinking_water_source_improved_rural, " +
            "drinking_water_source_improved_total, " +
            "drinking_water_source_unimproved_urban, " +
            "drinking_water_source_unimproved_rural, " +
            "drinking_water_source_unimproved_total, " +
            "sanitation_facility_access_improved_urban, " +
            "sanitation_facility_access_improved_rural, " +
            "sanitation_facility_access_improved_total, " +
            "sanitation_facility_access_unimproved_urban, " +
            "sanitation_facility_access_unimproved_rural, " +
            "sanitation_facility_access_unimproved_total, " +
            "hiv_aids_adult_prevalence_rate_percent_of_adults, " +
            "hiv_aids_adult_prevalence_global_rank, " +
            "hiv_aids_people_living_with_hiv_aids_total, " +
            "hiv_aids_people_living_with_hiv_aids_global_rank, " +
            "hiv_aids_deaths, " +
            "hiv_aids_deaths_global_rank, " +
            "hiv_aids_global_rank, " +
            "major_infectious_diseases_note, " +
            "major_infectious_diseases_degree_of_risk, " +
            "major_infectious_diseases_food_or_waterborne_diseases, " +
            "major_infectious_diseases_vectorborne_diseases, " +
            "major_infectious_diseases_water_contact_diseases, " +
            "major_infectious_diseases_respiratory_diseases, " +
            "major_infectious_diseases_animal_contact_diseases, " +
            "major_infectious_diseases_aerosolized_dust_or_soil_contact_diseases, " +
            "adult_obesity_percent_of_adults, " +
            "adult_obesity_global_rank, " +
            "underweight_children_percent_of_children_under_the_age_of_five, " +
            "underweight_children_global_rank, " +
            "education_expenditures_percent_of_gdp, " +
            "education_expenditures_global_rank, " +
            "literacy_definition, " +
            "literacy_total_population, " +
            "literacy_male, " +
            "literacy_female, " +
            "school_life_expectancy_total, " +
            "school_life_expectancy_male, " +
            "school_life_expectancy_female, " +
            "youth_unemployment_total, " +
            "youth_unemployment_male, " +
            "youth_unemployment_female, " +
            "youth_unemployment_global_rank, " +
            "note";

    /**
     * Builds the SELECT for one factbook but does not run it. The id is an int, so concatenation
     * appends its decimal digits. For factbook_id 42 the text ends with FROM factbook_people WHERE
     * factbook_id = 42. The selected columns always come from FIELDS, in that order, which is what
     * load relies on. The text sets no row limit and no ORDER BY, so which matching row comes
     * first is up to the database.
     */
    public static String viewQuery(int factbook_id) {
        return "SELECT " + FIELDS + " FROM factbook_people WHERE factbook_id = " + factbook_id;
    }

    /**
     * Fills this object from the cursor's current row, so the caller must move the cursor onto a
     * row of a viewQuery result first. Android cursors throw when read before the first row or
     * past the last. Values are read strictly by position, not by column name. A cursor from a
     * query with a different column list would therefore fill the fields with the wrong data.
     */
    @Override
    public void load(Cursor cursor) {
        // col is the running column index. Each col++ reads the current value and then advances
        // it, so the first read uses 0 and the next uses 1.
        int col = 0;
        // Column 0 is id, the only value read as an int, and it is stored in the inherited guid.
        // The filter column factbook_id is not selected, so it is never loaded into the object.
        guid = cursor.getInt(col++);
        // From here on, each getString consumes one column in declaration order. population_total
        // takes column 1, population_global_rank column 2, population_note column 3, and so on.
        population_total = cursor.getString(col++);
        population_global_rank = cursor.getString(col++);
        population_note = cursor.getString(col++);
        nationality_noun = cursor.getString(col++);
        nationality_adjective = cursor.getString(col++);
        ethnic_groups = cursor.getString(col++);
        ethnic_groups_note = cursor.getString(col++);
        languages = cursor.getString(col++);
        languages_note = cursor.getString(col++);
        religions = cursor.getString(col++);
        religions_note = cursor.getString(col++);
        age_structure_0_to_14 = cursor.getString(col++);
        age_structure_15_to_24 = cursor.getString(col++);
        age_structure_25_to_54 = cursor.getString(col++);
        age_structure_55_to_64 = cursor.getString(col++);
        age_structure_65_and_over = cursor.getString(col++);
        age_structure_note = cursor.getString(col++);
        // demographic_profile comes from column 18: one id column plus the 17 text columns
        // declared before it.
        demographic_profile = cursor.getString(col++);
        total_dependency_ratio = cursor.getString(col++);
        youth_dependency_ratio = cursor.getString(col++);
        elderly_dependency_ratio = cursor.getString(col++);
        potential_support_ratio = cursor.getString(col++);
        dependency_ratios_note = cursor.getString(col++);
        median_age_total = cursor.getString(col++);
        median_age_male = cursor.getString(col++);
        median_age_female = cursor.getString(col++);
        median_age_global_rank = cursor.getString(col++);
        population_growth_rate = cursor.getString(col++);
        population_growth_rate_global_rank = cursor.getString(col++);
        birth_rate_births_per_1000_population = cursor.getString(col++);
        birth_rate_global_rank = cursor.getString(col++);
        death_rate_deaths_per_1000_population = cursor.getString(col++);
        death_rate_global_rank = cursor.getString(col++);
        net_migration_rate_migrants_per_1000_population = cursor.getString(col++);
        net_migration_rate_global_rank = cursor.getString(col++);
        urban_population = cursor.getString(col++);
        rate_of_urbanization = cursor.getString(col++);
        urbanization_note = cursor.getString(col++);
        population_distribution = cursor.getString(col++);
        major_urban_areas = cursor.getString(col++);
        // The three reads in the body of this group show the column order, where the total ratio
        // comes before the at-birth ratio. That differs from the caption order in setupLabels.
        sex_ratio_total = cursor.getString(col++);
        sex_ratio_at_birth = cursor.getString(col++);
        sex_ratio_0_to_14 = cursor.getString(col++);
        sex_ratio_15_to_24 = cursor.getString(col++);
        sex_ratio_25_to_54 = cursor.getString(col++);
        sex_ratio_55_to_64 = cursor.getString(col++);
        sex_ratio_65_and_over = cursor.getString(col++);
        mothers_mean_age_at_first_birth = cursor.getString(col++);
        maternal_mortality_rate_deaths_per_100k_live_births = cursor.getString(col++);
        maternal_mortality_rate_global_rank = cursor.getString(col++);
        infant_mortality_rate_total = cursor.getString(col++);
        infant_mortality_rate_male = cursor.getString(col++);
        infant_mortality_rate_female = cursor.getString(col++);
        infant_mortality_rate_global_rank = cursor.getString(col++);
        life_expectancy_at_birth_total = cursor.getString(col++);
        life_expectancy_at_birth_male = cursor.getString(col++);
        life_expectancy_at_birth_female = cursor.getString(col++);
        life_expectancy_at_birth_global_rank = cursor.getString(col++);
        total_fertility_rate_children_born_per_woman = cursor.getString(col++);
        total_fertility_rate_global_rank = cursor.getString(col++);
        total_fertility_rate_note = cursor.getString(col++);
        contraceptive_prevalence_rate = cursor.getString(col++);
        contraceptive_prevalence_rate_note = cursor.getString(col++);
        health_expenditures_percent_of_gdp = cursor.getString(col++);
        health_expenditures_global_rank = cursor.getString(col++);
        physicians_density_physicians_per_1000_population = cursor.getString(col++);
        hospital_bed_density_beds_per_1000_population = cursor.getString(col++);
        drinking_water_source_improved_urban = cursor.getString(col++);
        drinking_water_source_improved_rural = cursor.getString(col++);
        drinking_water_source_improved_total = cursor.getString(col++);
        drinking_water_source_unimproved_urban = cursor.getString(col++);
        drinking_water_source_unimproved_rural = cursor.getString(col++);
        drinking_water_source_unimproved_total = cursor.getString(col++);
        sanitation_facility_access_improved_urban = cursor.getString(col++);
        sanitation_facility_access_improved_rural = cursor.getString(col++);
        sanitation_facility_access_improved_total = cursor.getString(col++);
        sanitation_facility_access_unimproved_urban = cursor.getString(col++);
        sanitation_facility_access_unimproved_rural = cursor.getString(col++);
        sanitation_facility_access_unimproved_total = cursor.getString(col++);
        hiv_aids_adult_prevalence_rate_percent_of_adults = cursor.getString(col++);
        hiv_aids_adult_prevalence_global_rank = cursor.getString(col++);
        hiv_aids_people_living_with_hiv_aids_total = cursor.getString(col++);
        hiv_aids_people_living_with_hiv_aids_global_rank = cursor.getString(col++);
        hiv_aids_deaths = cursor.getString(col++);
        hiv_aids_deaths_global_rank = cursor.getString(col++);
        hiv_aids_global_rank = cursor.getString(col++);
        // The disease note is read before the degree of risk and the six category columns, because
        // that is its position in FIELDS.
        major_infectious_diseases_note = cursor.getString(col++);
        major_infectious_diseases_degree_of_risk = cursor.getString(col++);
        major_infectious_diseases_food_or_waterborne_diseases = cursor.getString(col++);
        major_infectious_diseases_vectorborne_diseases = cursor.getString(col++);
        major_infectious_diseases_water_contact_diseases = cursor.getString(col++);
        major_infectious_diseases_respiratory_diseases = cursor.getString(col++);
        major_infectious_diseases_animal_contact_diseases = cursor.getString(col++);
        major_infectious_diseases_aerosolized_dust_or_soil_contact_diseases = cursor.getString(col++);
        adult_obesity_percent_of_adults = cursor.getString(col++);
        adult_obesity_global_rank = cursor.getString(col++);
        underweight_children_percent_of_children_under_the_age_of_five = cursor.getString(col++);
        underweight_children_global_rank = cursor.getString(col++);
        education_expenditures_percent_of_gdp = cursor.getString(col++);
        education_expenditures_global_rank = cursor.getString(col++);
        literacy_definition = cursor.getString(col++);
        literacy_total_population = cursor.getString(col++);
        literacy_male = cursor.getString(col++);
        literacy_female = cursor.getString(col++);
        school_life_expectancy_total = cursor.getString(col++);
        school_life_expectancy_male = cursor.getString(col++);
        school_life_expectancy_female = cursor.getString(col++);
        youth_unemployment_total = cursor.getString(col++);
        youth_unemployment_male = cursor.getString(col++);
        youth_unemployment_female = cursor.getString(col++);
        youth_unemployment_global_rank = cursor.getString(col++);
        // note is read from column 112, the last one. After this read col equals 113: the id plus
        // 112 text columns.
        note = cursor.getString(col++);

        // Labels are built only after every field is assigned. Calling setupLabels earlier would
        // pair captions with values left over from a previous load, or with unset fields on a new
        // object.
        setupLabels();
    }

    /**
     * Replaces the inherited labels list with a new one, then passes caption and value pairs to
     * AddLabel one field at a time. Because the list is recreated on every call, loading the same
     * object twice does not carry entries over from the first load. The order of calls here
     * differs from column order in places, so the two can be rearranged separately.
     */
    private void setupLabels() {
        // A new list is assigned instead of clearing the old one. Any reference another object
        // already holds to the previous list keeps the previous entries.
        labels = new ArrayList<>();
        // Captions are literal text and values pass through untouched. Any unit or formatting the
        // reader sees must already be part of the stored column text.
        AddLabel("Population", population_total);
        AddLabel("Population rank", population_global_rank);
        AddLabel("Population global notes", population_note);
        AddLabel("Nationality - noun", nationality_noun);
        AddLabel("Nationality - adjective", nationality_adjective);
        AddLabel("Ethnic groups", ethnic_groups);
        AddLabel("Ethnic groups notes", ethnic_groups_note);
        AddLabel("Languages", languages);
        AddLabel("Languages notes", languages_note);
        AddLabel("Religions", religions);
        AddLabel("Religions notes", religions_note);
        AddLabel("Age structure - 0-14 years", age_structure_0_to_14);
        AddLabel("Age structure - 15-24 years", age_structure_15_to_24);
        AddLabel("Age structure - 25-54 years", age_structure_25_to_54);
        AddLabel("Age structure - 55-64 years", age_structure_55_to_64);
        AddLabel("Age structure - 65 years and over", age_structure_65_and_over);
        AddLabel("Age structure notes", age_structure_note);
        AddLabel("Demographic profile", demographic_profile);
        AddLabel("Total dependency ratio", total_dependency_ratio);
        AddLabel("Youth dependency ratio", youth_dependency_ratio);
        AddLabel("Elderly dependency ratio", elderly_dependency_ratio);
        AddLabel("Potential support ratio", potential_support_ratio);
        AddLabel("Dependency ratio notes", dependency_ratios_note);
        AddLabel("Median age - total", median_age_total);
        AddLabel("Median age - male", median_age_male);
        AddLabel("Median age - female", median_age_female);
        AddLabel("Median age rank", median_age_global_rank);
        AddLabel("Population growth rate", population_growth_rate);
        AddLabel("Population growth rate rank", population_growth_rate_global_rank);
        // Rate captions drop the unit suffix carried in the field name, such as per 1000
        // population. If the unit is to appear, it has to be in the value text.
        AddLabel("Birth rate", birth_rate_births_per_1000_population);
        AddLabel("Birth rate rank", birth_rate_global_rank);
        AddLabel("Death rate", death_rate_deaths_per_1000_population);
        AddLabel("Death rate rank", death_rate_global_rank);
        AddLabel("Net migration rate", net_migration_rate_migrants_per_1000_population);
        AddLabel("Net migration rate rank", net_migration_rate_global_rank);
        AddLabel("Urban population", urban_population);
        AddLabel("Rate of urbanization", rate_of_urbanization);
        AddLabel("Urbanization notes", urbanization_note);
        AddLabel("Population distribution", population_distribution);
        AddLabel("Major urban areas", major_urban_areas);
        // Sex ratios are passed at birth first, then by age bracket, then the total population
        // ratio last. In column order the total leads instead.
        AddLabel("Sex ratio - at birth", sex_ratio_at_birth);
        AddLabel("Sex ratio - 0-14 years", sex_ratio_0_to_14);
        AddLabel("Sex ratio - 15-24 years", sex_ratio_15_to_24);
        AddLabel("Sex ratio - 25-54 years", sex_ratio_25_to_54);
        AddLabel("Sex ratio - 55-64 years", sex_ratio_55_to_64);
        AddLabel("Sex ratio - 65 years and over", sex_ratio_65_and_over);
        AddLabel("Sex ratio - total population", sex_ratio_total);
        // This caption ends with a colon, unlike its neighbours, and is passed exactly as written.
        AddLabel("Mother's mean age at first birth:", mothers_mean_age_at_first_birth);
        AddLabel("Maternal mortality rate", maternal_mortality_rate_deaths_per_100k_live_births);
        AddLabel("Maternal mortality rate rank", maternal_mortality_rate_global_rank);
        AddLabel("Infant mortality rate - total", infant_mortality_rate_total);
        AddLabel("Infant mortality rate - male", infant_mortality_rate_male);
        AddLabel("Infant mortality rate - female", infant_mortality_rate_female);
        AddLabel("Infant mortality rate rank", infant_mortality_rate_global_rank);
        AddLabel("Life expectancy at birth - total population", life_expectancy_at_birth_total);
        AddLabel("Life expectancy at birth - male", life_expectancy_at_birth_male);
        AddLabel("Life expectancy at birth - female", life_expectancy_at_birth_female);
        AddLabel("Life expectancy at birth rank", life_expectancy_at_birth_global_rank);
        AddLabel("Total fertility rate", total_fertility_rate_children_born_per_woman);
        AddLabel("Total fertility rate rank", total_fertility_rate_global_rank);
        AddLabel("Total fertility rate notes", total_fertility_rate_note);
        AddLabel("Contraceptive prevalence rate", contraceptive_prevalence_rate);
        AddLabel("Contraceptive prevalence notes", contraceptive_prevalence_rate_note);
        AddLabel("Health expenditures", health_expenditures_percent_of_gdp);
        AddLabel("Health expenditures rank", health_expenditures_global_rank);
        AddLabel("Physicians density", physicians_density_physicians_per_1000_population);
        AddLabel("Hospital bed density", hospital_bed_density_beds_per_1000_population);
        // Six drinking water captions spell out the improved or unimproved and urban, rural or
        // total combinations, matching the six fields one for one. The six sanitation captions
        // below follow the same layout.
        AddLabel("Drinking water - improved: urban", drinking_water_source_improved_urban);
        AddLabel("Drinking water - improved: rural", drinking_water_source_improved_rural);
        AddLabel("Drinking water - improved: total", drinking_water_source_improved_total);
        AddLabel("Drinking water - unimproved: urban", drinking_water_source_unimproved_urban);
        AddLabel("Drinking water - unimproved: rural", drinking_water_source_unimproved_rural);
        AddLabel("Drinking water - unimproved: total", drinking_water_source_unimproved_total);
        AddLabel("Sanitation facility access - improved: urban", sanitation_facility_access_improved_urban);
        AddLabel("Sanitation facility access - improved: rural", sanitation_facility_access_improved_rural);
        AddLabel("Sanitation facility access - improved: total", sanitation_facility_access_improved_total);
        AddLabel("Sanitation facility access - unimproved: urban", sanitation_facility_access_unimproved_urban);
        AddLabel("Sanitation facility access - unimproved: rural", sanitation_facility_access_unimproved_rural);
        AddLabel("Sanitation facility access - unimproved: total", sanitation_facility_access_unimproved_total);
        AddLabel("HIV/AIDS - adult prevalence rate", hiv_aids_adult_prevalence_rate_percent_of_adults);
        AddLabel("HIV/AIDS rank", hiv_aids_adult_prevalence_global_rank);
        AddLabel("People living with HIV/AIDS", hiv_aids_people_living_with_hiv_aids_total);
        AddLabel("People living with HIV/AIDS rank", hiv_aids_people_living_with_hiv_aids_global_rank);
        AddLabel("HIV/AIDS - deaths", hiv_aids_deaths);
        AddLabel("HIV/AIDS - deaths rank", hiv_aids_deaths_global_rank);
        AddLabel("HIV/AIDS notes", hiv_aids_global_rank);
        // Disease categories follow the degree of risk. The general note for this group is added
        // after the six categories, although it is the first of these columns read in load.
        AddLabel("Major infectious diseases - degree of risk", major_infectious_diseases_degree_of_risk);
        AddLabel("Food or waterborne diseases", major_infectious_diseases_food_or_waterborne_diseases);
        AddLabel("Vectorborne diseases", major_infectious_diseases_vectorborne_diseases);
        AddLabel("Water contact diseases", major_infectious_diseases_water_contact_diseases);
        AddLabel("Respiratory diseases", major_infectious_diseases_respiratory_diseases);
        AddLabel("Animal contact diseases", major_infectious_diseases_animal_contact_diseases);
        AddLabel("Aerosolized dust or soil contact diseases", major_infectious_diseases_aerosolized_dust_or_soil_contact_diseases);
        AddLabel("Major infectious diseases notes", major_infectious_diseases_note);
        // Obesity and underweight children each pass a percentage value followed by its rank, as
        // the surrounding health indicators do.
        AddLabel("Obesity - adult prevalence rate", adult_obesity_percent_of_adults);
        AddLabel("Obesity rank", adult_obesity_global_rank);
        AddLabel("Children underweight (5 years or younger)", underweight_children_percent_of_children_under_the_age_of_five);
        AddLabel("Children underweight rank", underweight_children_global_rank);
        AddLabel("Education expenditures", education_expenditures_percent_of_gdp);
        AddLabel("Education expenditures rank", education_expenditures_global_rank);
        // The literacy definition is passed before the three literacy figures, so its text comes
        // ahead of the values it describes.
        AddLabel("Literacy - definition", literacy_definition);
        AddLabel("Literacy - total population", literacy_total_population);
        AddLabel("Literacy - male", literacy_male);
        AddLabel("Literacy - female", literacy_female);
        AddLabel("School life expectancy - total", school_life_expectancy_total);
        AddLabel("School life expectancy - male", school_life_expectancy_male);
        AddLabel("School life expectancy - female", school_life_expectancy_female);
        // The age range 15-24 appears only in these captions; the field names do not carry it.
        AddLabel("Youth unemployment (age 15-24) - total", youth_unemployment_total);
        AddLabel("Youth unemployment (age 15-24) - male", youth_unemployment_male);
        AddLabel("Youth unemployment (age 15-24) - female", youth_unemployment_female);
        AddLabel("Youth unemployment rank", youth_unemployment_global_rank);
        // The general note is added last, so it ends the sequence of values handed to AddLabel.
        AddLabel("Notes", note);
    }
}
