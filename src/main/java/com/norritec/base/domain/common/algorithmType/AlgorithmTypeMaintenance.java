/*
 * Maintains algorithm types: on read it fills display-only fields, and on field changes it derives
 * program type, descriptions and a default parameter list. Regenerating parameters takes two
 * steps: a default handler builds a fresh ALG_TYPE_PARM list and sets DELETE_PARMS_SW to true,
 * then beforeChangeRoot sees the switch, removes every parameter of the stored algorithm type and
 * clears the switch. Java program types take parameters from a registered component definition,
 * plugin-script types from the soft parameter fields of a Groovy class. flushRelatedWebCaches
 * clears two named web caches.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.algorithms.AlgorithmHelper;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.lookup.ScriptTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.serviceScript.AbstractGroovyAlgorithmComponent;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.scripting.InvocableScript;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.AlgorithmComponentDefinition;
import com.norritec.shared.environ.AlgorithmSoftParameterDefinition;
import com.norritec.shared.environ.RecordLocation;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

/**
 * @see com.norritec.base.domain.common.algorithmType.AlgorithmTypeMaintenance_Gen
 */
public class AlgorithmTypeMaintenance extends AlgorithmTypeMaintenance_Gen {

  /**
   * Used only to warn when a program name is too short to build a translated program name.
   */
  private static final Logger logger = LoggerFactory.getLogger(AlgorithmTypeMaintenance.class);

  @Override
  protected DataElement defaultForAdd(DataElement item) {

    // New algorithm types start with the plugin script type flag; afterReadRoot sets the same
    // value on every read.
    item.put(STRUCTURE.SCR_TYPE_FLG, ScriptTypeLookup.constants.PLUGIN_SCRIPT);
    return item;
  }

  @Override
  void defaultForScript(DataElement data) {
    AlgorithmType_DTO dto = (AlgorithmType_DTO) data.getPrimaryRow();

    // Reset first so a description from a previously chosen script does not linger when the new
    // script id resolves to nothing.
    data.put(STRUCTURE.SCRIPT_INFO, "");
    Script script = dto.fetchScript();
    if (script != null) {
      data.put(STRUCTURE.SCRIPT_INFO, script.fetchLanguageLongDescription());
    }

    ProgramTypeLookup programType = dto.getProgramType();
    // Parameters are generated from the script only for the plugin script program type; other
    // types keep their current list.
    if (programType.isPluginScript()) {
      populateAlgorithmParameterTypesFromScript(data, dto);
    }
  }

  /**
   * If you send up DELETE_PARMS_SW = Y, then we will delete all the existing parameters, and generate
   * the new ones from the Groovy script.
   */
  @Override
  protected void beforeChangeRoot(DataElement sourceElement, AlgorithmType_DTO newDTO,
      AlgorithmType originalAlgorithmType) {
    if (sourceElement.get(STRUCTURE.DELETE_PARMS_SW).isTrue()) {
      // Removes every stored parameter whenever the switch arrives set, whether a default handler
      // or the caller set it.
      originalAlgorithmType.getParameters().removeAll();
    }
    // Clear this back out for the next change/add.
    sourceElement.put(STRUCTURE.DELETE_PARMS_SW, Bool.FALSE);
  }

  @Override
  void defaultForProgramName(DataElement data) {
    AlgorithmType_DTO dto = (AlgorithmType_DTO) data.getPrimaryRow();

    ProgramTypeLookup programType = dto.getProgramType();
    // COBOL programs only get their program description; Java programs may also get a generated
    // parameter list.
    if (programType.isCobol()) {
      populateAlgProgDescr(data, dto.getProgramName());
    } else if (programType.isJava()) {
      // Reset so a regeneration requested by an earlier default is not carried into this change
      // unless the call below requests it again.
      data.put(STRUCTURE.DELETE_PARMS_SW, Bool.FALSE);
      // Only when the DTO has no entity behind it, so parameters of an existing algorithm type are
      // not regenerated when its program name changes.
      if (isNull(dto.getEntity())) {
        populateAlgorithmTypeParameters(data, dto);
      }
    }
  }

  /**
   * Based on the script ID, load up the Groovy script class. Then set up the parameters or a warning.
   */
  private void populateAlgorithmParameterTypesFromScript(DataElement data, AlgorithmType_DTO dto) {
    Script_Id scriptId = dto.getScriptId();
    Script script = scriptId.getEntity();
    // Every early return below leaves both the parameter list and DELETE_PARMS_SW untouched, so
    // existing parameters survive.
    if (script == null) {
      return;
    }

    if (!script.getScriptEngineVersion().isGroovy()) {
      // Only Groovy scripts are inspected for parameters.
      return;
    }

    // Load the class.
    InvocableScript invocableScript = new InvocableScript(script, true);
    Class<?> groovyScriptClass = null;
    try {
      // Any exception while loading the class is swallowed and treated like a missing class.
      groovyScriptClass = invocableScript.getGroovyScriptClass();
    } catch (Exception e) {
      return;
    }
    if (groovyScriptClass == null) {
      return;
    }

    // A class outside the AbstractGroovyAlgorithmComponent hierarchy produces a warning instead of
    // parameters.
    if (!AbstractGroovyAlgorithmComponent.class.isAssignableFrom(groovyScriptClass)) {
      addWarning(com.norritec.base.support.scripting.groovy.MessageRepository.incorrectGroovyHierarchy(scriptId,
          groovyScriptClass));
      return;
    }

    // First, delete all inherited parameters.
    data.put(STRUCTURE.DELETE_PARMS_SW, Bool.TRUE);

    // Now add all of the parameters.
    @SuppressWarnings("unchecked")
    Class<? extends AbstractGroovyAlgorithmComponent> pluginClass = (Class<? extends AbstractGroovyAlgorithmComponent>) groovyScriptClass;
    // Order comes from getOrderedParameters and sequences are counted from 1 in that order, so
    // three fields always become parameters 1, 2 and 3.
    List<AbstractGroovyAlgorithmComponent.SoftParameterField> parameters = AbstractGroovyAlgorithmComponent
        .getOrderedParameters(scriptId, pluginClass);
    ItemList list = data.newList(STRUCTURE.list_ALG_TYPE_PARM.name);
    int sequence = 1;
    for (AbstractGroovyAlgorithmComponent.SoftParameterField each : parameters) {
      AlgorithmTypeParameter_Id algTypeParamId = new AlgorithmTypeParameter_Id(dto.getId(),
          BigInteger.valueOf(sequence++));
      AlgorithmTypeParameter_DTO paramDto = (AlgorithmTypeParameter_DTO) algTypeParamId.newDTO();
      paramDto.setIsParameterRequired(Bool.valueOf(each.isRequired()));
      // The label is derived from the field name; the required flag copies the field's own flag.
      paramDto.setLanguageParameterLabel(StringUtilities.camelCaseToWords(each.getName()));

      // Each parameter gets its own element in the ALG_TYPE_PARM list, holding one DTO row.
      DataElement paramElem = list.newDataElement();
      paramElem.addRow(paramDto);
    }
  }

  @Override
  protected void afterReadRoot(final DataElement targetElement, final AlgorithmType sourceAlgorithmType) {
    // Always plugin script, matching defaultForAdd, whatever the program type.
    targetElement.put(STRUCTURE.SCR_TYPE_FLG, ScriptTypeLookup.constants.PLUGIN_SCRIPT);
    if (sourceAlgorithmType.getProgramType().isCobol()) {
      populateAlgProgDescr(targetElement, sourceAlgorithmType.getProgramName());
      // The translated program name is produced only on read, never by the change defaults.
      populateTranslatedProgram(targetElement, sourceAlgorithmType);
    }

    // Load up the algorithm object long description
    final LookupValue lookupValue = sourceAlgorithmType.getAlgorithmEntity().getLookupValue();
    // The algorithm entity long description stays unset when the lookup has no value row.
    if (lookupValue != null)
      targetElement.put(STRUCTURE.ALG_OBJ_LONGDESCR, lookupValue.fetchLanguageLongDescription());

    // Script information.
    Script script = sourceAlgorithmType.fetchScript();
    if (script != null) {
      targetElement.put(STRUCTURE.SCRIPT_INFO, script.fetchLanguageLongDescription());
    }
  }

  private void populateAlgorithmTypeParameters(final DataElement data, final AlgorithmType_DTO typeDTO) {
    // First, delete all inherited parameters.
    data.put(STRUCTURE.DELETE_PARMS_SW, Bool.TRUE);
    // The switch and the empty list are set before the lookup, so when no component definition
    // exists the result is an empty list with the switch still true.
    ItemList list = data.newList(STRUCTURE.list_ALG_TYPE_PARM.name);

    // Look up the Java program name
    AlgorithmComponentDefinition algDef = AlgorithmHelper.getAlgorithmComponentDefinition(typeDTO.getProgramName());
    if (algDef == null) {
      // No component definition for this program name: leave the list empty.
      return;
    }
    // ...and add all the parameters.
    for (AlgorithmSoftParameterDefinition paramDef : algDef.getSoftParameters()) {
      // Unlike the script path, sequences come from each definition's own index, so any gaps or
      // ordering in the definition carry over.
      AlgorithmTypeParameter_Id algTypeParamId = new AlgorithmTypeParameter_Id(typeDTO.getId(),
          BigInteger.valueOf(paramDef.getIndex()));
      AlgorithmTypeParameter_DTO paramDto = (AlgorithmTypeParameter_DTO) algTypeParamId.newDTO();
      paramDto.setIsParameterRequired(Bool.valueOf(paramDef.isRequired()));
      paramDto.setLanguageParameterLabel(StringUtilities.camelCaseToWords(paramDef.getName()));

      DataElement paramElem = list.newDataElement();
      paramElem.addRow(paramDto);
    }
  }

  private void populateAlgProgDescr(DataElement data, String programName) {
    ProgramComponent_Id progId = new ProgramComponent_Id(programName);
    ProgramComponent programComponent = progId.getEntity();
    // Puts an empty string when no program component has this name, so a stale description is
    // always overwritten.
    data.put(STRUCTURE.PROG_DESCR, programComponent == null ? "" : programComponent.getShortComments());
  }

  private void populateTranslatedProgram(final DataElement data, final AlgorithmType algorithmType) {
    if (algorithmType.getProgramType().isCobol()) {
      final String programName = algorithmType.getProgramName();
      // Needs at least 8 characters: an 8-character name such as ABCD1234 becomes the package from
      // RecordLocation plus ".ProgramABCD1234"; a null name or one of 7 characters or fewer only
      // logs a warning and leaves TRANSLATED_PROGRAM unset.
      if (null != programName && 7 < programName.length()) {
        String translatedProgramName = RecordLocation.getPackageForProgram(programName) + ".Program" + programName;
        data.put(STRUCTURE.TRANSLATED_PROGRAM, translatedProgramName);
      } else {
        logger.warn("Ignoring output of java translated program as the program name [" + programName
            + "] is shorter than 8 characters.");
      }
    }

  }

  @Override
  void defaultForAlgEntityFlag(DataElement data) {
    AlgorithmType_DTO dto = (AlgorithmType_DTO) data.getPrimaryRow();
    AlgorithmEntityLookup algEntityLookup = dto.getAlgorithmEntity();
    // Without an algorithm entity neither the description nor the program type changes.
    if (algEntityLookup == null) {
      return;
    }

    if (algEntityLookup.getLookupValue() != null) {
      data.put(STRUCTURE.ALG_OBJ_LONGDESCR, algEntityLookup.getLookupValue().fetchLanguageLongDescription());
    }

    // The program type follows the entity's Java-enabled flag, overwriting any value already on
    // the DTO; anything not Java-enabled becomes COBOL.
    if (algEntityLookup.isJavaEnabled()) {
      dto.setProgramType(ProgramTypeLookup.constants.JAVA);
    } else {
      dto.setProgramType(ProgramTypeLookup.constants.COBOL);
    }
  }

  /**
   * Clears the algorithm type info cache and the algorithm component cache by name in the current
   * context.
   */
  @Override
  protected void flushRelatedWebCaches() {
    // Get rid of cached Algorithm Type info on web instances.
    ContextHolder.getContext().flushCaches("AlgorithmTypeInfoCache", "AlgorithmComponentCache");

  }

}
