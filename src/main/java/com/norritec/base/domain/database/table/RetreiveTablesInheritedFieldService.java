/*
 * Reports, for one table, the key field its rows inherit from a clustering parent table. read
 * takes the table from the request header and calls getParentEntityName, which finds the entity's
 * Hibernate persister and, for a ClusteringKeyGenerator, maps the generator's parent property to a
 * registered entity name. read then resolves that entity's table, reads the table's cached
 * metadata and returns the name of its only primary-key field. Every other branch, including a
 * CustomKeyGenerator, returns a blank name. The isCustomKeyGenerated field carries the
 * custom-generator finding from getParentEntityName back to read.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.hibernate.ClusteringKeyGenerator;
import com.norritec.base.support.hibernate.CustomKeyGenerator;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.hibernate.SessionFactory;
import org.hibernate.id.IdentifierGenerator;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.type.Type;

public class RetreiveTablesInheritedFieldService extends RetreiveTablesInheritedFieldService_Gen {

	/**
	 * Set only by getParentEntityName and read by read right after that call, so the two must run
	 * in that order on the same instance.
	 */
	private Boolean isCustomKeyGenerated = false;
	public final static Logger logger = LoggerFactory.getLogger(RetreiveTablesInheritedFieldService.class);
	/**
	 * Holds the result of the latest read call; every branch of read assigns it before it is put
	 * into the output.
	 */
	private String parentKeyFieldName ;

	/*
	 * Returns the given table together with the name of the key field it inherits
	 * from its clustering parent table, or an empty name when there is none.
	 */

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		Table tbl = header.getRequiredEntity(STRUCTURE.HEADER.TBL_NAME, Table.class);
		Table_Id tblId = tbl.getId();
		Table_Id parentTblName=null;
		// Reset before the lookup so a custom-generator flag from an earlier call on this instance
		// cannot make this table report blank.
		isCustomKeyGenerated = false;
		// Must run before the flag test below, because this call is what may set
		// isCustomKeyGenerated.
		String parentProperty = getParentEntityName(tblId.getEntity().getObjectEntityName());
		DataElement element = new DataElement();
		element.put(STRUCTURE.TBL_NAME, tblId);
		if(isCustomKeyGenerated){
			this.parentKeyFieldName = "";
			logger.info("Custom logic is used for table having table id < " +tblId.toString() + " > .");		
		}else{
			if (parentProperty == null) {
				this.parentKeyFieldName = "";
				logger.info("Clustering Parent Property not found for table having id < " +tblId.toString() + " > .");
			} else {
				
				// The parent entity name is turned back into registered entity data to reach the
				// parent's table id.
				ContainerRegisteredEntityData<?> parentEntity = ContextHolder.getContext().getContainer()
						.getContainerRegisteredEntityData(parentProperty);
				if (parentEntity == null) {
					this.parentKeyFieldName = "";
					logger.info("Parent Entity not found for clustering parent property < " + parentProperty +" > .");
				} else {
					 parentTblName = parentEntity.getTableId(); 
					 TableMetaData parentTableMd = TableMetaDataCache.getTableMD(parentTblName);					   
					 int noOFPKFields= parentTableMd.getPKFields().size();
					 
					 // Only a single-field primary key gives a name; a key with zero fields or
					 // with several fields takes the blank branch.
					 if(noOFPKFields == 1){
						 // The first and only primary-key field is cast to reach its field id, and
						 // the trimmed value becomes the inherited key name.
						 Field_Id parentPkField = ((AbstractTableFieldMetaData)(parentTableMd.getPKFields().get(0))).getFieldId();
						 this.parentKeyFieldName = parentPkField.getTrimmedValue();
						 
					 }else{
						 this.parentKeyFieldName = "";
						 logger.info("Parent table "+parentTableMd.toString() +" > of "+ tblId.toString() +" has more than 1 PK Field .");
					 }
				}
			}
		}
		
		// The key is always present in the output and is the empty string whenever no name was
		// resolved.
		element.put(STRUCTURE.KEY_PREFIX_FLD_NAME, this.parentKeyFieldName);
		return element;

	}

	/**
	 * Fetches the name of the parent entity used by the clustering key
	 * generator of the given entity. Flags a custom key generator instead.
	 * 
	 * @param entityName
	 * @return the parent entity name, or null if none was found
	 */

	private String getParentEntityName(String entityName) {
		
		String parentEntityName = null;
		SessionFactory hibernateFactory = ContextHolder.getContext().getHibernateFactory();
		// The entity name is resolved to its registered Java class because Hibernate metadata is
		// looked up by class name here.
		String entityClass =
		ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(entityName)
		.getEntityClass().getName().trim();
		ClassMetadata entityMetadata = hibernateFactory.getClassMetadata(entityClass);
		// A null or non-persister metadata object fails this test, and the method then returns
		// null without setting the custom flag.
		if (entityMetadata instanceof AbstractEntityPersister) {
		AbstractEntityPersister pers = (AbstractEntityPersister) entityMetadata;
			IdentifierGenerator idGen = pers.getIdentifierGenerator();

			// Only a clustering generator yields a parent name; any generator that is neither
			// clustering nor custom leaves the result null.
			if (idGen instanceof ClusteringKeyGenerator) {
				ClusteringKeyGenerator ckGen = (ClusteringKeyGenerator) idGen;
				String parentProperty = ckGen.getParentProperty();
				
				if (parentProperty != null && parentProperty.trim() != null) {
					// The parent property's Hibernate type is read from the child entity's
					// metadata, and its name is tried first as a class name.
					Type parent = entityMetadata.getPropertyType(parentProperty);

					String parentName = parent.getName();
					parentEntityName = getEntityName(parentName);
					if (parentEntityName == null) {
						// fall back to the entity derived from the id class name
						parentEntityName = getEntityNameFromIdClassName(parent.getReturnedClass().getName());
					}
				}

			} else if (idGen instanceof CustomKeyGenerator) {
				isCustomKeyGenerated = true;
			}
		}

		return parentEntityName;
	}

	/**
	 * Maps a class name to its registered entity name, returning null when the name is null, the
	 * class cannot be loaded, or the class has no registration.
	 */
	private String getEntityName(String clzz) {
		if (clzz != null && clzz.trim() != null) {
			Class clazz = null;
			try {
				// Class.forName loads and initializes the named class with this class's loader.
				clazz = Class.forName(clzz);
			} catch (ClassNotFoundException e) {
				return null;
			}

			// Lookup is by Class object here, unlike the lookups by entity name elsewhere in this
			// service.
			ContainerRegisteredEntityData entityData = ContextHolder.getContext().getContainer()
					.getRegisteredEntityData(clazz);
			if (entityData == null) {
				return null;
			}
			return entityData.getEntityName();
		}

		return null;
	}

	/**
	 * Example: "a.b.Foo_Id" loses its last three characters to give "a.b.Foo", then becomes
	 * "a.b.Foo_Per", which getEntityName resolves; a name without the "_Id" suffix gives null.
	 */
	private String getEntityNameFromIdClassName(String clzz) {
		String entName = null;
		if (clzz.endsWith("_Id")) {
			String persistentClassName = clzz.substring(0, clzz.length() - 3) + "_Per";
			entName = getEntityName(persistentClassName);
		}
		return entName;
	}

}
