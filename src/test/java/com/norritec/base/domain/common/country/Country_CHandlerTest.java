/*
 * Tests how Country_CHandler.prepareToChange settles the Address1 usage and available flag of a
 * change against a fake stored Country. Fakes.of receives alternating method names and answers:
 * each of the thirteen usage getters answers "OPT ", and getAddress1Available answers Bool.TRUE.
 * One change keeps the stored usage and has a null flag. The other has a blank usage and the flag
 * FALSE.
 */
package com.norritec.base.domain.common.country;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CountryFieldUsageLookup;
import com.norritec.base.domain.Fakes;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class Country_CHandlerTest {

  @Test
  void aChangeWithAUsageAsStoredAndNoAvailableFlagTakesTheFlagFromTheUsage() {
    // Each test initializes the lookup constants itself, because JUnit does not fix the order in
    // which tests run.
    CountryFieldUsageLookup.constants.initialize();
    List<Object> stored = new ArrayList<>();
    for (String each : "Address1 Address2 Address3 Address4 City County GeoCode HouseType InCityLimit Number1 Number2 Postal State"
        .split(" ")) {
      stored.add("get" + each + "Usage");
      stored.add("OPT ");
    }
    stored.add("getAddress1Available");
    stored.add(Bool.TRUE);
    Country_DTO dto = new Country_DTO();
    dto.setAddress1Usage("OPT ");
    // The usage matches the stored "OPT " and the flag is null, so the flag must come from the
    // stored Country, which gives TRUE.
    dto.setAddress1Available(null);

    new Country_CHandler().prepareToChange(Fakes.of(Country.class, stored.toArray()), dto);

    assertEquals(Bool.TRUE, dto.getAddress1Available());
    assertEquals("OPT ", dto.getAddress1Usage());
  }

  @Test
  void aChangeWithABlankUsageTakesTheUsageFromTheAvailableFlag() {
    CountryFieldUsageLookup.constants.initialize();
    List<Object> stored = new ArrayList<>();
    for (String each : "Address1 Address2 Address3 Address4 City County GeoCode HouseType InCityLimit Number1 Number2 Postal State"
        .split(" ")) {
      stored.add("get" + each + "Usage");
      stored.add("OPT ");
    }
    stored.add("getAddress1Available");
    stored.add(Bool.TRUE);
    Country_DTO dto = new Country_DTO();
    // A blank usage with the flag FALSE must become usage "NA  ", padded to four characters like
    // "OPT ", while the flag stays FALSE.
    dto.setAddress1Usage(" ");
    dto.setAddress1Available(Bool.FALSE);

    new Country_CHandler().prepareToChange(Fakes.of(Country.class, stored.toArray()), dto);

    assertEquals(Bool.FALSE, dto.getAddress1Available());
    assertEquals("NA  ", dto.getAddress1Usage());
  }
}
