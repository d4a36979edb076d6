/*
 * Defines the process panel entity: read accessors for a panel's own values, id and fetch pairs
 * for the UI map, data area, scripts and title field it points at, and a list of next panels. The
 * nested EntityProperties class keeps one metadata property object per value, each tied to its
 * table and column, for use in change-handling conditions. The shared static `properties` holder
 * is the root; the lookOn methods build holders for referenced entities from the matching
 * reference property, so a condition can step from a panel to what it references.
 * ReferenceProperty and ReferencePropertyValue let other entities point at a panel and compare its
 * new and old values.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PanelTypeLookup;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.common.uiMap.UiMap;
import com.norritec.base.domain.common.uiMap.UiMap_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A panel is a child entity with a composite key made of its parent process definition and its
 * panel name, and it carries a version.
 */
public interface ProcessPanel
	extends
		CompositeKeyedBusinessEntity<ProcessPanel>,
		OwnedChildEntity<ProcessPanel>,
		SystemData,
		Versioned
	 {
	/**
	 * Root holder shared by all callers; it is built with the private constructor, so it has no
	 * referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

  	/**
  	 * The id joins the two key parts that fetchIdProcess and fetchIdPanel return one by one.
  	 */
  	public ProcessPanel_Id getId();
  	
	//Node : ProcessDefinition
	public ProcessDefinition fetchIdProcess();
	//Node : Panel
	public String fetchIdPanel();

  	//R/W : Process Panel Type - (enum) Lookup
	public PanelTypeLookup getPanelType();
  	
  	//R/W : Parent Panel Name - (text) Character
	public String getParentPanel();
  	
  	//R/W : Display Sequence - (text) Integer
	public BigInteger getDisplaySequence();
  	
  	//R/W : Final Panel - (enum) Boolean
	public Bool getFinalPanel();
  	
  	//R/W : Customization Owner - (enum) Lookup
	@Override
	public CustomizationOwnerLookup getCustomizationOwner();
  	
  	//R/W : Initial Panel - (enum) Boolean
	public Bool getInitialPanel();
  	
	//R/W : PanelLabel - Field
	public Field getPanelLabel();

	//R/W : UI Map - UiMap
	public UiMap_Id getUiMapId();

	/**
	 * getUiMapId gives only the stored key, while this resolves that key to the UI map entity; the
	 * same pairing holds for the data area, both scripts and the panel title below.
	 */
	public UiMap fetchUiMap();

	//R/W : Data Area - DataArea
	public DataArea_Id getDataAreaId();

	public DataArea fetchDataArea();

	//R/W : Post-Processing Script - Script
	public Script_Id getPostProcessingScriptId();

	public Script fetchPostProcessingScript();

	//R/W : Pre-Processing Script - Script
	public Script_Id getPreProcessingScriptId();

	public Script fetchPreProcessingScript();

	//R/W : Panel Title - Field
	public Field_Id getPanelTitleId();

	public Field fetchPanelTitle();

	/**
	* @node nextPanels 
	*/
	
	public ProcessPanelNextPanels getNextPanels();

  	//  Returns a fully populated dto containing this information about this entity 
  	@Override
  	public ProcessPanel_DTO getDTO();
  	
	/**
	 * Groups the metadata objects for every property of a panel, so conditions can be written as
	 * properties.panelType and the like.
	 */
	public static class EntityProperties
		extends PropertyHolder<ProcessPanel> {

	/**
	 * Builds a holder reached through another entity's reference property, as that entity's lookOn
	 * method does.
	 */
	public EntityProperties(Property<ProcessPanel> referencingProperty){
		super(referencingProperty);
	}
	
	/**
	 * Default Constructor
	 */
	private EntityProperties(){
		// Only the static `properties` field calls this, giving a root holder with no referencing
		// property.
		super(null);
	}

	@Override
	public String getEntityName() {
		return "processPanel";
	}
	
	/**
	 * Returns a copy of the array, so a caller that changes the result does not change the list
	 * the holder keeps.
	 */
	@Override
	public final Property[] getAllProperties()
  	{
		return ALL_PROPERTIES.clone();
	}
	
	/**
	 * Getter for property named:'Process Panel Type'
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#getPanelType
	 */	
	public final LookupProperty<PanelTypeLookup>	panelType = new LookupProperty<PanelTypeLookup>(
		new SinglePropertyStaticMetadata(
			this,"panelType",
			"F1_PROC_PANEL                 ",
			"PANEL_TYPE_FLG                ",
			false,4,0)
		);
	/**
	 * Each simple property gets the same table, its own column, and its own length figures; of the
	 * simple properties, only `panel` passes true as the first flag, matching its place in the
	 * key.
	 */
	public final StringProperty	parentPanel = new StringProperty(
		new SinglePropertyStaticMetadata(
			this,"parentPanel",
			"F1_PROC_PANEL                 ",
			"PARENT_PANEL_NAME             ",
			false,30,0)
		);
	public final IntegerProperty	displaySequence = new IntegerProperty(
		new SinglePropertyStaticMetadata(
			this,"displaySequence",
			"F1_PROC_PANEL                 ",
			"DISP_SEQ                      ",
			false,3,0)
		);
	public final BooleanProperty	finalPanel = new BooleanProperty(
		new SinglePropertyStaticMetadata(
			this,"finalPanel",
			"F1_PROC_PANEL                 ",
			"FINAL_PANEL_SW                ",
			false,1,0)
		);
	public final LookupProperty<CustomizationOwnerLookup>	customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
		new SinglePropertyStaticMetadata(
			this,"customizationOwner",
			"F1_PROC_PANEL                 ",
			"OWNER_FLG                     ",
			false,4,0)
		);
	public final BooleanProperty	initialPanel = new BooleanProperty(
		new SinglePropertyStaticMetadata(
			this,"initialPanel",
			"F1_PROC_PANEL                 ",
			"INITIAL_PANEL_SW              ",
			false,1,0)
		);


	/**
	 * Reference property for PanelLabel
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#getPanelLabel
	 */
		public final Field.EntityProperties.ReferenceProperty panelLabelId = new Field.EntityProperties.ReferenceProperty(
			this,
			"panelLabelId",
			"F1_PROC_PANEL                 ",
			"F1C745R7    ",
			"F1  ",
			false,false
		);

	/**
	 * This and the data area, script and title references pass true as the last flag, while
	 * panelLabelId passes false.
	 */
	public final com.norritec.base.domain.common.uiMap.UiMap.EntityProperties.ReferenceProperty uiMapId = new com.norritec.base.domain.common.uiMap.UiMap.EntityProperties.ReferenceProperty(
			this,
			"uiMapId",
			"F1_PROC_PANEL                 ",
			"F1C745R3    ",
			"F1  ",
			false,true
		);	
	/**
	 * Reference property for DataArea
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#fetchDataArea
	 */
	public final com.norritec.base.domain.common.dataArea.DataArea.EntityProperties.ReferenceProperty dataAreaId = new com.norritec.base.domain.common.dataArea.DataArea.EntityProperties.ReferenceProperty(
			this,
			"dataAreaId",
			"F1_PROC_PANEL                 ",
			"F1C745R2    ",
			"F1  ",
			false,true
		);	
	/**
	 * Reference property for PostProcessingScript
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#fetchPostProcessingScript
	 */
		public final com.norritec.base.domain.common.script.Script.EntityProperties.ReferenceProperty postProcessingScriptId = new com.norritec.base.domain.common.script.Script.EntityProperties.ReferenceProperty(
			this,
			"postProcessingScriptId",
			"F1_PROC_PANEL                 ",
			"F1C745R6    ",
			"F1  ",
			false,true
		);

	/**
	 * Reference property for PreProcessingScript
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#fetchPreProcessingScript
	 */
		public final com.norritec.base.domain.common.script.Script.EntityProperties.ReferenceProperty preProcessingScriptId = new com.norritec.base.domain.common.script.Script.EntityProperties.ReferenceProperty(
			this,
			"preProcessingScriptId",
			"F1_PROC_PANEL                 ",
			"F1C745R5    ",
			"F1  ",
			false,true
		);

	/**
	 * Reference property for PanelTitle
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#fetchPanelTitle
	 */
		public final Field.EntityProperties.ReferenceProperty panelTitleId = new Field.EntityProperties.ReferenceProperty(
			this,
			"panelTitleId",
			"F1_PROC_PANEL                 ",
			"F1C745R8    ",
			"F1  ",
			false,true
		);

	/**
	 * Child Collection property for NextPanels
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#getNextPanels
	 */
	public static class NextPanels extends ChildCollectionProperty {
		/**
		 * Package-private, so only code in this package can create the collection property, as the
		 * nextPanels field does.
		 */
		NextPanels(PropertyHolder holder, String propertyName, String tableName) {
			super(holder, propertyName, tableName);
		}

		/**
		 * Returns NextPanel's shared root holder, so conditions on child rows use the same
		 * metadata as NextPanel itself.
		 */
		public com.norritec.base.domain.processManagement.processDefinition.NextPanel.EntityProperties childProperties() {
			return com.norritec.base.domain.processManagement.processDefinition.NextPanel.properties;
		}

		/**
		 * Gives generic framework code the child holder without its knowing the NextPanel type.
		 */
		@Override
		public PropertyHolder getAbstractChildProperties() {return childProperties();}
	}
	/**
	 * Binds the child collection to its own table, apart from the panel table used by the other
	 * properties.
	 */
	public final NextPanels nextPanels = new NextPanels(this, "nextPanels", "F1_PROC_NEXT_PANEL            ");



	/**
	 * partialKeyId property for ProcessPanel_Id
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel_Id
	 */
	public final IdProperty<ProcessPanel> id = new IdProperty<ProcessPanel>(this, "F1_PROC_PANEL                 ", "F1C745P0    ", "F1  ");

	/**
	 * Getter for property named:'Panel'
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#fetchIdPanel
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel_Id
	 */	
	public final StringProperty	panel = new StringProperty(
		new SinglePropertyStaticMetadata(
			this,"panel",
			"F1_PROC_PANEL                 ",
			"PANEL_NAME                    ",
			true,30,0)
		);

	/**
	 * Reference property for Process
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#fetchIdProcess
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel_Id
	 */
		public final com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition.EntityProperties.ReferenceProperty processId = new com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition.EntityProperties.ReferenceProperty(
			this,
			"processId",
			"F1_PROC_PANEL                 ",
			"F1C745R1    ",
			"F1  ",
			true,false
		);

	/**
	 * Version property
	 */
	public final VersionProperty version = new VersionProperty(this, "F1_PROC_PANEL                 ");

	/**
	 * Method for looking on owner PanelLabel
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#getPanelLabel
	 */
			public final com.norritec.base.domain.database.field.Field.EntityProperties lookOnPanelLabel() {
				// Each call builds a new Field holder whose referencing property is panelLabelId,
				// so a condition can reach the label field's properties; the other lookOn methods
				// work the same way with their own reference.
				return new com.norritec.base.domain.database.field.Field.EntityProperties(this.panelLabelId);
			}
		

	/**
	 * Method for looking on owner UiMap
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#fetchUiMap
	 */
	public final com.norritec.base.domain.common.uiMap.UiMap.EntityProperties lookOnUiMap() {
			return new com.norritec.base.domain.common.uiMap.UiMap.EntityProperties(this.uiMapId);
	}

	/**
	 * Method for looking on owner DataArea
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#fetchDataArea
	 */
	public final com.norritec.base.domain.common.dataArea.DataArea.EntityProperties lookOnDataArea() {
			return new com.norritec.base.domain.common.dataArea.DataArea.EntityProperties(this.dataAreaId);
	}

	/**
	 * Method for looking on owner PostProcessingScript
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#fetchPostProcessingScript
	 */
	public final com.norritec.base.domain.common.script.Script.EntityProperties lookOnPostProcessingScript() {
			return new com.norritec.base.domain.common.script.Script.EntityProperties(this.postProcessingScriptId);
	}

	/**
	 * Method for looking on owner PreProcessingScript
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#fetchPreProcessingScript
	 */
	public final com.norritec.base.domain.common.script.Script.EntityProperties lookOnPreProcessingScript() {
			return new com.norritec.base.domain.common.script.Script.EntityProperties(this.preProcessingScriptId);
	}

	/**
	 * Method for looking on owner PanelTitle
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#fetchPanelTitle
	 */
			public final com.norritec.base.domain.database.field.Field.EntityProperties lookOnPanelTitle() {
				return new com.norritec.base.domain.database.field.Field.EntityProperties(this.panelTitleId);
			}
		

	/**
	 * Method for looking on owner Process
	 * @see com.norritec.base.domain.processManagement.processDefinition.ProcessPanel#fetchIdProcess
	 */
	public final com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition.EntityProperties lookOnParentProcess() {
			// Unlike the other lookOn methods, this one goes to the owning process definition,
			// through the key reference processId.
			return new com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition.EntityProperties(this.processId);
	}

	
		/**
		 * Must stay after every field it lists: instance fields are initialized in textual order,
		 * so moving this array above them would fill it with nulls. It lists seventeen properties,
		 * including the key parts and version.
		 */
		private final Property[] ALL_PROPERTIES = new Property[]{
		panelType,
		parentPanel,
		displaySequence,
		finalPanel,
		customizationOwner,
		initialPanel,
		panelLabelId,
		nextPanels,
		uiMapId,
		dataAreaId,
		postProcessingScriptId,
		preProcessingScriptId,
		panelTitleId,
		panel,
		processId,
			id,
		version,
		};

	/**
	 * Reference property used by other entities to point at a ProcessPanel
	 */
	public static class ReferenceProperty extends ReferencePropertyValue {
		/**
		 * Cached old-value counterpart, made on first call to getOldValue.
		 */
		private ReferencePropertyValue oldValue;

		public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptional) {
			super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
		}

		/**
		 * Returns the old-version counterpart of this property, created on first use.
		 */
		public ReferencePropertyValue getOldValue() {
			// Built lazily with this property's holder, name, table, column, owner and flags, so
			// both sides describe the same column; later calls return the same object.
			if (oldValue == null) {
				oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
						getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
			}
			return oldValue;
		}

		/**
		 * True when the new value differs from the old one; it negates the equality between this
		 * property and its old counterpart.
		 */
		public Condition wasChanged() {
			return isEqualTo(getOldValue()).not();
		}

		/**
		 * This class stands for the new-version side; the counterpart from getOldValue holds the
		 * old side.
		 */
		@Override
		public boolean isOldVersion() {
			return false;
		}

		@Override
		public boolean isNewVersion() {
			return true;
		}
	}

	/**
	 * Value of a reference to a ProcessPanel
	 */
	public static class ReferencePropertyValue extends ManyToOnePropertyValue<ProcessPanel> {
		/**
		 * Holds a many-to-one reference to a panel and offers typed equality conditions.
		 */
		public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptional) {
			super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
		}

		/**
		 * Compares with another reference value, such as the old-value counterpart in wasChanged.
		 */
		public Condition isEqualTo(ReferencePropertyValue other) {
			return privateEqualTo(other);
		}

		/**
		 * Compares the referenced panel with a given panel id.
		 */
		public Condition isEqualTo(ProcessPanel_Id id) {
			return privateEqualTo(id);
		}

		/**
		 * Names the table that the reference points at; the metadata elsewhere in this file uses a
		 * space-padded form of it.
		 */
		@Override
		public String getReferencedTableName() {
			return "F1_PROC_PANEL";
		}
	}
	}
	
}
