/*
 * Builds the list of insights returned to the caller. Given either an insight class or a single
 * insight type, plus context name and value pairs, it runs each insight type's contextual insight
 * algorithm. Each insight the algorithm returns becomes an output row with its styling, color hex
 * codes, icon, header and navigation or user action data. change decides which insight types to
 * run: every type in the insight group that owns the class, each with its group sequence, or else
 * the one type given. change hands each type to processInsight, which appends rows to the
 * insightsList field that change creates first. determineVisualSettingSeq picks the visual setting
 * that styles an insight from its severity, and getHexCode turns a color name into a hex code.
 */
package com.norritec.base.domain.contextualInsights;

import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.InsightClassLookup;
import com.norritec.base.api.lookup.InsightModeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.colorOption.ColorOption;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValueCharacteristic;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.contextualInsights.insightGroup.InsightGroup;
import com.norritec.base.domain.contextualInsights.insightGroup.InsightGroupInsightGroupTypes;
import com.norritec.base.domain.contextualInsights.insightGroup.InsightGroupType;
import com.norritec.base.domain.contextualInsights.insightGroup.InsightGroup_Id;
import com.norritec.base.domain.contextualInsights.insightType.Entry;
import com.norritec.base.domain.contextualInsights.insightType.Insight;
import com.norritec.base.domain.contextualInsights.insightType.InsightEntity;
import com.norritec.base.domain.contextualInsights.insightType.InsightNavigation;
import com.norritec.base.domain.contextualInsights.insightType.InsightType;
import com.norritec.base.domain.contextualInsights.insightType.InsightTypeContextualInsightAlgorithmSpotDriver;
import com.norritec.base.domain.contextualInsights.insightType.InsightTypeUserAction;
import com.norritec.base.domain.contextualInsights.insightType.InsightTypeUserAction_Id;
import com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSetting;
import com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSetting_Id;
import com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSettings;
import com.norritec.base.domain.contextualInsights.insightType.InsightType_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class RetrieveInsightsService extends RetrieveInsightsService_Gen {

  private static Logger logger = LoggerFactory.getLogger(RetrieveInsightsService.class);

  /**
   * These two codes are used by getHexCode: the business object whose extended lookup values hold
   * the colors, and the characteristic type on a color that carries its hex code.
   */
  private static final String COLOR_BO = "F1-Color";

  private static final String HEXCOLOR_CODE_CHAR_TYPE = "F1-HXCOL";

  /**
   * Holds the output rows for the current call; change creates it before any processInsight call,
   * and processInsight writes into it.
   */
  private ItemList<DataElement> insightsList = null;

  @Override
  protected void change(DataElement item) throws ApplicationError {
    InsightClassLookup insightClass = item.get(STRUCTURE.INSIGHT_CLASS_FLG);

    InsightType insightType = item.getEntity(STRUCTURE.INSIGHT_TYPE_CD, InsightType.class);

    // The list is created before any processing, so the output carries an insights list even when
    // an error is raised or no insight is produced.
    insightsList = item.newList(STRUCTURE.list_INSIGHTS_LIST.name);

    // The insight class takes precedence: the single insight type code is used only when the class
    // is blank.
    if (!insightClass.isBlankLookupValue()) {
      String insightGroup = determineInsightGroup(insightClass);
      if (StringUtilities.isBlankOrNull(insightGroup)) {
        addError(CommonMessages.insightGrpNotFoundForClass(insightClass),
            InsightGroup.properties.insightClass);
      }
      getAndProcessInsightTypes(insightGroup, item);
    } else {

      if (insightType != null) {
        // A sequence of 0 tells processInsight that there is no group sequence, so SEQ_NUM is left
        // unset on these rows.
        processInsight(item, insightType.getId(), 0);
      } else {
        addError(CommonMessages.eitherFldRequired(), InsightGroup.properties.insightClass);
      }
    }
    setOverrideResultForChange(item);
  }

  /**
   * @param insightClass the insightClass
   * @return String the insGrp
   */
  private String determineInsightGroup(InsightClassLookup insightClass) {
    String insGrp = null;
    // Only the first matching row is read, so the result is null when no insight group has this
    // class.
    Query query = createQuery(
        "from InsightGroup insightGrp where insightGrp.insightClass = :insightClass",
        this.getClass().getSimpleName());
    query.bindLookup("insightClass", insightClass);
    query.addResult("id", "insightGrp.id");
    InsightGroup_Id id = (InsightGroup_Id) query.firstRow();
    if (id != null) {
      insGrp = id.getTrimmedValue();
    }
    return insGrp;

  }

  /**
   * @param insightGroup the insight group code
   * @param item the item
   */
  private void getAndProcessInsightTypes(String insightGroup, DataElement item) {
    // Each group type is processed in the order the collection returns, and its rows are appended
    // to the one shared insights list.
    InsightGroup insGroup = new InsightGroup_Id(insightGroup).getEntity();
    InsightGroupInsightGroupTypes insightGroupTypes = insGroup.getInsightGroupTypes();
    // A group with no insight types only logs a warning and adds no rows.
    if (insightGroupTypes.size() == 0) {
      logger.warn(
          "Insight Group <" + insightGroup + "> has no assosiated insight types.");
      return;
    }
    for (InsightGroupType insGrpType : insightGroupTypes) {
      processInsight(item, insGrpType.fetchIdInsightType().getId(),
          insGrpType.getSequence().intValue());
    }

  }

  /**
   * @param item the item
   * @param insightTypeId the insightTypeId
   * @param insightGrpTypSeq the insight group type sequence, 0 if none
   */
  private void processInsight(DataElement item, InsightType_Id insightTypeId, int insightGrpTypSeq) {
    InsightModeLookup insightMode = item.get(STRUCTURE.F1_INSIGHT_MODE_FLG);

    ItemList<DataElement> contextEntryValues =
        item.getList(STRUCTURE.list_CONTEXT_ENTRY_LIST.name);

    // Copies the context name and value pairs into Entry objects in the order given; a missing
    // context list gives the algorithm an empty list.
    List<Entry> contextEntry = new ArrayList<Entry>();

    if (contextEntryValues != null) {
      for (DataElement element : contextEntryValues) {
        Entry data = Entry.Factory.newInstance();

        data.setKey(element.getString(STRUCTURE.list_CONTEXT_ENTRY_LIST.CONTEXT_NAME));
        data.setValue(element.getString(STRUCTURE.list_CONTEXT_ENTRY_LIST.CONTEXT_VALUE));
        contextEntry.add(data);
      }
    }

    // A blank mode is treated as execution mode, which also enables the entity, user action and
    // navigation fields below.
    if (insightMode.isBlankLookupValue()) {
      insightMode = InsightModeLookup.constants.EXECUTION;
    }

    List<Insight> insightAlgorithmOutput =
        InsightTypeContextualInsightAlgorithmSpotDriver.invokeContextualInsightAlgorithm(
            insightTypeId, insightMode, contextEntry);

    // A null or empty algorithm output adds no rows and only logs at debug level.
    if ((!isNull(insightAlgorithmOutput)) && insightAlgorithmOutput.size() != 0) {
      for (Insight data : insightAlgorithmOutput) {
        String primaryMsg = data.getPrimaryMessage();
        // A blank primary message logs an error and leaves the whole method, so this insight and
        // any later ones in the same output are not added; rows already added stay.
        if (StringUtilities.isBlankOrNull(primaryMsg)) {
          logger.error("Contextual Insight Algorithm associated with Insight Type <"
              + insightTypeId.getIdValue() + "> does not have primary message configured.");
          return;
        }

        DataElement element = insightsList.newDataElement();
        element.putString(STRUCTURE.list_INSIGHTS_LIST.INSIGHT_TYPE_CD.getName(),
            insightTypeId.getTrimmedValue());
        element.putString(STRUCTURE.list_INSIGHTS_LIST.VISUAL_SETTING_TYPE_FLG.getName(),
            insightTypeId.getEntity().getInsightVisualStructure().trimmedValue());

        if (insightGrpTypSeq != 0)
          element.putInteger(STRUCTURE.list_INSIGHTS_LIST.SEQ_NUM.getName(),
              BigInteger.valueOf(insightGrpTypSeq));
        InsightEntity insightEntity = data.getInsightEntity();
        // The entity's maintenance object code and its five primary key values are written only in
        // execution mode and only when the insight names a maintenance object.
        if (insightEntity != null && insightEntity.getMo() != null && insightMode.isExecution()) {
          element.putString(STRUCTURE.list_INSIGHTS_LIST.MAINT_OBJ_CD.getName(),
              insightEntity.getMo().getId().getTrimmedValue());
          element.putString(STRUCTURE.list_INSIGHTS_LIST.PK_VALUE1.getName(),
              insightEntity.getPk1());
          element.putString(STRUCTURE.list_INSIGHTS_LIST.PK_VALUE2.getName(),
              insightEntity.getPk2());
          element.putString(STRUCTURE.list_INSIGHTS_LIST.PK_VALUE3.getName(),
              insightEntity.getPk3());
          element.putString(STRUCTURE.list_INSIGHTS_LIST.PK_VALUE4.getName(),
              insightEntity.getPk4());
          element.putString(STRUCTURE.list_INSIGHTS_LIST.PK_VALUE5.getName(),
              insightEntity.getPk5());

        }
        element.putString(STRUCTURE.list_INSIGHTS_LIST.PRIMARY_MSG.getName(), primaryMsg);
        element.putString(STRUCTURE.list_INSIGHTS_LIST.SECONDARY_MSG.getName(),
            data.getSecondaryMessage());

        // The severity the algorithm returned selects which of the type's visual settings styles
        // this row; its severity value, rather than the algorithm's, is what goes into
        // SEVERITY_VAL.
        int seq = determineVisualSettingSeq(data.getSeverityNumber(), insightTypeId);
        InsightTypeVisualSetting visualSetting =
            new InsightTypeVisualSetting_Id(insightTypeId, BigInteger.valueOf(seq)).getEntity();

        element.putInteger(STRUCTURE.list_INSIGHTS_LIST.SEVERITY_VAL.getName(),
            visualSetting.getSevValue());

        ColorOption insightColorOption = visualSetting.getInsightColorOption();
        element.putString(STRUCTURE.list_INSIGHTS_LIST.INSIGHT_COLOR_OPT_CD.getName(),
            visualSetting.getInsightColorOption().getId().getTrimmedValue());
        element.putString(STRUCTURE.list_INSIGHTS_LIST.INSIGHT_FOREGROUND_HEXCODE.getName(),
            getHexCode(insightColorOption.getForegroundColor()));
        element.putString(STRUCTURE.list_INSIGHTS_LIST.INSIGHT_BACKGROUND_HEXCODE.getName(),
            getHexCode(insightColorOption.getBackgroundColor()));

        // The icon code, URL and icon color fields are written only when the visual setting has a
        // display icon.
        DisplayIcon icon = visualSetting.fetchDisplayIcon();
        if (icon != null) {
          ColorOption iconColorOption = visualSetting.getIconColorOptionId().getEntity();
          element.putString(STRUCTURE.list_INSIGHTS_LIST.ICON_COLOR_OPT_CD.getName(),
              iconColorOption.getId().getTrimmedValue());
          element.putString(STRUCTURE.list_INSIGHTS_LIST.ICON_FOREGROUND_HEXCODE.getName(),
              getHexCode(iconColorOption.getForegroundColor()));
          element.putString(STRUCTURE.list_INSIGHTS_LIST.ICON_BACKGROUND_HEXCODE.getName(),
              getHexCode(iconColorOption.getBackgroundColor()));
          element.putString(STRUCTURE.list_INSIGHTS_LIST.DISP_ICON_CD.getName(),
              icon.getId().getIdValue());
          element.putString(STRUCTURE.list_INSIGHTS_LIST.DISP_ICON_URL.getName(), icon.getUrl());
        }

        // The header fields are written only when a header category is set; HEADER_CAT_FLG
        // receives the category's description, not its code.
        if (!visualSetting.getInsightHeaderCategory().isBlankLookupValue()) {
          ColorOption headerColorOption = visualSetting.getHeaderColorOptionId().getEntity();
          element.putString(STRUCTURE.list_INSIGHTS_LIST.HEADER_COLOR_OPT_CD.getName(),
              headerColorOption.getId().getTrimmedValue());
          element.putString(STRUCTURE.list_INSIGHTS_LIST.HEADER_FOREGROUND_HEXCODE.getName(),
              getHexCode(headerColorOption.getForegroundColor()));
          element.putString(STRUCTURE.list_INSIGHTS_LIST.HEADER_BACKGROUND_HEXCODE.getName(),
              getHexCode(headerColorOption.getBackgroundColor()));
          element.putString(STRUCTURE.list_INSIGHTS_LIST.HEADER_CAT_FLG.getName(),
              visualSetting.getInsightHeaderCategory().getLookupValue().getEffectiveDescription());
        }

        // A navigation list is created for every insight, even one with no navigation entries.
        ItemList<DataElement> insightNavigation =
            element.newList(STRUCTURE.list_INSIGHT_NAVIGATION_LIST.name);

        List<InsightNavigation> navigationValues = data.getInsightNavigation();
        if (navigationValues != null) {
          for (InsightNavigation nav : navigationValues) {
            // A navigation element is created for every entry, even when its action code is blank
            // or unknown, so an element may carry only navigation option data or nothing at all.
            DataElement insightNavigationElement = insightNavigation.newDataElement();
            String actionCode = nav.getActionCode();
            if (StringUtilities.notEmptyOrBlank(actionCode)) {
              InsightTypeUserAction insightUserAction =
                  new InsightTypeUserAction_Id(insightTypeId, actionCode).getEntity();
              // An action code not defined for this insight type adds no action fields and only
              // logs a warning.
              if (insightUserAction != null) {

                insightNavigationElement.put(STRUCTURE.list_INSIGHT_NAVIGATION_LIST.INSIGHT_ACT_CD,
                    actionCode);
                insightNavigationElement.putString(
                    STRUCTURE.list_INSIGHT_NAVIGATION_LIST.INSIGHT_ACT_CLASS_FLG.getName(),
                    insightUserAction.getInsightActionClass().trimmedValue());
                insightNavigationElement.putString(
                    STRUCTURE.list_INSIGHT_NAVIGATION_LIST.INSIGHT_ACT_DISP_TYPE.getName(),
                    insightUserAction.getInsightActionDisplayType().trimmedValue());
                // For button display types, the description of the action's lookup field is added
                // as the button text.
                if (insightUserAction.getInsightActionDisplayType().isButton()) {
                  insightNavigationElement.putString(
                      STRUCTURE.list_INSIGHT_NAVIGATION_LIST.DESCR.getName(),
                      insightUserAction.getInsightActionField().getLookupValue()
                          .getEffectiveDescription());
                }

                if (insightMode.isExecution()) {
                  // F1_USERACTIONALG_SW is "true" when the user action has at least one algorithm,
                  // and "false" otherwise.
                  insightNavigationElement.putString(
                      STRUCTURE.list_INSIGHT_NAVIGATION_LIST.F1_USERACTIONALG_SW.getName(),
                      insightUserAction.getAlgorithms().isEmpty() && insightMode.isExecution()
                          ? "false"
                          : "true");

                  if (insightUserAction.getScriptId() != null) {
                    insightNavigationElement.putString(
                        STRUCTURE.list_INSIGHT_NAVIGATION_LIST.SCR_CD.getName(),
                        insightUserAction.getScriptId().getTrimmedValue());
                  }
                }
              }

              else {
                logger.warn("ActionCode <" + actionCode
                    + "> configured in Contextual Insight Algorithm is invalid for insight type <"
                    + insightTypeId.getIdValue() + ">");

              }
            }

            // The navigation option and its context pairs are output only in execution mode,
            // independently of whether the action code resolved.
            if (nav.getNavigationOption() != null && insightMode.isExecution()) {
              insightNavigationElement.put(STRUCTURE.list_INSIGHT_NAVIGATION_LIST.NAV_OPT_CD,
                  nav.getNavigationOption().getId().getTrimmedValue());

              ItemList<DataElement> navContext =
                  insightNavigationElement.newList(STRUCTURE.list_NAVIGATION_CONTEXT_LIST.name);

              List<Entry> navContextValues = nav.getNavigationContext();
              if (navContextValues != null) {
                for (Entry val : navContextValues) {
                  DataElement navContextElement = navContext.newDataElement();
                  navContextElement.putString(STRUCTURE.list_NAVIGATION_CONTEXT_LIST.PK_NAME.getName(),
                      val.getKey());
                  navContextElement.putString(STRUCTURE.list_NAVIGATION_CONTEXT_LIST.PK_VAL.getName(),
                      val.getValue());
                }

              }
            }
          }
        }

      }
    } else {
      logger.debug("Contextual Insight Algorithm assosiated with Insight Type <"
          + insightTypeId.getIdValue() + "> returns empty values.");
    }

  }

  /**
   * @param algSevVal the severityNumber
   * @param insightTypeId the insightTypeId
   * @return int the seq
   */


  private int determineVisualSettingSeq(BigInteger algSevVal, InsightType_Id insightTypeId) {
    // Picks the algorithm-output-severity setting whose severity is the closest one at or below
    // the algorithm's severity, falling back to a default setting. For example, with settings of
    // severity 10 (seq 1), 20 (seq 2) and 30 (seq 3) and a default (seq 4): severity 20 matches
    // exactly and returns 2; severity 25 gives differences 15, 5 and -5 and returns 2; severity 5
    // is below every setting and returns 4. A null severity considers only default settings.
    int severityDiff = Integer.MAX_VALUE;
    int seq = 0;
    int defaultseq = 0;
    InsightTypeVisualSettings insightVisuaSettings = insightTypeId.getEntity().getVisualSettings();
    for (InsightTypeVisualSetting insightVisualSetting : insightVisuaSettings) {
      if (insightVisualSetting.getInsightVisualSettingType().isAlgOutputSev() && algSevVal != null) {

        int insightSev = insightVisualSetting.getSevValue().intValue();
        // subtractExact throws an ArithmeticException if the int difference overflows, instead of
        // wrapping to a wrong sign.
        int cSeverityDiff = Math.subtractExact(algSevVal.intValue(), insightSev);

        // An exact match stops the scan at once, so a default setting that comes later is never
        // read; it is not needed, because seq is already set.
        if (cSeverityDiff == 0) {
          seq = insightVisualSetting.getId().getSequence().intValue();
          break;
        } else if (cSeverityDiff < 0) {
          continue;
        } else if (cSeverityDiff < severityDiff) {
          severityDiff = cSeverityDiff;
          seq = insightVisualSetting.getId().getSequence().intValue();
        }
      } else if (insightVisualSetting.getInsightVisualSettingType().isDefault()) {
        // If several default settings exist, the last one iterated wins.
        defaultseq = insightVisualSetting.getId().getSequence().intValue();
      }
    }
    // A seq of 0 means no severity match, so the default sequence is used; this is still 0 when no
    // default exists.
    if (seq == 0) {
      seq = defaultseq;
    }
    return seq;
  }

  /**
   * @param colorName the foregroundColor/ backgroundColor
   * @return String the value
   */
  private String getHexCode(String colorName) {
    String hexcode = null;
    
    // Returns null for a blank color name, or when the color has no characteristic of the hex
    // color type. Otherwise it returns the value of the first characteristic of that type on the
    // color's extended lookup value.
    if (StringUtilities.notEmptyOrBlank(colorName)) {
      ExtendedLookupValue color = new ExtendedLookupValue_Id(
          new BusinessObject_Id(COLOR_BO), colorName).getEntity();
      for (ExtendedLookupValueCharacteristic lookupChar : color.getCharacteristics()) {
        if (lookupChar.fetchIdCharacteristicType().equals(
            new CharacteristicType_Id(HEXCOLOR_CODE_CHAR_TYPE).getEntity())) {
          hexcode = lookupChar.getAdhocCharacteristicValue().toString();
          break;
        }
      }
    }
    return hexcode;
  }

}
