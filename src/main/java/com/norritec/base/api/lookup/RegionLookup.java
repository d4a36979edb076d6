/*
 * Defines sixteen region lookups and one check per region. The constants object is declared after
 * the checks and has no how-to comment, but works like the others: its fields start null and
 * initialize() fills each by asking LookupHelper for a RegionLookup with a given code. Adding a
 * region takes a field, an assignment in initialize(), a check here and its body in
 * RegionLookup_Gen.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Lookup values for F1-REGION-FLG
 * 
 */
public interface RegionLookup extends Lookup {

  public boolean isTokyoRegion();

  public boolean isSeoulRegion();

  public boolean isFrankfurtRegion();

  public boolean isMontrealcaRegion();

  public boolean isZuricheuRegion();

  public boolean isOsakaRegion();

  public boolean isMumbaiRegion();

  public boolean isTorontocaRegion();

  public boolean isSydneyRegion();

  public boolean isAmsterdamRegion();

  public boolean isPhoenixRegion();

  public boolean isSaopauloRegion();

  public boolean isJeddahRegion();

  public boolean isAshburnRegion();

  public boolean isLondonRegion();

  public boolean isMelbourneRegion();

  /**
   * Declared after the methods, but as an interface field it is still public static final and is
   * created when the interface itself is initialized.
   */
  static Constants constants = new Constants();

  static class Constants {

    public RegionLookup TOKYO_REGION;
    public RegionLookup SEOUL_REGION;
    public RegionLookup FRANKFURT_REGION;
    public RegionLookup MONTREALCA_REGION;
    public RegionLookup ZURICHEU_REGION;
    public RegionLookup OSAKA_REGION;
    public RegionLookup MUMBAI_REGION;
    public RegionLookup TORONTOCA_REGION;
    public RegionLookup SYDNEY_REGION;
    public RegionLookup AMSTERDAM_REGION;
    public RegionLookup PHOENIX_REGION;
    public RegionLookup SAOPAULO_REGION;
    public RegionLookup JEDDAH_REGION;
    public RegionLookup ASHBURN_REGION;
    public RegionLookup LONDON_REGION;
    public RegionLookup MELBOURNE_REGION;

    /**
     * Every code here is three letters followed by one space; keep that padding when adding a
     * region so the new code has the same four-character width as the rest.
     */
    public void initialize() {
      TOKYO_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "NRT ");
      SEOUL_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "ICN ");
      FRANKFURT_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "FRA ");
      MONTREALCA_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "YUL ");
      ZURICHEU_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "ZRH ");
      OSAKA_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "KIX ");
      MUMBAI_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "BOM ");
      TORONTOCA_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "YYZ ");
      SYDNEY_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "SYD ");
      AMSTERDAM_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "AMS ");
      PHOENIX_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "PHX ");
      SAOPAULO_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "GRU ");
      JEDDAH_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "JED ");
      ASHBURN_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "IAD ");
      LONDON_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "LHR ");
      MELBOURNE_REGION = LookupHelper.getLookupInstance(RegionLookup.class, "MEL ");
    }

  }
}
