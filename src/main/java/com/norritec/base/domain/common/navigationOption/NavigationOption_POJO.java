/*
 * Plain persistent form of a navigation option. Lookups are stored as HibernatePOJOLookup values
 * and references as POJO id objects, each with a plain getter and setter and no checks. The
 * contexts and usages sets start as empty HashSets, while languageEntities starts null. version
 * and languageEntities are public fields, so they can change without going through the accessors.
 * toString prints the id.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_POJO_Id;
import com.norritec.base.domain.common.script.Script_POJO_Id;
import com.norritec.base.domain.database.field.Field_POJO_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unused")
public class NavigationOption_POJO {

   // persistent fields
   
   private NavigationOption_POJO_Id id;
   /**
    * Every lookup is held as the same HibernatePOJOLookup type, so the field type does not say
    * which lookup kind each field stores.
    */
   private HibernatePOJOLookup searchType;
   private HibernatePOJOLookup navigationMode;
   private HibernatePOJOLookup customizationOwner;
   /**
    * No length limit is applied here, unlike the DTO's setSearchGroup, which caps at 20.
    */
   private String searchGroup;
   private HibernatePOJOLookup usageType;
   private HibernatePOJOLookup navigationOptionType;
   private ContentZone_POJO_Id multiQueryZoneCodeId;
   private ContentZone_POJO_Id subQueryZoneCodeId;
   private Script_POJO_Id scriptId;
   private MetaDataUserInterfaceReference_POJO_Id tabPageNavigationKeyId;
   private MetaDataUserInterfaceReference_POJO_Id searchNavigationKeyId;
   private MetaDataUserInterfaceReference_POJO_Id targetNavigationKeyId;
   private Field_POJO_Id gotoTooltipFieldId;
   
   /**
    * Both sets start empty, so getContexts and getUsages return non-null until a setter replaces
    * them. The sets are raw, so any element type can be added.
    */
   private Set contexts = new HashSet<>();
   private Set usages = new HashSet<>();
   
   /**
    * Public, so setVersion is not the only way to change it.
    */
   public long version;
   
   /**
    * Has no initial value, so getLanguageEntities returns null until setLanguageEntities is
    * called.
    */
   public Set languageEntities;
   
   //getters/setters

   public NavigationOption_POJO_Id getId() {
      return this.id;
   }
   
   @SuppressWarnings("unused")
   public void setId(NavigationOption_POJO_Id newId) {
      this.id = newId;
   }

   public HibernatePOJOLookup getSearchType() {
      return this.searchType;
   }
   
   public void setSearchType(HibernatePOJOLookup value) {
      this.searchType = value;
   }

   public HibernatePOJOLookup getNavigationMode() {
      return this.navigationMode;
   }
   
   public void setNavigationMode(HibernatePOJOLookup value) {
      this.navigationMode = value;
   }

   public HibernatePOJOLookup getCustomizationOwner() {
      return this.customizationOwner;
   }
   
   public void setCustomizationOwner(HibernatePOJOLookup value) {
      this.customizationOwner = value;
   }

   public String getSearchGroup() {
      return this.searchGroup;
   }
   
   public void setSearchGroup(String value) {
      this.searchGroup = value;
   }

   public HibernatePOJOLookup getUsageType() {
      return this.usageType;
   }
   
   public void setUsageType(HibernatePOJOLookup value) {
      this.usageType = value;
   }

   public HibernatePOJOLookup getNavigationOptionType() {
      return this.navigationOptionType;
   }
   
   public void setNavigationOptionType(HibernatePOJOLookup value) {
      this.navigationOptionType = value;
   }

   public ContentZone_POJO_Id getMultiQueryZoneCodeId() {
      return this.multiQueryZoneCodeId;
   }

   public void setMultiQueryZoneCodeId(
	   ContentZone_POJO_Id newId) {
      this.multiQueryZoneCodeId = newId;
   }
   public ContentZone_POJO_Id getSubQueryZoneCodeId() {
      return this.subQueryZoneCodeId;
   }

   public void setSubQueryZoneCodeId(
	   ContentZone_POJO_Id newId) {
      this.subQueryZoneCodeId = newId;
   }
   public Script_POJO_Id getScriptId() {
      return this.scriptId;
   }

   public void setScriptId(
	   Script_POJO_Id newId) {
      this.scriptId = newId;
   }
   public MetaDataUserInterfaceReference_POJO_Id getTabPageNavigationKeyId() {
      return this.tabPageNavigationKeyId;
   }

   public void setTabPageNavigationKeyId(
	   MetaDataUserInterfaceReference_POJO_Id newId) {
      this.tabPageNavigationKeyId = newId;
   }
   public MetaDataUserInterfaceReference_POJO_Id getSearchNavigationKeyId() {
      return this.searchNavigationKeyId;
   }

   public void setSearchNavigationKeyId(
	   MetaDataUserInterfaceReference_POJO_Id newId) {
      this.searchNavigationKeyId = newId;
   }
   public MetaDataUserInterfaceReference_POJO_Id getTargetNavigationKeyId() {
      return this.targetNavigationKeyId;
   }

   public void setTargetNavigationKeyId(
	   MetaDataUserInterfaceReference_POJO_Id newId) {
      this.targetNavigationKeyId = newId;
   }
   public Field_POJO_Id getGotoTooltipFieldId() {
      return this.gotoTooltipFieldId;
   }

   public void setGotoTooltipFieldId(
	   Field_POJO_Id newId) {
      this.gotoTooltipFieldId = newId;
   }
   /**
    * Returns the stored set itself, so adding or removing through it changes this object's
    * contexts.
    */
   public Set getContexts() {
      return this.contexts;
   }

   /**
    * Replaces the reference as given. If null is passed, getContexts returns null afterwards.
    */
   public void setContexts(Set newSet) {
      this.contexts = newSet;
   }

   public Set getUsages() {
      return this.usages;
   }

   /**
    * Behaves like setContexts: the given set, null included, becomes the usages.
    */
   public void setUsages(Set newSet) {
      this.usages = newSet;
   }

   public long getVersion() {
      return version;
   }

   public void setVersion(long newVersion) {
      version = newVersion;
   }


   public Set getLanguageEntities() {
		return languageEntities;
	}

	public void setLanguageEntities(Set newLanguageEntities) {
		languageEntities = newLanguageEntities;
	}
   /**
    * Overridden to provide a helpful debug statement.
    */
   @Override
   public String toString() {
      // Calls id.toString() directly, so a null id makes this throw NullPointerException.
      return ("Entity: " + this.id.toString());
   }
   
}
