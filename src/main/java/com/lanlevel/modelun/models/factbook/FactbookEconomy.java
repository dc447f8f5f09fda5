/*
 * Maps one row of the factbook_economies table onto an object of text fields, then turns those
 * fields into a list of captions paired with values. A caller runs the SQL from viewQuery for a
 * factbook id, positions the resulting cursor on a row, and passes it to load. load copies column
 * 0 into the inherited guid and columns 1 to 103 into the public String fields, then rebuilds the
 * inherited labels list through setupLabels. The column order in FIELDS, the index in each
 * getString call and the order of AddLabel calls must all stay aligned, since nothing here matches
 * columns by name.
 */
package com.lanlevel.modelun.models.factbook;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Instances hold every economy value as raw text; nothing is parsed into numbers, so ranks,
 * percentages and amounts keep whatever formatting the table stores. The base class supplies guid,
 * labels and AddLabel, which load and setupLabels rely on.
 */
public class FactbookEconomy extends FactbookSection {
    /**
     * Each public field matches by name one column in FIELDS and is filled only by load; until
     * then it keeps Java's default of null.
     */
    public String overview;
    public String gdp;
    /**
     * Most indicators come as a group of value, note and global rank. The rank is kept as a String
     * like the value, so sorting by rank would need it parsed first.
     */
    public String gdp_note;
    public String gdp_global_rank;
    public String official_exchange_rate;
    public String real_growth_rate;
    public String real_growth_rate_global_rank;
    public String real_growth_rate_note;
    public String per_capita_purchasing_power_parity;
    public String per_capita_purchasing_power_parity_global_rank;
    public String per_capita_purchasing_power_parity_note;
    public String gross_national_saving;
    public String gross_national_saving_global_rank;
    public String gross_national_saving_note;
    /**
     * The nine composition fields form two sets: six end-use shares read from columns 15 to 20 and
     * three sector shares read from columns 21 to 23.
     */
    public String composition_household_consumption;
    public String composition_government_consumption;
    public String composition_investment_in_fixed_capital;
    public String composition_investment_in_inventories;
    public String composition_exports_of_goods_and_services;
    public String composition_imports_of_goods_and_services;
    public String composition_sectors_agriculture;
    public String composition_sectors_industry;
    public String composition_sectors_services;
    public String agriculture_products;
    public String industries;
    public String industrial_production_growth_rate_annual_percentage_increase;
    public String industrial_production_growth_rate_global_rank;
    public String labor_force_total_size_total_people;
    public String labor_force_total_size_global_rank;
    public String labor_force_occupation;
    public String labor_force_occupation_note;
    /**
     * Unlike most groups, the unemployment and poverty groups declare the note before the rank,
     * and FIELDS and load keep that same order, so here the note has the lower column index (33
     * before 34, 36 before 37).
     */
    public String unemployment_rate;
    public String unemployment_rate_note;
    public String unemployment_rate_global_rank;
    public String population_below_poverty_line;
    public String population_below_poverty_line_note;
    public String population_below_poverty_line_global_rank;
    public String household_income_by_percentage_share_lowest_ten_percent;
    public String household_income_by_percentage_share_highest_ten_percent;
    public String distribution_of_family_income;
    public String distribution_of_family_income_global_rank;
    public String budget_revenues;
    public String budget_expenditures;
    public String budget_note;
    public String taxes_and_other_revenues_percent_of_gdp;
    public String taxes_and_other_revenues_global_rank;
    public String budget_surplus_or_deficit_percent_of_gdp;
    public String budget_surplus_or_deficit_global_rank;
    public String public_debt;
    public String public_debt_global_rank;
    public String public_debt_note;
    /**
     * Fiscal year start and end are two separate text columns, 52 and 53, and each gets its own
     * label rather than being combined into one.
     */
    public String fiscal_year_start;
    public String fiscal_year_end;
    public String inflation_rate;
    public String inflation_rate_global_rank;
    public String inflation_rate_note;
    public String central_bank_discount_rate;
    public String central_bank_discount_rate_global_rank;
    public String central_bank_discount_rate_note;
    public String commercial_bank_prime_lending_rate;
    public String commercial_bank_prime_lending_rate_global_rank;
    public String commercial_bank_prime_lending_rate_note;
    public String stock_of_narrow_money;
    public String stock_of_narrow_money_global_rank;
    public String stock_of_narrow_money_note;
    public String stock_of_broad_money;
    public String stock_of_broad_money_global_rank;
    public String stock_of_broad_money_note;
    public String stock_of_domestic_credit;
    public String stock_of_domestic_credit_global_rank;
    public String stock_of_domestic_credit_note;
    public String market_value_of_publicly_traded_shares;
    public String market_value_of_publicly_traded_shares_global_rank;
    public String market_value_of_publicly_traded_shares_note;
    public String current_account_balance;
    public String current_account_balance_global_rank;
    public String current_account_balance_note;
    public String exports_total_value;
    public String exports_total_value_global_rank;
    public String exports_total_value_note;
    public String exports_commodities;
    public String exports_partners;
    public String imports_total_value;
    public String imports_total_value_global_rank;
    public String imports_total_value_note;
    public String imports_commodities;
    public String imports_partners;
    public String reserves_of_foreign_exchange_and_gold;
    public String reserves_of_foreign_exchange_and_gold_global_rank;
    public String reserves_of_foreign_exchange_and_gold_note;
    public String external_debt;
    public String external_debt_global_rank;
    public String external_debt_note;
    public String stock_of_direct_foreign_investment_at_home;
    public String stock_of_direct_foreign_investment_at_home_global_rank;
    public String stock_of_direct_foreign_investment_at_home_note;
    public String stock_of_direct_foreign_investment_abroad;
    public String stock_of_direct_foreign_investment_abroad_global_rank;
    public String stock_of_direct_foreign_investment_abroad_note;
    /**
     * The exchange rate group takes the last value, rank and note columns, 100 to 102, which
     * leaves index 103 for the section note as the final column.
     */
    public String exchange_rates;
    public String exchange_rates_global_rank;
    public String exchange_rates_note;
    /**
     * The section-wide note is the only field that belongs to no group, and it maps to the last
     * entry of FIELDS.
     */
    public String note;
	
	/**
	 * The no-argument constructor leaves every field declared here null, so an instance holds no
	 * data until load is called on it.
	 */
	public FactbookEconomy() {
		super();
	}
	
	/**
	 * FIELDS holds 104 column names: id first, then the 103 economy columns in the exact sequence
	 * load reads them. Inserting a name anywhere but the end shifts every later index, so each
	 * following getString index would have to move with it. Appending a name at the end only needs
	 * one new getString call at index 104.
	 */
	private static final String FIELDS = "id" + ", overview" + ", gdp" + ", gdp_note" + ", gdp_global_rank" + ", official_exchange_rate" + ", real_growth_rate" + ", real_growth_rate_global_rank" + ", real_growth_rate_note" + ", per_capita_purchasing_power_parity" + ", per_capita_purchasing_power_parity_global_rank" + ", per_capita_purchasing_power_parity_note" + ", gross_national_saving" + ", gross_national_saving_global_rank" + ", gross_national_saving_note" + ", composition_household_consumption" + ", composition_government_consumption" + ", composition_investment_in_fixed_capital" + ", composition_investment_in_inventories" + ", composition_exports_of_goods_and_services" + ", composition_imports_of_goods_and_services" + ", composition_sectors_agriculture" + ", composition_sectors_industry" + ", composition_sectors_services" + ", agriculture_products" + ", industries" + ", industrial_production_growth_rate_annual_percentage_increase" + ", industrial_production_growth_rate_global_rank" + ", labor_force_total_size_total_people" + ", labor_force_total_size_global_rank" + ", labor_force_occupation" + ", labor_force_occupation_note" + ", unemployment_rate" + ", unemployment_rate_note" + ", unemployment_rate_global_rank" + ", population_below_poverty_line" + ", population_below_poverty_line_note" + ", population_below_poverty_line_global_rank" + ", household_income_by_percentage_share_lowest_ten_percent" + ", household_income_by_percentage_share_highest_ten_percent" + ", distribution_of_family_income" + ", distribution_of_family_income_global_rank" + ", budget_revenues" + ", budget_expenditures" + ", budget_note" + ", taxes_and_other_revenues_percent_of_gdp" + ", taxes_and_other_revenues_global_rank" + ", budget_surplus_or_deficit_percent_of_gdp" + ", budget_surplus_or_deficit_global_rank" + ", public_debt" + ", public_debt_global_rank" + ", public_debt_note" + ", fiscal_year_start" + ", fiscal_year_end" + ", inflation_rate" + ", inflation_rate_global_rank" + ", inflation_rate_note" + ", central_bank_discount_rate" + ", central_bank_discount_rate_global_rank" + ", central_bank_discount_rate_note" + ", commercial_bank_prime_lending_rate" + ", commercial_bank_prime_lending_rate_global_rank" + ", commercial_bank_prime_lending_rate_note" + ", stock_of_narrow_money" + ", stock_of_narrow_money_global_rank" + ", stock_of_narrow_money_note" + ", stock_of_broad_money" + ", stock_of_broad_money_global_rank" + ", stock_of_broad_money_note" + ", stock_of_domestic_credit" + ", stock_of_domestic_credit_global_rank" + ", stock_of_domestic_credit_note" + ", market_value_of_publicly_traded_shares" + ", market_value_of_publicly_traded_shares_global_rank" + ", market_value_of_publicly_traded_shares_note" + ", current_account_balance" + ", current_account_balance_global_rank" + ", current_account_balance_note" + ", exports_total_value" + ", exports_total_value_global_rank" + ", exports_total_value_note" + ", exports_commodities" + ", exports_partners" + ", imports_total_value" + ", imports_total_value_global_rank" + ", imports_total_value_note" + ", imports_commodities" + ", imports_partners" + ", reserves_of_foreign_exchange_and_gold" + ", reserves_of_foreign_exchange_and_gold_global_rank" + ", reserves_of_foreign_exchange_and_gold_note" + ", external_debt" + ", external_debt_global_rank" + ", external_debt_note" + ", stock_of_direct_foreign_investment_at_home" + ", stock_of_direct_foreign_investment_at_home_global_rank" + ", stock_of_direct_foreign_investment_at_home_note" + ", stock_of_direct_foreign_investment_abroad" + ", stock_of_direct_foreign_investment_abroad_global_rank" + ", stock_of_direct_foreign_investment_abroad_note" + ", exchange_rates" + ", exchange_rates_global_rank" + ", exchange_rates_note" + ", note";
	/**
	 * Builds a single-table query by string concatenation. Because factbookId is an int, the WHERE
	 * clause always ends in a numeric literal; for example factbookId 7 yields SELECT id,
	 * overview, ... FROM factbook_economies WHERE factbook_id = 7. The query filters on
	 * factbook_id but selects id, so guid ends up holding the row's own id, not the factbook id
	 * passed in.
	 */
	public static String viewQuery(int factbookId) {
		return "SELECT " + FIELDS + " FROM factbook_economies WHERE factbook_id = " + factbookId;
	}

	// Column indices follow the order of FIELDS.
	@Override
	public void load(Cursor cursor) {
		// Expects a cursor already moved onto a row of the viewQuery result. load never moves it,
		// so the caller decides which row is read when several rows share the factbook id. Column
		// 0 is the id column and is read with getInt into the inherited guid; every other column
		// is read as a string.
		guid = cursor.getInt(0);
		// From here on, each index equals the field's position in FIELDS counting id as zero;
		// overview is the second name, so it is index 1.
		overview = cursor.getString(1);
		gdp = cursor.getString(2);
		gdp_note = cursor.getString(3);
		gdp_global_rank = cursor.getString(4);
		official_exchange_rate = cursor.getString(5);
		real_growth_rate = cursor.getString(6);
		real_growth_rate_global_rank = cursor.getString(7);
		// For example, real_growth_rate_note is the ninth name in FIELDS counting id, which gives
		// index 8.
		real_growth_rate_note = cursor.getString(8);
		per_capita_purchasing_power_parity = cursor.getString(9);
		per_capita_purchasing_power_parity_global_rank = cursor.getString(10);
		per_capita_purchasing_power_parity_note = cursor.getString(11);
		gross_national_saving = cursor.getString(12);
		gross_national_saving_global_rank = cursor.getString(13);
		gross_national_saving_note = cursor.getString(14);
		composition_household_consumption = cursor.getString(15);
		composition_government_consumption = cursor.getString(16);
		composition_investment_in_fixed_capital = cursor.getString(17);
		composition_investment_in_inventories = cursor.getString(18);
		composition_exports_of_goods_and_services = cursor.getString(19);
		composition_imports_of_goods_and_services = cursor.getString(20);
		composition_sectors_agriculture = cursor.getString(21);
		composition_sectors_industry = cursor.getString(22);
		composition_sectors_services = cursor.getString(23);
		agriculture_products = cursor.getString(24);
		industries = cursor.getString(25);
		industrial_production_growth_rate_annual_percentage_increase = cursor.getString(26);
		industrial_production_growth_rate_global_rank = cursor.getString(27);
		labor_force_total_size_total_people = cursor.getString(28);
		labor_force_total_size_global_rank = cursor.getString(29);
		labor_force_occupation = cursor.getString(30);
		labor_force_occupation_note = cursor.getString(31);
		unemployment_rate = cursor.getString(32);
		// Index 33 is the note and 34 the rank, matching the note-before-rank order in FIELDS.
		// Swapping the two indices would store each value in the other's field without raising any
		// error, since both columns are read as strings.
		unemployment_rate_note = cursor.getString(33);
		unemployment_rate_global_rank = cursor.getString(34);
		population_below_poverty_line = cursor.getString(35);
		population_below_poverty_line_note = cursor.getString(36);
		population_below_poverty_line_global_rank = cursor.getString(37);
		// The lowest and highest ten percent shares are separate columns, 38 and 39, with no note
		// or rank column of their own.
		household_income_by_percentage_share_lowest_ten_percent = cursor.getString(38);
		household_income_by_percentage_share_highest_ten_percent = cursor.getString(39);
		distribution_of_family_income = cursor.getString(40);
		distribution_of_family_income_global_rank = cursor.getString(41);
		budget_revenues = cursor.getString(42);
		budget_expenditures = cursor.getString(43);
		budget_note = cursor.getString(44);
		taxes_and_other_revenues_percent_of_gdp = cursor.getString(45);
		taxes_and_other_revenues_global_rank = cursor.getString(46);
		budget_surplus_or_deficit_percent_of_gdp = cursor.getString(47);
		budget_surplus_or_deficit_global_rank = cursor.getString(48);
		public_debt = cursor.getString(49);
		public_debt_global_rank = cursor.getString(50);
		public_debt_note = cursor.getString(51);
		fiscal_year_start = cursor.getString(52);
		fiscal_year_end = cursor.getString(53);
		inflation_rate = cursor.getString(54);
		inflation_rate_global_rank = cursor.getString(55);
		inflation_rate_note = cursor.getString(56);
		central_bank_discount_rate = cursor.getString(57);
		central_bank_discount_rate_global_rank = cursor.getString(58);
		central_bank_discount_rate_note = cursor.getString(59);
		commercial_bank_prime_lending_rate = cursor.getString(60);
		commercial_bank_prime_lending_rate_global_rank = cursor.getString(61);
		commercial_bank_prime_lending_rate_note = cursor.getString(62);
		stock_of_narrow_money = cursor.getString(63);
		stock_of_narrow_money_global_rank = cursor.getString(64);
		stock_of_narrow_money_note = cursor.getString(65);
		stock_of_broad_money = cursor.getString(66);
		stock_of_broad_money_global_rank = cursor.getString(67);
		stock_of_broad_money_note = cursor.getString(68);
		stock_of_domestic_credit = cursor.getString(69);
		stock_of_domestic_credit_global_rank = cursor.getString(70);
		stock_of_domestic_credit_note = cursor.getString(71);
		market_value_of_publicly_traded_shares = cursor.getString(72);
		market_value_of_publicly_traded_shares_global_rank = cursor.getString(73);
		market_value_of_publicly_traded_shares_note = cursor.getString(74);
		current_account_balance = cursor.getString(75);
		current_account_balance_global_rank = cursor.getString(76);
		current_account_balance_note = cursor.getString(77);
		exports_total_value = cursor.getString(78);
		exports_total_value_global_rank = cursor.getString(79);
		exports_total_value_note = cursor.getString(80);
		exports_commodities = cursor.getString(81);
		exports_partners = cursor.getString(82);
		imports_total_value = cursor.getString(83);
		imports_total_value_global_rank = cursor.getString(84);
		imports_total_value_note = cursor.getString(85);
		imports_commodities = cursor.getString(86);
		imports_partners = cursor.getString(87);
		reserves_of_foreign_exchange_and_gold = cursor.getString(88);
		reserves_of_foreign_exchange_and_gold_global_rank = cursor.getString(89);
		reserves_of_foreign_exchange_and_gold_note = cursor.getString(90);
		external_debt = cursor.getString(91);
		external_debt_global_rank = cursor.getString(92);
		external_debt_note = cursor.getString(93);
		stock_of_direct_foreign_investment_at_home = cursor.getString(94);
		stock_of_direct_foreign_investment_at_home_global_rank = cursor.getString(95);
		stock_of_direct_foreign_investment_at_home_note = cursor.getString(96);
		stock_of_direct_foreign_investment_abroad = cursor.getString(97);
		stock_of_direct_foreign_investment_abroad_global_rank = cursor.getString(98);
		stock_of_direct_foreign_investment_abroad_note = cursor.getString(99);
		exchange_rates = cursor.getString(100);
		exchange_rates_global_rank = cursor.getString(101);
		exchange_rates_note = cursor.getString(102);
		// Index 103 is the last column FIELDS provides; reading a higher index would go past the
		// selected columns.
		note = cursor.getString(103);
		// setupLabels must run after every field is assigned, because it reads the fields to build
		// the labels. Calling it earlier would pair captions with null values, or with stale
		// values left from a previous load on the same object.
		setupLabels();
	}

	/**
	 * Rebuilds the label list from the current field values with one AddLabel call per field in
	 * declaration order, 103 calls in all; guid gets no label. The first argument is the caption
	 * and the second is the value it is paired with.
	 */
	private void setupLabels() {
		// A fresh list is assigned on each call, so repeated load calls on the same object replace
		// the previous labels instead of appending to them.
		labels = new ArrayList<>();
		// The order of these calls sets the order of entries in labels, so moving a call reorders
		// the section without changing which value a caption carries.
		AddLabel("Overview", overview);
		AddLabel("GDP (purchasing power parity)", gdp);
		AddLabel("GDP notes", gdp_note);
		AddLabel("GDP rank", gdp_global_rank);
		AddLabel("GDP (official exchange rate)", official_exchange_rate);
		AddLabel("GDP - real growth rate", real_growth_rate);
		AddLabel("GDP - real growth rate rank", real_growth_rate_global_rank);
		AddLabel("GDP - real growth rate notes", real_growth_rate_note);
		AddLabel("GDP - per capita (PPP)", per_capita_purchasing_power_parity);
		AddLabel("GDP - per capita rank", per_capita_purchasing_power_parity_global_rank);
		AddLabel("GDP - per capita notes", per_capita_purchasing_power_parity_note);
		AddLabel("Gross national saving", gross_national_saving);
		AddLabel("Gross national saving rank", gross_national_saving_global_rank);
		AddLabel("Gross national saving notes", gross_national_saving_note);
		// The captions add context the field names lack. The six end-use shares start with GDP
		// composition end use and the three sector shares with GDP composition sector, so the two
		// sets stay distinct when listed together.
		AddLabel("GDP composition end use - household consumption", composition_household_consumption);
		AddLabel("GDP composition end use - government consumption", composition_government_consumption);
		AddLabel("GDP composition end use - investment in fixed capital", composition_investment_in_fixed_capital);
		AddLabel("GDP composition end use - investment in inventories", composition_investment_in_inventories);
		AddLabel("GDP composition end use - exports of goods and services", composition_exports_of_goods_and_services);
		AddLabel("GDP composition end use - imports of goods and services", composition_imports_of_goods_and_services);
		AddLabel("GDP composition sector - agriculture", composition_sectors_agriculture);
		AddLabel("GDP composition sector - indystry", composition_sectors_industry);
		AddLabel("GDP composition sector - services", composition_sectors_services);
		AddLabel("Agriculture - products", agriculture_products);
		AddLabel("Industries", industries);
		AddLabel("Industrial production growth rate", industrial_production_growth_rate_annual_percentage_increase);
		AddLabel("Industrial production growth rate rank", industrial_production_growth_rate_global_rank);
		AddLabel("Labor force total ", labor_force_total_size_total_people);
		AddLabel("Labor force rank", labor_force_total_size_global_rank);
		AddLabel("Labor force occupation", labor_force_occupation);
		AddLabel("Labor force notes", labor_force_occupation_note);
		AddLabel("Unemployment rate", unemployment_rate);
		AddLabel("Unemployment rate notes", unemployment_rate_note);
		AddLabel("Unemployment rate rank", unemployment_rate_global_rank);
		AddLabel("Population below poverty line", population_below_poverty_line);
		AddLabel("Population below poverty line notes", population_below_poverty_line_note);
		AddLabel("Population below poverty line rank", population_below_poverty_line_global_rank);
		// These two captions say only lowest and highest; the ten percent part of the field names
		// does not appear in the caption text.
		AddLabel("Household income or consumption by percentage share - lowest", household_income_by_percentage_share_lowest_ten_percent);
		AddLabel("Household income or consumption by percentage share - highest", household_income_by_percentage_share_highest_ten_percent);
		AddLabel("Distribution of family income", distribution_of_family_income);
		AddLabel("Distribution of family income rank", distribution_of_family_income_global_rank);
		AddLabel("Budget - revenues", budget_revenues);
		AddLabel("Budget - expenditures", budget_expenditures);
		AddLabel("Budget notes", budget_note);
		AddLabel("Taxes and other revenues", taxes_and_other_revenues_percent_of_gdp);
		AddLabel("Taxes and other revenues rank", taxes_and_other_revenues_global_rank);
		// The sign convention, plus for surplus and minus for deficit, lives only in this caption;
		// the field itself is a plain string with no sign handling here.
		AddLabel("Budget surplus (+) or deficit (-)", budget_surplus_or_deficit_percent_of_gdp);
		AddLabel("Budget surplus rank", budget_surplus_or_deficit_global_rank);
		AddLabel("Public debt", public_debt);
		AddLabel("Public debt rank", public_debt_global_rank);
		AddLabel("Public debt notes", public_debt_note);
		// Start and end of the fiscal year get separate entries, and they sit next to each other
		// in labels because their calls are adjacent.
		AddLabel("Fiscal year start", fiscal_year_start);
		AddLabel("Fiscal year end", fiscal_year_end);
		AddLabel("Inflation rate (consumer prices)", inflation_rate);
		AddLabel("Inflation rate rank", inflation_rate_global_rank);
		AddLabel("Inflation rate notes", inflation_rate_note);
		AddLabel("Central bank discount rate", central_bank_discount_rate);
		AddLabel("Central bank discount rate rank", central_bank_discount_rate_global_rank);
		AddLabel("Central bank discount rate notes", central_bank_discount_rate_note);
		AddLabel("Commercial bank prime lending rate", commercial_bank_prime_lending_rate);
		AddLabel("Commercial bank prime lending rate rnak", commercial_bank_prime_lending_rate_global_rank);
		AddLabel("Commercial bank prime lending rate notes", commercial_bank_prime_lending_rate_note);
		AddLabel("Stock of narrow money", stock_of_narrow_money);
		AddLabel("Stock of narrow money rnak", stock_of_narrow_money_global_rank);
		AddLabel("Stock of narrow money notes", stock_of_narrow_money_note);
		AddLabel("Stock of broad money", stock_of_broad_money);
		AddLabel("Stock of broad money rank", stock_of_broad_money_global_rank);
		AddLabel("Stock of broad money notes", stock_of_broad_money_note);
		AddLabel("Stock of domestic credit", stock_of_domestic_credit);
		AddLabel("Stock of domestic credit rank", stock_of_domestic_credit_global_rank);
		AddLabel("Stock of domestic credit notes", stock_of_domestic_credit_note);
		AddLabel("Market value of publicly traded shares", market_value_of_publicly_traded_shares);
		AddLabel("Market value of publicly traded shares rank", market_value_of_publicly_traded_shares_global_rank);
		AddLabel("Market value of publicly traded shares notes", market_value_of_publicly_traded_shares_note);
		AddLabel("Current account balance", current_account_balance);
		AddLabel("Current account balance rank", current_account_balance_global_rank);
		AddLabel("Current account balance notes", current_account_balance_note);
		// Each trade direction gets five entries: total, rank and notes of the value, then
		// commodities and partners, which have no rank or note columns.
		AddLabel("Exports - total", exports_total_value);
		AddLabel("Exports rank", exports_total_value_global_rank);
		AddLabel("Exports notes", exports_total_value_note);
		AddLabel("Exports - commodities", exports_commodities);
		AddLabel("Exports - partners", exports_partners);
		AddLabel("Imports - total", imports_total_value);
		AddLabel("Imports rank", imports_total_value_global_rank);
		AddLabel("Imports notes", imports_total_value_note);
		AddLabel("Imports - commodities", imports_commodities);
		AddLabel("Imports - partners", imports_partners);
		AddLabel("Reserves of foreign exchange and gold", reserves_of_foreign_exchange_and_gold);
		AddLabel("Reserves of foreign exchange and gold rank", reserves_of_foreign_exchange_and_gold_global_rank);
		AddLabel("Reserves of foreign exchange and gold notes", reserves_of_foreign_exchange_and_gold_note);
		AddLabel("Debt - external ", external_debt);
		AddLabel("Debt - external rank", external_debt_global_rank);
		AddLabel("Debt - external notes", external_debt_note);
		AddLabel("Stock of direct foreign investment at home", stock_of_direct_foreign_investment_at_home);
		AddLabel("Stock of direct foreign investment at home rank", stock_of_direct_foreign_investment_at_home_global_rank);
		AddLabel("Stock of direct foreign investment at home notes", stock_of_direct_foreign_investment_at_home_note);
		AddLabel("Stock of direct foreign investment abroad", stock_of_direct_foreign_investment_abroad);
		AddLabel("Stock of direct foreign investment abroad rank", stock_of_direct_foreign_investment_abroad_global_rank);
		AddLabel("Stock of direct foreign investment abroad notes", stock_of_direct_foreign_investment_abroad_note);
		AddLabel("Exchange rates", exchange_rates);
		AddLabel("Exchange rates - rank", exchange_rates_global_rank);
		AddLabel("Exchange rates notes", exchange_rates_note);
		// The section-wide note is added last, matching its place as the final column in FIELDS
		// and the final index read in load.
		AddLabel("Notes", note);
	}
}
