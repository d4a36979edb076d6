/*
 * Reads the replacement options of a maintenance object once, in the constructor, parsing each
 * value into an OptionReplacementInfo and registering it in two maps per option family: one keyed
 * by the replaced type and one keyed by the replacing type. The three families (MO options, BO
 * options, BO status options) each have their own parser, lookup class and pair of maps. The
 * process methods then hand every option to a helper together with the infos its type has in
 * either map. The getters answer single lookups in either direction, giving null when the type
 * takes part in no replacement.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObjectOption;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusOption;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption_Id;
import com.norritec.shared.common.ApplicationError;

import java.util.HashMap;
import java.util.Map;

/**
 * The option type replacements a maintenance object specifies, by its options of the types
 * "replace MO option", "replace BO option" and "replace BO status option". The value of such an
 * option names the replaced type and the replacing type, separated by a comma (such as
 * "OLD_TYPE,NEW_TYPE"): options of the replacing type are then read as options of the replaced
 * type, and options of the replaced type are ignored.
 */
public class MOReplacementOptions {

  /**
   * Keyed by the replaced type; moByNew holds the same infos keyed by the replacing type.
   */
  private final Map<MaintenanceObjectOptionTypeLookup, OptionReplacementInfo<MaintenanceObjectOptionTypeLookup>> moByOld = new HashMap<>();

  private final Map<MaintenanceObjectOptionTypeLookup, OptionReplacementInfo<MaintenanceObjectOptionTypeLookup>> moByNew = new HashMap<>();

  /**
   * BO option replacements, keyed by replaced type here and by replacing type in boByNew.
   */
  private final Map<BusinessObjectOptionLookup, OptionReplacementInfo<BusinessObjectOptionLookup>> boByOld = new HashMap<>();

  private final Map<BusinessObjectOptionLookup, OptionReplacementInfo<BusinessObjectOptionLookup>> boByNew = new HashMap<>();

  /**
   * BO status option replacements, split the same way as the other two pairs.
   */
  private final Map<BusinessObjectStatusOptionTypeLookup, OptionReplacementInfo<BusinessObjectStatusOptionTypeLookup>> statusByOld = new HashMap<>();

  private final Map<BusinessObjectStatusOptionTypeLookup, OptionReplacementInfo<BusinessObjectStatusOptionTypeLookup>> statusByNew = new HashMap<>();

  public MOReplacementOptions(MaintenanceObject mo) {
    // Each parser checks the two values against its own lookup field and turns them into instances
    // of its own lookup class.
    MOReplacementOptionParser<MaintenanceObjectOptionTypeLookup> moParser = new MOReplacementOptionParser<>(
        new LookupField_Id("MAINT_OBJ_OPT_FLG"), MaintenanceObjectOptionTypeLookup.class);
    MOReplacementOptionParser<BusinessObjectOptionLookup> boParser = new MOReplacementOptionParser<>(
        new LookupField_Id("BUS_OBJ_OPT_FLG"), BusinessObjectOptionLookup.class);
    MOReplacementOptionParser<BusinessObjectStatusOptionTypeLookup> statusParser = new MOReplacementOptionParser<>(
        new LookupField_Id("BO_OPT_FLG"), BusinessObjectStatusOptionTypeLookup.class);
    // Options of any other type are skipped; a replacement option whose value fails to parse
    // throws ApplicationError and the object is not built.
    for (MaintenanceObjectOption each : mo.getOptions()) {
      MaintenanceObjectOptionTypeLookup type = each.fetchIdMaintenanceObjectOptionType();
      if (type.isReplaceMOOption()) {
        register(moParser.parse(each.getId(), each.fetchIdMaintenanceObjectOptionValue()), moByOld, moByNew);
      } else if (type.isReplaceBOOption()) {
        register(boParser.parse(each.getId(), each.fetchIdMaintenanceObjectOptionValue()), boByOld, boByNew);
      } else if (type.isReplaceBOStatusOption()) {
        register(statusParser.parse(each.getId(), each.fetchIdMaintenanceObjectOptionValue()), statusByOld,
            statusByNew);
      }
    }
  }

  /**
   * A later info with the same old or new type overwrites that map's entry: reading "A,B" then
   * "A,C" leaves byOld A pointing to (A,C), while byNew keeps both B and C.
   */
  private static <L extends Lookup> void register(OptionReplacementInfo<L> info, Map<L, OptionReplacementInfo<L>> byOld,
      Map<L, OptionReplacementInfo<L>> byNew) {
    byOld.put(info.getOldType(), info);
    byNew.put(info.getNewType(), info);
  }

  public void processMOOptions(Iterable<MaintenanceObjectOption> options,
      ReplacementOptionHelper<MaintenanceObjectOption, MaintenanceObjectOptionTypeLookup> helper) {
    for (MaintenanceObjectOption each : options) {
      MaintenanceObjectOptionTypeLookup type = each.fetchIdMaintenanceObjectOptionType();
      // Either info may be null; a type in a chain such as "A,B" and "B,C" gets (B,C) as replaced
      // and (A,B) as replacing.
      helper.process(each, type, moByOld.get(type), moByNew.get(type));
    }
  }

  public void processBOOptions(Iterable<BusinessObjectOption> options,
      ReplacementOptionHelper<BusinessObjectOption, BusinessObjectOptionLookup> helper) {
    for (BusinessObjectOption each : options) {
      BusinessObjectOptionLookup type = each.fetchIdBusinessObjectOptionType();
      helper.process(each, type, boByOld.get(type), boByNew.get(type));
    }
  }

  public void processBOStatusOptions(Iterable<BusinessObjectStatusOption> options,
      ReplacementOptionHelper<BusinessObjectStatusOption, BusinessObjectStatusOptionTypeLookup> helper) {
    for (BusinessObjectStatusOption each : options) {
      BusinessObjectStatusOptionTypeLookup type = each.fetchIdBusinessObjectStatusOptionType();
      helper.process(each, type, statusByOld.get(type), statusByNew.get(type));
    }
  }

  /**
   * @return the type that the given type replaces, or null
   */
  public MaintenanceObjectOptionTypeLookup getMOOptionReplaces(MaintenanceObjectOptionTypeLookup type) {
    // Looked up among the replacing types, so the answer is the old type of the matching info.
    OptionReplacementInfo<MaintenanceObjectOptionTypeLookup> info = moByNew.get(type);
    return info == null ? null : info.getOldType();
  }

  /**
   * @return the type that replaces the given type, or null
   */
  public MaintenanceObjectOptionTypeLookup getMOOptionReplacedBy(MaintenanceObjectOptionTypeLookup type) {
    OptionReplacementInfo<MaintenanceObjectOptionTypeLookup> info = moByOld.get(type);
    return info == null ? null : info.getNewType();
  }

  /**
   * Same lookups as the MO pair, over the BO option maps.
   */
  public BusinessObjectOptionLookup getBOOptionReplaces(BusinessObjectOptionLookup type) {
    OptionReplacementInfo<BusinessObjectOptionLookup> info = boByNew.get(type);
    return info == null ? null : info.getOldType();
  }

  public BusinessObjectOptionLookup getBOOptionReplacedBy(BusinessObjectOptionLookup type) {
    OptionReplacementInfo<BusinessObjectOptionLookup> info = boByOld.get(type);
    return info == null ? null : info.getNewType();
  }

  /**
   * Same lookups as the MO pair, over the BO status option maps.
   */
  public BusinessObjectStatusOptionTypeLookup getBOStatusOptionReplaces(BusinessObjectStatusOptionTypeLookup type) {
    OptionReplacementInfo<BusinessObjectStatusOptionTypeLookup> info = statusByNew.get(type);
    return info == null ? null : info.getOldType();
  }

  public BusinessObjectStatusOptionTypeLookup getBOStatusOptionReplacedBy(BusinessObjectStatusOptionTypeLookup type) {
    OptionReplacementInfo<BusinessObjectStatusOptionTypeLookup> info = statusByOld.get(type);
    return info == null ? null : info.getNewType();
  }

  /**
   * Reads the value of a replacement option: the replaced and the replacing type, separated by a
   * comma, both values of the parser's lookup field and different from each other.
   *
   * @param <L> the option type lookup of the replaced types
   */
  public static class MOReplacementOptionParser<L extends Lookup> {

    private final LookupField_Id lookupFieldId;

    private final Class<L> lookupClass;

    public MOReplacementOptionParser(LookupField_Id lookupFieldId, Class<L> lookupClass) {
      this.lookupFieldId = lookupFieldId;
      this.lookupClass = lookupClass;
    }

    /**
     * @throws ApplicationError when the option's value is not a valid replacement
     */
    public OptionReplacementInfo<L> parseReplacementOption(MaintenanceObjectOption_Id optionId) {
      // The value is taken from the option's id, not from a separate argument.
      return parse(optionId, optionId.getMaintenanceObjectOptionValue());
    }

    OptionReplacementInfo<L> parse(MaintenanceObjectOption_Id optionId, String value) {
      // A null value gives zero parts; String.split drops trailing empty strings, so "A," gives
      // one part and "A,B,C" three, and all of these are rejected.
      String[] parts = (value == null) ? new String[0] : value.split(",");
      if (parts.length != 2) {
        throw new ApplicationError(MessageRepository.invalidReplacementOptionValue(optionId, value));
      }
      // Trimming lets " OLD , NEW " pass as OLD and NEW.
      String oldValue = parts[0].trim();
      String newValue = parts[1].trim();
      LookupField lookupField = lookupFieldId.getEntity();
      // Rejected when both sides are equal, when the lookup field cannot be found, or when either
      // side is not one of its raw values.
      if (oldValue.equals(newValue) || lookupField == null || !lookupField.getRawValues().contains(oldValue)
          || !lookupField.getRawValues().contains(newValue)) {
        throw new ApplicationError(MessageRepository.invalidReplacementOptionValue(optionId, value));
      }
      // The option id is kept in the info alongside the two lookups.
      return new OptionReplacementInfo<L>(LookupHelper.getLookupInstance(lookupClass, oldValue),
          LookupHelper.getLookupInstance(lookupClass, newValue), optionId);
    }
  }
}
