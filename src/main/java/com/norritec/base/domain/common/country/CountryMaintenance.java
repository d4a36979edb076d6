/*
 * Fills default label text into a country record's primary row and seeds a new record with a
 * starting address layout. Each defaultForX hook casts the DataElement's primary row to
 * Country_DTO and reads one field's availability flag or usage code. When that field is in use,
 * the hook copies the matching label from FieldLabelRepository into the row's language field for
 * it. Availability hooks test a Bool; usage hooks treat a null, blank or not-allowed code as
 * unused. defaultForAdd sets flags, usage codes and labels for a fresh row in one pass, so no hook
 * needs to run first.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CountryFieldUsageLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.web.common.FieldLabelRepository;

/**
 * Overrides default hooks declared in CountryMaintenance_Gen, whose STRUCTURE constants supply the
 * label keys passed to FieldLabelRepository.
 */
public class CountryMaintenance extends CountryMaintenance_Gen {
	@Override
	void defaultForCNTY(DataElement data) {
		// The primary row is cast to Country_DTO here and in every hook below, so a row of any
		// other type fails with ClassCastException before any field is read.
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		// The label is written only when the flag is true; a false flag leaves whatever
		// LanguageCounty already holds untouched rather than clearing it.
		if (dataArea.getCountyAvailable().isTrue())
			dataArea.setLanguageCounty(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.COUNTY_LBL.getName()));
	}

	@Override
	void defaultForSTATE(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		// Same pattern as the county hook: the flag gates the write, and the label key comes from
		// the STATE_LBL constant.
		if (dataArea.getStateAvailable().isTrue())
			dataArea.setLanguageState(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.STATE_LBL.getName()));
	}

	@Override
	void defaultForCITY(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		// A city label typed earlier by the user is overwritten with the repository text whenever
		// the flag is true.
		if (dataArea.getCityAvailable().isTrue())
			dataArea.setLanguageCity(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.CITY_LBL.getName()));
	}

	@Override
	void defaultForADDR3(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		// Address 3 is one of the seven fields defaultForAdd marks available, so on a new row this
		// condition holds until the flag is changed.
		if (dataArea.getAddress3Available().isTrue())
			dataArea.setLanguageAddress3(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.ADDR3_LBL.getName()));
	}

	@Override
	void defaultForNUM2(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		// Number 2 is not marked available by defaultForAdd, so this label appears only once the
		// flag is turned on for the row.
		if (dataArea.getNumber2Available().isTrue())
			dataArea.setLanguageNumber2(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.NUM2_LBL.getName()));
	}

	@Override
	void defaultForADDR1(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		if (dataArea.getAddress1Available().isTrue())
			dataArea.setLanguageAddress1(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.ADDR1_LBL.getName()));
	}

	@Override
	void defaultForADDR4(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		// The label key and the language setter must name the same field; pairing ADDR4_LBL with
		// another setter would show the wrong caption.
		if (dataArea.getAddress4Available().isTrue())
			dataArea.setLanguageAddress4(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.ADDR4_LBL.getName()));
	}

	@Override
	void defaultForHTYPE(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		// The label key for house type is HOUSE_TYPE_LBL, not a name built from the hook's suffix,
		// so keys cannot be derived mechanically from hook names.
		if (dataArea.getHouseTypeAvailable().isTrue())
			dataArea.setLanguageHouseType(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.HOUSE_TYPE_LBL.getName()));
	}

	@Override
	void defaultForCLIMIT(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		// In-city limit uses IN_CITY_LIM_LBL and writes LanguageInCityLimit even though the hook
		// suffix is CLIMIT.
		if (dataArea.getInCityLimitAvailable().isTrue())
			dataArea.setLanguageInCityLimit(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.IN_CITY_LIM_LBL.getName()));
	}

	@Override
	void defaultForGCODE(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		// The flag getter is named GeoCode but the setter is LanguageGeographicCode; both refer to
		// the same field.
		if (dataArea.getGeoCodeAvailable().isTrue())
			dataArea.setLanguageGeographicCode(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.GEO_CODE_LBL.getName()));
	}

	@Override
	void defaultForNUM1(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		if (dataArea.getNumber1Available().isTrue())
			dataArea.setLanguageNumber1(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.NUM1_LBL.getName()));
	}

	@Override
	void defaultForPOSTAL(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		// Postal, like the other address fields, has its label text set unconditionally by
		// defaultForAdd as well as here.
		if (dataArea.getPostalAvailable().isTrue())
			dataArea.setLanguagePostal(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.POSTAL_LBL.getName()));
	}

	@Override
	void defaultForADDR2(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		if (dataArea.getAddress2Available().isTrue())
			dataArea.setLanguageAddress2(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.ADDR2_LBL.getName()));
	}

	@Override
	void defaultForCNTYU(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		// Usage hooks read a string code instead of a Bool, so the check is a text comparison
		// rather than isTrue.
		String cntyu = dataArea.getCountyUsage();
		// isBlankOrNull runs first so trim is never called on null; a null or blank code writes no
		// label, just as NOT_ALLOWED does.
		if (!isBlankOrNull(cntyu)
				&& !cntyu.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguageCounty(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.COUNTY_LBL.getName()));
	}

	@Override
	void defaultForSTATEU(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		String staU = dataArea.getStateUsage();
		// Any code other than blank or NOT_ALLOWED, such as OPTIONAL, writes the state label.
		if (!isBlankOrNull(staU)
				&& !staU.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguageState(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.STATE_LBL.getName()));
	}

	@Override
	void defaultForCITYU(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		String cityU = dataArea.getCityUsage();
		if (!isBlankOrNull(cityU)
				&& !cityU.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguageCity(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.CITY_LBL.getName()));
	}

	@Override
	void defaultForADDR3U(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		String addr3U = dataArea.getAddress3Usage();
		// Both the address 3 availability flag and its usage code can write LanguageAddress3, and
		// they write the same text, so the order they run in does not matter.
		if (!isBlankOrNull(addr3U)
				&& !addr3U.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguageAddress3(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.ADDR3_LBL.getName()));
	}

	@Override
	void defaultForNUM2U(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		String num2U = dataArea.getNumber2Usage();
		// Because defaultForAdd stores NOT_ALLOWED for number 2, this hook writes nothing on a new
		// row until the usage code is changed.
		if (!isBlankOrNull(num2U)
				&& !num2U.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguageNumber2(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.NUM2_LBL.getName()));
	}

	@Override
	void defaultForADDR1U(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		String addr1U = dataArea.getAddress1Usage();
		if (!isBlankOrNull(addr1U)
				&& !addr1U.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguageAddress1(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.ADDR1_LBL.getName()));
	}

	@Override
	void defaultForADDR4U(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		String addr4U = dataArea.getAddress4Usage();
		if (!isBlankOrNull(addr4U)
				&& !addr4U.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguageAddress4(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.ADDR4_LBL.getName()));
	}

	@Override
	void defaultForHTYPEU(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		String hTypeU = dataArea.getHouseTypeUsage();
		// A NOT_ALLOWED code leaves any earlier house type label in place; the hook never blanks
		// the field.
		if (!isBlankOrNull(hTypeU)
				&& !hTypeU.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguageHouseType(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.HOUSE_TYPE_LBL.getName()));
	}

	@Override
	void defaultForCLIMITU(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		String climitU = dataArea.getInCityLimitUsage();
		if (!isBlankOrNull(climitU)
				&& !climitU.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguageInCityLimit(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.IN_CITY_LIM_LBL.getName()));
	}

	@Override
	void defaultForGCODEU(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		String gCodeU = dataArea.getGeoCodeUsage();
		// Geo code usage writes the same LanguageGeographicCode field as the availability hook
		// above.
		if (!isBlankOrNull(gCodeU)
				&& !gCodeU.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguageGeographicCode(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.GEO_CODE_LBL.getName()));
	}

	@Override
	void defaultForNUM1U(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		String num1U = dataArea.getNumber1Usage();
		if (!isBlankOrNull(num1U)
				&& !num1U.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguageNumber1(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.NUM1_LBL.getName()));
	}

	@Override
	void defaultForPOSTALU(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		String postU = dataArea.getPostalUsage();
		// Postal usage starts as OPTIONAL on a new row, so this hook writes the postal label as
		// soon as it runs.
		if (!isBlankOrNull(postU)
				&& !postU.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguagePostal(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.POSTAL_LBL.getName()));
	}

	@Override
	void defaultForADDR2U(DataElement data) {
		Country_DTO dataArea = (Country_DTO) data.getPrimaryRow();
		String addr2U = dataArea.getAddress2Usage();
		if (!isBlankOrNull(addr2U)
				&& !addr2U.trim().equalsIgnoreCase(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue()))
			dataArea.setLanguageAddress2(
					FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.ADDR2_LBL.getName()));
	}

	@Override
	protected DataElement defaultForAdd(DataElement item) {
		// Runs when a row is being added and mutates the primary row in place.
		Country_DTO dataArea = (Country_DTO) item.getPrimaryRow();
		// Only the seven core address fields are marked available; the county, house type, in-city
		// limit, number and geo code flags are not set and keep whatever the row already held.
		dataArea.setAddress1Available(Bool.TRUE);
		dataArea.setAddress2Available(Bool.TRUE);
		dataArea.setAddress3Available(Bool.TRUE);
		dataArea.setAddress4Available(Bool.TRUE);
		dataArea.setCityAvailable(Bool.TRUE);
		dataArea.setStateAvailable(Bool.TRUE);
		dataArea.setPostalAvailable(Bool.TRUE);
		// The usage codes mirror the flags: the seven available fields get OPTIONAL and the other
		// six get NOT_ALLOWED. They are stored with value(), while the usage hooks compare against
		// trimmedValue() after trimming.
		dataArea.setAddress1Usage(CountryFieldUsageLookup.constants.OPTIONAL.value());
		dataArea.setAddress2Usage(CountryFieldUsageLookup.constants.OPTIONAL.value());
		dataArea.setAddress3Usage(CountryFieldUsageLookup.constants.OPTIONAL.value());
		dataArea.setAddress4Usage(CountryFieldUsageLookup.constants.OPTIONAL.value());
		dataArea.setCityUsage(CountryFieldUsageLookup.constants.OPTIONAL.value());
		dataArea.setStateUsage(CountryFieldUsageLookup.constants.OPTIONAL.value());
		dataArea.setPostalUsage(CountryFieldUsageLookup.constants.OPTIONAL.value());
		// Storing NOT_ALLOWED here is what keeps defaultForHTYPEU and its five peers from writing
		// labels for these six fields.
		dataArea.setHouseTypeUsage(CountryFieldUsageLookup.constants.NOT_ALLOWED.value());
		dataArea.setInCityLimitUsage(CountryFieldUsageLookup.constants.NOT_ALLOWED.value());
		dataArea.setNumber1Usage(CountryFieldUsageLookup.constants.NOT_ALLOWED.value());
		dataArea.setNumber2Usage(CountryFieldUsageLookup.constants.NOT_ALLOWED.value());
		dataArea.setGeoCodeUsage(CountryFieldUsageLookup.constants.NOT_ALLOWED.value());
		dataArea.setCountyUsage(CountryFieldUsageLookup.constants.NOT_ALLOWED.value());
		// Labels are set directly rather than by calling the hooks, so the seven labels are
		// present whether or not any hook runs later. The six not-allowed fields get no label.
		dataArea.setLanguageAddress1(
				FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.ADDR1_LBL.getName()));
		dataArea.setLanguageAddress2(
				FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.ADDR2_LBL.getName()));
		dataArea.setLanguageAddress3(
				FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.ADDR3_LBL.getName()));
		dataArea.setLanguageAddress4(
				FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.ADDR4_LBL.getName()));
		dataArea.setLanguageCity(
				FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.CITY_LBL.getName()));
		dataArea.setLanguageState(
				FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.STATE_LBL.getName()));
		dataArea.setLanguagePostal(
				FieldLabelRepository.getFieldLabel(CountryMaintenance_Gen.STRUCTURE.POSTAL_LBL.getName()));

		// The same DataElement that came in is returned, now holding the defaulted primary row.
		return item;
	}

}
