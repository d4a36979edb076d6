/*
 * Script_Impl adds behaviour to the generated script entity: it finds steps and data areas through
 * collection filters, resolves the matching schema from the script type, and checks user access
 * through the linked application service. It answers script-type and engine-version questions, and
 * builds Groovy source text. Eligibility, text rendering, renumbering and missing-import handling
 * are handed to factory-created helpers, each given thisEntity().
 * constructGroovyInterfaceClassSource joins three pieces in order: the package line, the import
 * block from getGroovyImportsSource, and the first interface step's body. The import block merges
 * explicit GROOVY_IMPORTS step lines with required imports cached for this script id.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.EligibilityResultLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.base.api.serviceScript.GroovyLibraryScript;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.globalContext.GlobalContext;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.scripting.groovy.cache.GroovyRequiredImportsCache;
import com.norritec.base.support.scripting.groovy.validate.GroovyConfigurationHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Script_Impl extends Script_Gen {

  private static final Logger logger = LoggerFactory.getLogger(Script_Impl.class);
  public static final String DEFAULT_ERROR = "msgcat, msgnbr %1=\"XPath node\" %2='literal value'";
  /**
   * Returns the first script step with sort sequence matching the passed sequence
   * 
   */
  @Override
  public ScriptStep getScriptStepWithSequence(BigInteger sequence) {
    // The filter runs over this script's own steps collection. If several steps share the
    // sequence, only the first row the filter yields is returned.
    ListFilter<ScriptStep> filter =
        getSteps().createFilter(
            "where this.sortSequence = :sequence", getClass().getSimpleName());
    filter.bindBigInteger("sequence", sequence);
    return filter.firstRow();
  }

  /**
   * Finds if one of the data areas matches the key "parm".
   * 
   * A query is executed instead of looping through the data areas.
   * 
   */
  @Override
  public Boolean hasParmDataArea() {
    ListFilter<DataArea> filter =
        getDataAreas().createFilter(
            "where this.id.dataAreaName = :daName", getClass().getSimpleName());
    // The lookup is by the fixed name "parm". Any matching row gives true; no row gives false.
    filter.bindStringProperty("daName", ScriptDataArea.properties.dataAreaName, "parm");

    if (null == filter.firstRow()) {
      return false;
    }
    return true;
  }

  /**
   * Return the eligibility of this script for the given context.
   * 
   */
  @Override
  public EligibilityResultLookup getEligibility(GlobalContext context) {

    ScriptEligibilityAnalyzer analyzer = ScriptEligibilityAnalyzer.Factory.newInstance();

    return analyzer.getEligibility(thisEntity(), context);
  }

  /**
   * Return the Script business object as text
   * 
   */
  @Override
  public String asText() {

    ScriptAsTextViewer viewer = ScriptAsTextViewer.Factory.newInstance();

    return viewer.getText(getId());
  }

  /**
   * The schema id is the trimmed script id, and its type follows the script type. For example, a
   * BPA script "CM-X  " gives Schema_Id("CM-X", BPA_SCRIPT). Any other script type, such as a
   * Groovy library or plug-in, leaves the result null.
   */
  @Override
  public Schema getSchema() {
    Schema schema = null;
    if (getScriptType().isBpaScript()) {
      schema =
          new Schema_Id(getId().getTrimmedValue(), SchemaTypeLookup.constants.BPA_SCRIPT)
              .getEntity();
    } else if (getScriptType().isServiceScript()) {
      schema =
          new Schema_Id(getId().getTrimmedValue(), SchemaTypeLookup.constants.SERVICE_SCRIPT)
              .getEntity();
    }
    return schema;
  }

  @Override
  public Collection<Schema> getListOfF1_SCHEMAforBORead() {
    // Holds zero or one schema. It stays empty when getSchema finds none, so callers get a
    // collection rather than null.
    List<Schema> result = new ArrayList<Schema>();

    Schema schema = getSchema();
    if (schema != null) {
      result.add(schema);
    }

    return result;

  }

  @Override
  public void renumberSteps(int startSequence, int stepNumber) {
    ScriptRenumberer.Factory.newInstance().renumberSteps(thisEntity(), startSequence, stepNumber);
  }

  /**
   * Add imports into the source
   */
  @Override
  public List<String> addMissingImports() {
    return ScriptAddMissingImports.Factory.newInstance().addMissingImports(thisEntity());
  }

  /**
   * Checks if this script can be accessed by the given user
   * 
   */
  @Override
  public boolean canBeAccessedBy(User user) {

    // A script with no application service has no restriction, so any user gets true. Otherwise
    // the service decides, using the EXECUTE access mode.
    ApplicationService applicationService = this.fetchApplicationService();
    if (applicationService == null) {
      return true;
    }

    return applicationService.canBeAccessedByUser(user, AccessModeLookup.constants.EXECUTE);
  }

  /**
   * @returns true if scriptType lookup is BPA_SCRIPT
   */
  @Override
  public boolean isScriptTypeBPA() {
    return getScriptType().isBpaScript();
  }

  /**
   * @returns true if scriptType lookup is GROOVY_LIBRARY
   */
  @Override
  public boolean isScriptTypeGroovyLibrary() {
    return getScriptType().isGroovyLibrary();
  }

  /**
   * @returns true if scriptType lookup is SERVICE_SCRIPT
   */
  @Override
  public boolean isScriptTypeServiceScript() {
    return getScriptType().isServiceScript();
  }

  /**
   * @returns true if scriptType lookup is PLUGIN_SCRIPT
   */
  @Override
  public boolean isScriptTypePluginScript() {
    return getScriptType().isPluginScript();
  }

  /**
   * @returns true if scriptType is PLUGIN_SCRIPT and scriptEngineVersion is GROOVY
   */
  @Override
  public boolean isGroovyPlugIn() {
    return isScriptTypePluginScript() && isScriptEngineGroovy();
  }

  /**
   * @returns true if scriptEngineVersion lookup is GROOVY
   */
  @Override
  public boolean isScriptEngineGroovy() {
    return getScriptEngineVersion().isGroovy();
  }

  /**
   * @returns true if scriptEngineVersion lookup is V10
   */
  @Override
  public boolean isScriptEngineV10() {
    return getScriptEngineVersion().isV10();
  }

  /**
   * @returns true if scriptEngineVersion lookup is V1c
   */
  @Override
  public boolean isScriptEngineV1c() {
    return getScriptEngineVersion().isV1c();
  }

  /**
   * @returns true if scriptEngineVersion lookup is V20
   */
  @Override
  public boolean isScriptEngineV20() {
    return getScriptEngineVersion().isV20();
  }

  /**
   * @returns true if scriptEngineVersion lookup is V30
   */
  @Override
  public boolean isScriptEngineV30() {
    return getScriptEngineVersion().isV30();
  }

  @Override
  public boolean containsStepType(StepTypeLookup stepType) {
    // This is a linear scan that stops at the first step of the given type. A script with no steps
    // gives false.
    for (ScriptStep step : getSteps()) {
      if (step.getStepType().equals(stepType)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasGroovyImportSteps() {
    return containsStepType(StepTypeLookup.constants.GROOVY_IMPORTS);
  }

  @Override
  public boolean hasGroovyInterfaceStep() {
    return containsStepType(StepTypeLookup.constants.GROOVY_LIBRARY_INTERFACE);
  }

  @Override
  public boolean hasGroovyMembersSteps() {
    return containsStepType(StepTypeLookup.constants.GROOVY_MEMBERS);
  }

  @Override
  public boolean isGroovyImplementationClassRequired() {
    // A Groovy implementation class is needed for a Groovy library, for any Groovy-engine script,
    // or for any script carrying GROOVY_MEMBERS steps.
    return isScriptTypeGroovyLibrary() || isScriptEngineGroovy() || hasGroovyMembersSteps();
  }

  @Override
  public boolean containsExactlyOneStepType(StepTypeLookup stepType) {
    int count = 0;
    // The scan returns false as soon as a second match appears. Counts of 0 give false, 1 gives
    // true, and 2 gives false at the second match.
    for (ScriptStep step : getSteps()) {
      if (step.getStepType().equals(stepType)) {
        ++count;
        if (count > 1) {
          return false;
        }
      }
    }
    if (count == 1) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public String getGroovyPackageName() {
    // The package comes from the customization owner, trimmed and lower-cased. For example, owner
    // "CM " gives package "cm".
    return getCustomizationOwner().trimmedValue().toLowerCase();
  }

  @Override
  public String getBaseGroovyClassName() {
    return getId().getTrimmedValue();
  }

  @Override
  public String getGroovyClassName() {
    String className = getBaseGroovyClassName();
    // Only library scripts get the "_Impl" suffix, which keeps the class name apart from the
    // interface name that uses the bare id. For a library "MYLIB" owned by "CM", the class is
    // cm.MYLIB_Impl and the interface is cm.MYLIB.
    if (isScriptTypeGroovyLibrary()) {
      className = className + "_Impl";
    }

    return className;
  }

  @Override
  public String getQualifiedGroovyClassName() {
    return getGroovyPackageName() + "." + getGroovyClassName();
  }

  @Override
  public String getQualifiedGroovyInterfaceName() {
    return getGroovyPackageName() + "." + getBaseGroovyClassName();
  }

  @Override
  public List<ScriptStep> collectSteps(StepTypeLookup stepType) {

    // Steps are added in the iteration order of getSteps. The list is empty when no step has the
    // type.
    List<ScriptStep> theSteps = new ArrayList<ScriptStep>();

    for (ScriptStep step : getSteps()) {
      if (step.getStepType().equals(stepType)) {
        theSteps.add(step);
      }
    }
    return theSteps;
  }

  @Override
  public List<ScriptStep> getGroovyImportSteps() {
    return collectSteps(StepTypeLookup.constants.GROOVY_IMPORTS);
  }

  @Override
  public List<ScriptStep> getGroovyInterfaceSteps() {
    return collectSteps(StepTypeLookup.constants.GROOVY_LIBRARY_INTERFACE);
  }

  /**
   * The pattern captures the first non-blank token after "import ". For example, "import
   * java.util.List" captures "java.util.List".
   */
  private static final Pattern IMPORT_PATTERN = Pattern.compile("import \\s*(\\S+)");

  @Override
  public String getGroovyImportsSource() {
    // These are the required imports looked up by script id. When the list is null or empty, the
    // else branch copies each explicit import step unchanged.
    List<String> importsToAdd = GroovyRequiredImportsCache.getImportsForScript(getId());

    StringBuilder importStringBuilder = new StringBuilder();
    if(null != importsToAdd && !importsToAdd.isEmpty())
    {
      for (ScriptStep step : collectSteps(StepTypeLookup.constants.GROOVY_IMPORTS)) {
        // The split is on any line-break sequence (\R), so each explicit import line is matched
        // separately.
        String[] explicitImports = step.getEditDataArea().split("\\R");
        for (String explicitImport : explicitImports) {
          // Drop a required import whose short name is already imported explicitly
          Matcher m = IMPORT_PATTERN.matcher(explicitImport);
          if (m.find()) {
            final String trimmedImport = m.group(1); //the imports start with "import "
            for(String imp : importsToAdd)
            {
              // Names are compared by short name only. A required import whose short name is
              // already imported explicitly is removed, so it is not appended again below. The
              // break right after remove ends the loop before the iterator would see the changed
              // list.
              if(GroovyConfigurationHelper.getShortName(trimmedImport).trim().equals(GroovyConfigurationHelper.getShortName(imp).trim()))
              {
                importsToAdd.remove(imp);
                break;
              }
            }
          }
          // Every explicit line is kept as written, whether or not it matched the pattern.
          importStringBuilder.append(explicitImport);
          importStringBuilder.append("\n");
        }
      }
      //tack remaining missing imports to the end of the imports
      if(null != importsToAdd && !importsToAdd.isEmpty())
      {
        // Required imports that no explicit line covered are appended after the explicit ones,
        // each as "import <name>".
        for(String imp : importsToAdd)
        {
          importStringBuilder.append("import ");
          importStringBuilder.append(imp);
          importStringBuilder.append("\n");
        }
      }
    }
    else
    {
      for (ScriptStep step : collectSteps(StepTypeLookup.constants.GROOVY_IMPORTS)) {
        importStringBuilder.append(step.getEditDataArea());
        importStringBuilder.append("\n");
      }
    }

    return importStringBuilder.toString();
  }

  private String getGroovyInterfaceClassSource() {
    // Only the first interface step is used. With none, the body is an empty string.
    if (hasGroovyInterfaceStep()) {
      return getGroovyInterfaceSteps().get(0).getEditDataArea();
    }
    return "";
  }
  
  
  @Override
  public String constructGroovyInterfaceClassSource() {
    // The result has the shape "package cm; \n" + import block + "\ninterface MYLIB\n
    // extends <GroovyLibraryScript class name>{\n" + body + "\n}\n". The full text is written to
    // the debug log.
    StringBuilder sourceBuilder = new StringBuilder();
    sourceBuilder.append(getPackageSource());
    sourceBuilder.append(getGroovyImportsSource());
    sourceBuilder.append("\n");
    sourceBuilder.append("interface ");
    sourceBuilder.append(getBaseGroovyClassName());
    sourceBuilder.append("\n        extends ");
    sourceBuilder.append(GroovyLibraryScript.class.getName());
    sourceBuilder.append("{\n");
    sourceBuilder.append(getGroovyInterfaceClassSource());
    sourceBuilder.append("\n}\n");
    String theSource = sourceBuilder.toString();

    logger.debug("\n" + theSource);
    return theSource;
  }


  private String getPackageSource() {
    return "package " + getGroovyPackageName() + "; \n";
  }

}
