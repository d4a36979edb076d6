/*
 * Answers which of the sixteen regions the base class's held lookup is. Each check calls equals on
 * getLookup() with one constant from RegionLookup.constants, so the result depends on
 * constants.initialize() having run: before that every constant is null and each check returns
 * false for a non-null lookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class RegionLookup_Gen extends AbstractComponentLookup<RegionLookup> {

  @Override
  public String fieldName() {
    // Returned with its trailing spaces; underscores replace the hyphens of F1-REGION-FLG as
    // written in the interface's Javadoc.
    return "F1_REGION_FLG                 ";
  }

  public boolean isTokyoRegion() {
    // A held lookup fetched with the code NRT plus a space matches here, and only here if the
    // sixteen constants are distinct under equals.
    return getLookup().equals(RegionLookup.constants.TOKYO_REGION);
  }

  public boolean isSeoulRegion() {
    return getLookup().equals(RegionLookup.constants.SEOUL_REGION);
  }

  public boolean isFrankfurtRegion() {
    return getLookup().equals(RegionLookup.constants.FRANKFURT_REGION);
  }

  public boolean isMontrealcaRegion() {
    return getLookup().equals(RegionLookup.constants.MONTREALCA_REGION);
  }

  public boolean isZuricheuRegion() {
    return getLookup().equals(RegionLookup.constants.ZURICHEU_REGION);
  }

  public boolean isOsakaRegion() {
    return getLookup().equals(RegionLookup.constants.OSAKA_REGION);
  }

  public boolean isMumbaiRegion() {
    return getLookup().equals(RegionLookup.constants.MUMBAI_REGION);
  }

  public boolean isTorontocaRegion() {
    return getLookup().equals(RegionLookup.constants.TORONTOCA_REGION);
  }

  public boolean isSydneyRegion() {
    return getLookup().equals(RegionLookup.constants.SYDNEY_REGION);
  }

  public boolean isAmsterdamRegion() {
    return getLookup().equals(RegionLookup.constants.AMSTERDAM_REGION);
  }

  public boolean isPhoenixRegion() {
    return getLookup().equals(RegionLookup.constants.PHOENIX_REGION);
  }

  public boolean isSaopauloRegion() {
    return getLookup().equals(RegionLookup.constants.SAOPAULO_REGION);
  }

  public boolean isJeddahRegion() {
    return getLookup().equals(RegionLookup.constants.JEDDAH_REGION);
  }

  public boolean isAshburnRegion() {
    return getLookup().equals(RegionLookup.constants.ASHBURN_REGION);
  }

  public boolean isLondonRegion() {
    return getLookup().equals(RegionLookup.constants.LONDON_REGION);
  }

  public boolean isMelbourneRegion() {
    return getLookup().equals(RegionLookup.constants.MELBOURNE_REGION);
  }

}
