package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * 
 * The external interface for <b>NextPanel</b>.
 * 
 */
@SuppressWarnings("rawtypes")
public interface NextPanel
		extends
			CompositeKeyedBusinessEntity<NextPanel>,
			OwnedChildEntity<NextPanel>,
			SystemData,
			Versioned {

	/**
	 * Shared root holder with no referencing property, used when conditions start from a next
	 * panel itself.
	 */
	static public final EntityProperties properties = new EntityProperties();
	/**
	 * This interface is used to get the IDs of instances, so that they can be
	 * passed around as method parameters or used in search predicates.
	 */
	public NextPanel_Id getId();

	/**
	 * Fetches the Process Panel part of the id.
	 * @return the Process Panel that this Next Panel is a part of
	 */
	public ProcessPanel fetchIdProcessPanel();

	/**
	 * Returns the next panel name part of the id.
	 * @return the PanelName of a ProcessPanel that is a next panel of this panel
	 */
	public String fetchIdNextPanel();

	/**
	 * Returns the value of the {@link #getCustomizationOwner() CustomizationOwner} property.
	 * @return Indicates whether this record is included in an upgrade or customized.
	 */
	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * Returns the field for which the button label is used.
	 * @return the field for the button label
	 */
	public Field getButtonLabel();

	/**
	 * A Data Transfer Object is a lightweight helper class corresponding to a Business
	 * Entity.
	 * @return A NextPanel_DTO object, populated with all the property values of this instance
	 */
	NextPanel_DTO getDTO();

	static class EntityProperties extends PropertyHolder<NextPanel> {
		public EntityProperties(Property<NextPanel> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Only the shared root instance uses this constructor. The public one builds holders
		 * reached through a reference from another entity.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "nextPanel";
		}
    
    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot replace or reorder entries in the shared array.
      return ALL_PROPERTIES.clone();
    }

		/**
		 * The table and column names are padded with spaces to a fixed width. Keep the padding
		 * exactly as it is.
		 */
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = 
			new LookupProperty<CustomizationOwnerLookup>(new
				SinglePropertyStaticMetadata(this, "customizationOwner", 
					"F1_PROC_NEXT_PANEL            ", 
					"OWNER_FLG                     ", 
					false, 4, 0
				)
				);
	  public final Field.EntityProperties.ReferenceProperty buttonLabelId = 
	 		new Field.EntityProperties.ReferenceProperty(this, "buttonLabelId",
   		"F1_PROC_NEXT_PANEL            ", "F1C746R1    ", "F1  ",
   		false, false);
		public final IdProperty<NextPanel> id =
			new IdProperty<NextPanel>(this, "F1_PROC_NEXT_PANEL            ", "F1C746P0    ", "F1  ");
		public final StringProperty nextPanel = 
			new StringProperty(new
				SinglePropertyStaticMetadata(this, "nextPanel", 
					"F1_PROC_NEXT_PANEL            ", 
					"NEXT_PANEL_NAME               ", 
					true, 30, 0
				)
				);
	 	/**
	 	 * The true flag puts the process panel reference in the primary key, matching the process
	 	 * panel part of the id. The false flag makes it mandatory.
	 	 */
	 	public final ProcessPanel.EntityProperties.ReferenceProperty processPanelId = 
	 		new ProcessPanel.EntityProperties.ReferenceProperty(this, 
	 			"processPanelId", 
	 			"F1_PROC_NEXT_PANEL            ", 
	 			"F1C746R2    ", "F1  ", true, false);

		public final VersionProperty version =
			new VersionProperty(this, "F1_PROC_NEXT_PANEL            ");

    /**
     * Instance fields are initialized in textual order, so this array must stay below every
     * property it lists. Moved above them, it would hold nulls.
     */
    private final Property[] ALL_PROPERTIES = {
		customizationOwner, 
		buttonLabelId, 
		nextPanel, 
		processPanelId, 
		id, 
      version
    };

		/**
		 * Each call builds a new holder rooted at the button label reference, so conditions can
		 * reach properties of the referenced field.
		 */
		public final Field.EntityProperties lookOnButtonLabel(){
			return new Field.EntityProperties(buttonLabelId);
		}

    	public final ProcessPanel.EntityProperties lookOnParentProcessPanel(){
    		return new ProcessPanel.EntityProperties(processPanelId);
		}

		public static class ReferenceProperty
				extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(
				PropertyHolder holder, String propertyName, String tableName, String dbName, 
				String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue(){
				// The old value is built on first request with the same metadata as this property
				// and then reused.
				if (oldValue == null){
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), 
							getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), 
							isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged(){
				// True when the current reference differs from its old value.
				return this.isEqualTo(this.getOldValue()).not();
			}
			
			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue
				extends ManyToOnePropertyValue<NextPanel> {
			public ReferencePropertyValue(
				PropertyHolder holder, String propertyName, String tableName, 
				String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other){
				return privateEqualTo(other);
			}

			@Override
			public String getReferencedTableName() {
     			// Unlike the metadata strings above, this table name has no padding.
     			return "F1_PROC_NEXT_PANEL";
			}

			public Condition isEqualTo(NextPanel_Id id){
				return  privateEqualTo(id);
			}
		}
	}
}
