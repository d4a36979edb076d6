package com.norritec.base.domain.common.script;

import com.norritec.base.api.Property;
import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.SchemaOwningEntity;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

/**
 * Script: script
 * 
 * @see com.norritec.base.domain.common.script.Script_DTO
 * @see com.norritec.base.domain.common.script.Script_Id
 * 
 */
@SuppressWarnings("unused")
public interface Script extends com.norritec.base.api.SimpleKeyedBusinessEntity<Script>,
        com.norritec.base.api.SessionManagedEntity, com.norritec.base.api.LocaleDependentBusinessEntity<Script>,
        com.norritec.base.api.SystemData, com.norritec.base.api.Versioned, SchemaOwningEntity {
    
    /**
     * Message template giving a message category and number plus two substitution values. %1 is
     * written in double quotes as an XPath node, and %2 in single quotes as a literal value.
     */
    static final String DEFAULT_ERROR = "msgcat, msgnbr %1=\"XPath node\" %2='literal value'";
    
    /**
     * Shared root holder built with the private constructor, so it has no referencing property.
     * Conditions built from it apply to Script itself.
     */
    static final EntityProperties properties = new EntityProperties();
    
    public Script_Id getId();
    
    public com.norritec.base.api.lookup.EligibilityOptionLookup getEligibilityOption();
    
    public com.norritec.base.api.lookup.InvokeOptionLookup getInvokeOption();
    
    public com.norritec.base.api.lookup.ScriptTypeLookup getScriptType();
    
    public com.norritec.base.api.lookup.AlgorithmEntityLookup getAlgorithmEntity();
    
    public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();
    
    public com.norritec.base.api.lookup.ScriptEngineVersionLookup getScriptEngineVersion();
    
    public ApplicationService_Id getApplicationServiceId();
    
    public ApplicationService fetchApplicationService();
    
    public BusinessObject_Id getBusinessObjectId();
    
    public BusinessObject fetchBusinessObject();
    
    public ScriptDataAreas getDataAreas();
    
    public ScriptCriteriaGroups getCriteriaGroups();
    
    public ScriptSteps getSteps();
    
    public Script_DTO getDTO();
    
    /**
     * Language-dependent fields, such as the two descriptions below, live on this language entity
     * and its table.
     */
    public Script_Language fetchLanguageEntity();
    
    /**
     * Returns the language dependent descriptive section.
     */
    public java.lang.String fetchLanguageLongDescription();
    
    public java.lang.String fetchLanguageDetailDescription();
    
    /**
     * Returns the step of the script with the given sequence number.
     * 
     */
    public ScriptStep getScriptStepWithSequence(java.math.BigInteger sequenceNumber);
    
    /**
     * Returns whether the Script has a parameter data area.
     */
    public java.lang.Boolean hasParmDataArea();
    
    /**
     * Returns the eligibility of the script
     * based on the global context passed in.
     */
    public com.norritec.base.api.lookup.EligibilityResultLookup getEligibility(com.norritec.base.domain.common.globalContext.GlobalContext globalContext);
    
    /**
     * Returns a textual, human-readable representation of the script.
     */
    public java.lang.String asText();
    
    /**
     * Get the Schema that is owned by this entity.
     */
    public Schema getSchema();
    
    /**
     * Returns the schemas used for the Business Object read of this script.
     */
    public java.util.Collection<Schema> getListOfF1_SCHEMAforBORead();
    
    /**
     * Method to Renumber the Steps of the Script
     * @param firstSequence first renumbered Step sequence.
     * @param increment renumber increment.
     */
    public void renumberSteps(int firstSequence, int increment);
    
    public java.util.List<String> addMissingImports();
    
    /**
     * Determine if the given user can access this script
     */
    public boolean canBeAccessedBy(User user);
    
    /**
     * isScriptTypeBPA
     * @return if script is type "Business Process Automation"
     */
    public boolean isScriptTypeBPA();
    
    /**
     * isScriptTypeGroovyLibrary
     * @return if script is of type "Groovy Library"
     */
    public boolean isScriptTypeGroovyLibrary();
    
    /**
     * isScriptTypeServiceScript
     * @return if script is of type "Services Script"
     */
    public boolean isScriptTypeServiceScript();
    
    /**
     * isScriptTypePluginScript
     * @return if script is of type "Plug-In Script"
     */
    public boolean isScriptTypePluginScript();
    
    /**
     * isGroovyPlugIn
     * @return if script is of type "Plug-In Script", with Groovy Language
     */
    public boolean isGroovyPlugIn();
    
    /**
     * isScriptEngineGroovy
     * @return if script is using Groovy Language
     */
    public boolean isScriptEngineGroovy();
    
    /**
     * isScriptEngineV10
     * @return if script is using Engine 1.0
     */
    public boolean isScriptEngineV10();
    
    /**
     * isScriptEngineV1c
     * @return if script is using Engine 1.c
     */
    public boolean isScriptEngineV1c();
    
    /**
     * isScriptEngineV20
     * @return if script is using Engine 2.0
     */
    public boolean isScriptEngineV20();
    
    /**
     * isScriptEngineV30
     * @return if script is using Engine 3.0
     */
    public boolean isScriptEngineV30();
    
    /**
     * containsStepType
     * @param stepType
     * @return true if any of the script steps is of the type passed to the method
     */
    public boolean containsStepType(StepTypeLookup stepType);
    
    /**
     * hasGroovyImportSteps
     * @return true if a groovy import step has been added to the script
     */
    public boolean hasGroovyImportSteps();
    
    /**
     * hasGroovyInterfaceStep
     * @return true if a groovy interface step has been added to the script
     */
    public boolean hasGroovyInterfaceStep();
    
    /**
     * hasGroovyMembersSteps
     * @return true if groovy script contains members steps
     */
    public boolean hasGroovyMembersSteps();
    
    /**
     * isGroovyImplementationClassRequired
     * @return true if an implementation class needs to be generated according to the steps that have been added.
     */
    public boolean isGroovyImplementationClassRequired();
    
    /**
     * containsExactlyOneStepType
     * @param stepType
     * @return true if the script contains exactly one step of the type passed to the method
     */
    public boolean containsExactlyOneStepType(StepTypeLookup stepType);
    
    /**
     * getGroovyPackageName
     * @return package name of Groovy base class
     */
    public String getGroovyPackageName();
    
    /**
     * getBaseGroovyClassName
     * @return class name of Groovy base class
     */
    public String getBaseGroovyClassName();
    
    /**
     * getGroovyClassName
     * @return class name of the Groovy class
     */
    public String getGroovyClassName();
    
    /**
     * getQualifiedGroovyClassName
     * @return full qualified class name of the Groovy class
     */
    public String getQualifiedGroovyClassName();
    
    /**
     * getQualifiedGroovyInterfaceName
     * @return full qualified interface name of the Groovy specific interface
     */
    public String getQualifiedGroovyInterfaceName();
    
    /**
     * collectSteps
     * @param stepType
     * @return list of scriptSteps of the type that has been passed as parameter
     */
    public List<ScriptStep> collectSteps(StepTypeLookup stepType);
    
    /**
     * getGroovyImportSteps
     * @return list of scriptSteps of type groovy import
     */
    public List<ScriptStep> getGroovyImportSteps();
    
    /**
     * getGroovyInterfaceSteps
     * @return list of scriptSteps of type groovy interface
     */
    public List<ScriptStep> getGroovyInterfaceSteps();
    
    /**
     * getGroovyImportsSource
     * @return string containing all imports defined in the groovy script.
     */
    public String getGroovyImportsSource();
    
    /**
     * constructGroovyInterfaceClassSource
     * @return string containing source of target interface
     */
    public String constructGroovyInterfaceClassSource();
    /**
     * Change-handling metadata for Script. Each property names its table and column as
     * blank-padded fixed-width strings. Keep the padding as is when editing these literals.
     */
    public class EntityProperties extends PropertyHolder<Script> {
        
        /**
         * Used when another entity navigates to Script through a reference. The given property
         * becomes the parent, so conditions resolve through that reference.
         */
        public EntityProperties(Property<Script> referencingProperty) {
            super(referencingProperty);
        }
        
        /**
         * Creates the properties for this entity, with a null parent property.
         */
        private EntityProperties() {
            // A null parent marks this as the top-level holder. Only the static properties field
            // uses it.
            super(null);
        }
        
        @Override
        public java.lang.String getEntityName() {
            return "script";
        }
        
        /**
         * Lookup flags below all map to columns of the CI_SCR table.
         */
        public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.EligibilityOptionLookup> eligibilityOption = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.EligibilityOptionLookup>(
                new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "eligibilityOption",
                        "CI_SCR                        ", "SCR_ELIG_OPT_FLG              ", false, 4, 0));
        
        public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.InvokeOptionLookup> invokeOption = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.InvokeOptionLookup>(
                new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "invokeOption",
                        "CI_SCR                        ", "SCR_INVOC_OPT_FLG             ", false, 4, 0));
        
        public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.ScriptTypeLookup> scriptType = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.ScriptTypeLookup>(
                new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "scriptType",
                        "CI_SCR                        ", "SCR_TYPE_FLG                  ", false, 4, 0));
        
        public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.AlgorithmEntityLookup> algorithmEntity = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.AlgorithmEntityLookup>(
                new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "algorithmEntity",
                        "CI_SCR                        ", "ALG_ENTITY_FLG                ", false, 4, 0));
        
        public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(
                new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner",
                        "CI_SCR                        ", "OWNER_FLG                     ", false, 4, 0));
        
        public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.ScriptEngineVersionLookup> scriptEngineVersion = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.ScriptEngineVersionLookup>(
                new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "scriptEngineVersion",
                        "CI_SCR                        ", "SCR_ENGINE_VER_FLG            ", false, 4, 0));
        
        /**
         * Foreign-key references to ApplicationService and BusinessObject.
         * lookOnApplicationService and lookOnBusinessObject navigate through them.
         */
        public final ApplicationService.EntityProperties.ReferenceProperty applicationServiceId = new ApplicationService.EntityProperties.ReferenceProperty(this, "applicationServiceId",
                "CI_SCR                        ", "F1_CXC381F01", "F1  ", false, true);
        
        public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId",
                "CI_SCR                        ", "F1_CXC381R01", "F1  ", false, true);
        
        /**
         * Both descriptions map to CI_SCR_L, the language table, not CI_SCR.
         * fetchLanguageLongDescription and fetchLanguageDetailDescription read them.
         */
        public final com.norritec.base.api.changehandling.StringProperty languageLongDescription = new com.norritec.base.api.changehandling.StringProperty(
                new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageLongDescription",
                        "CI_SCR_L                      ", "DESCR254                      ", false, 254, 0, true));
        
        public final com.norritec.base.api.changehandling.StringProperty languageDetailDescription = new com.norritec.base.api.changehandling.StringProperty(
                new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageDetailDescription",
                        "CI_SCR_L                      ", "DESCR4000                     ", false, 4000, 0, true));
        
        /**
         * Each child collection is backed by its own table. Field names for the children come from
         * the child entity's static properties.
         */
        public final DataAreas dataAreas = new DataAreas(this, "dataAreas", "CI_SCR_DA                     ");
        
        public final CriteriaGroups criteriaGroups = new CriteriaGroups(this, "criteriaGroups",
                "CI_SCR_CRT_GRP                ");
        
        public final Steps steps = new Steps(this, "steps", "CI_SCR_STEP                   ");
        
        /**
         * The key property of CI_SCR. It is listed near the end of ALL_PROPERTIES together with
         * version.
         */
        public final com.norritec.base.api.changehandling.IdProperty<Script> id = new com.norritec.base.api.changehandling.IdProperty<Script>(
                this, "CI_SCR                        ", "CI_CXC381P0 ", "F1  ");
        
        public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(
                this, "CI_SCR                        ");
        
        /**
         * Must name every property field of this holder. A field added above but left out here is
         * never returned by getAllProperties. Instance fields initialize in textual order, so
         * moving this array above the fields it lists would fill it with nulls.
         */
        private final Property[] ALL_PROPERTIES = new Property[] { eligibilityOption, invokeOption, scriptType,
                algorithmEntity, customizationOwner, scriptEngineVersion, languageLongDescription,
                languageDetailDescription, dataAreas, criteriaGroups, steps, applicationServiceId, businessObjectId,
                id, version };
        
        /**
         * Each call returns a new holder whose parent is applicationServiceId. Conditions built
         * from it apply to the referenced application service, not to Script.
         */
        public final com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties lookOnApplicationService() {
            return new com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties(
                    applicationServiceId);
        }
        
        /**
         * Same pattern as above, navigating through businessObjectId to the referenced business
         * object.
         */
        public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties lookOnBusinessObject() {
            return new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties(businessObjectId);
        }
        
        @Override
        public final Property[] getAllProperties() {
            // Returns a copy so callers cannot replace or reorder entries in the shared array. The
            // property objects themselves are shared.
            return ALL_PROPERTIES.clone();
        }
        
        /**
         * Reference to a Script as seen from another entity's properties. This holder represents
         * the current value, and getOldValue gives the previous one.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            
            public ReferenceProperty(PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName,
                    java.lang.String dbName, java.lang.String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            
            private ReferencePropertyValue oldValue;
            
            public ReferencePropertyValue getOldValue() {
                // Built lazily on first use with the same holder, table, column, owner and key
                // flags as this property. It is then reused by later calls.
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }
            
            public com.norritec.base.api.changehandling.Condition wasChanged() {
                // True when the current reference differs from the old value returned by
                // getOldValue.
                return isEqualTo(getOldValue()).not();
            }
            
            /**
             * This holder always stands for the new version. The old version is reached only
             * through getOldValue, which is a plain value without these methods.
             */
            public boolean isOldVersion() {
                return false;
            }
            
            public boolean isNewVersion() {
                return true;
            }
            
        }
        
        public static class ReferencePropertyValue extends
                com.norritec.base.api.changehandling.ManyToOnePropertyValue<Script> {
            
            public ReferencePropertyValue(PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName,
                    java.lang.String dbName, java.lang.String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            
            /**
             * Two overloads: one compares against another reference value, the other against a
             * concrete Script id.
             */
            public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }
            
            public com.norritec.base.api.changehandling.Condition isEqualTo(Script_Id id) {
                return privateEqualTo(id);
            }
            
            public java.lang.String getReferencedTableName() {
                // Unlike the metadata strings above, this table name carries no blank padding.
                return "CI_SCR";
            }
            
        }
        
        /**
         * Child collections share one shape. childProperties gives the typed holder of the child
         * entity, and getAbstractChildProperties exposes the same holder to code that only knows
         * PropertyHolder.
         */
        public static class CriteriaGroups extends
                com.norritec.base.api.changehandling.ChildCollectionProperty {
            
            /**
             * Package-private, so only EntityProperties in this package creates these collections.
             */
            CriteriaGroups(PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName) {
                super(holder, propertyName, tableName);
            }
            
            public ScriptCriteriaGroup.EntityProperties childProperties() {
                return ScriptCriteriaGroup.properties;
            }
            
            @Override
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }
        
        public static class DataAreas extends
                com.norritec.base.api.changehandling.ChildCollectionProperty {
            
            /**
             * Package-private, so only EntityProperties in this package creates this collection.
             */
            DataAreas(PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName) {
                super(holder, propertyName, tableName);
            }
            
            public ScriptDataArea.EntityProperties childProperties() {
                return ScriptDataArea.properties;
            }
            
            @Override
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }
        
        public static class Steps extends
                com.norritec.base.api.changehandling.ChildCollectionProperty {
            
            /**
             * Package-private, so only EntityProperties in this package creates this collection.
             */
            Steps(PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName) {
                super(holder, propertyName, tableName);
            }
            
            public ScriptStep.EntityProperties childProperties() {
                return ScriptStep.properties;
            }
            
            @Override
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }
    }
    
}
