/*
 * Holds one entity's metadata as plain mutable fields, set one by one through setters and read
 * back unchanged, with no checks or defaults beyond Java's own (null references, false for the
 * flag). The one derived value is the capitalized name, computed from the name field on each call.
 * The nested EntityData groups what the entity declares of itself; its values are fixed when it is
 * built. Through the previous-definition link, definitions can form a chain that callers walk by
 * calling getPreviousDefinition until it returns null.
 */
package com.norritec.shared.environ;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * The definition of an entity, as read from the application's metadata: its names, its classes,
 * its table, and the definition it replaces, if any.
 */
public class EntityDefinition {

	/**
	 * Source of getNameCapitalized, which reads this field afresh on every call, so a later
	 * setName changes its result too.
	 */
	private String name;
	private String packageName;
	private String tableName;
	private String dtoClassName;
	private String qualifiedBusinessInterfaceName;
	private String qualifiedIdClassName;
	private String qualifiedHibernateClassName;
	private String qualifiedHibernateProxyName;
	private String qualifiedHibernateLanguageClassName;
	private String qualifiedLanguageIdClassName;
	/**
	 * Stays false until setCobolPersistence(true) is called.
	 */
	private boolean cobolPersistence;
	/**
	 * The setter stores the caller's set itself, not a copy, so later changes the caller makes to
	 * that set show through the getter.
	 */
	private Set<String> customizableProperties;
	/**
	 * Stored and returned as the same list reference the setter received; null until set.
	 */
	private List<BusinessMethodData> businessMethodData;
	private EntityData entityData;
	/**
	 * A full EntityDefinition of its own, so it may in turn have a previous definition; null marks
	 * the end of the chain.
	 */
	private EntityDefinition previousDefinition;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getDTOClassName() {
		return dtoClassName;
	}

	public void setDTOClassName(String dtoClassName) {
		this.dtoClassName = dtoClassName;
	}

	public String getQualifiedBusinessInterfaceName() {
		return qualifiedBusinessInterfaceName;
	}

	public void setQualifiedBusinessInterfaceName(String qualifiedBusinessInterfaceName) {
		this.qualifiedBusinessInterfaceName = qualifiedBusinessInterfaceName;
	}

	public String getQualifiedIdClassName() {
		return qualifiedIdClassName;
	}

	public void setQualifiedIdClassName(String qualifiedIdClassName) {
		this.qualifiedIdClassName = qualifiedIdClassName;
	}

	public String getQualifiedHibernateClassName() {
		return qualifiedHibernateClassName;
	}

	public void setQualifiedHibernateClassName(String qualifiedHibernateClassName) {
		this.qualifiedHibernateClassName = qualifiedHibernateClassName;
	}

	public String getQualifiedHibernateProxyName() {
		return qualifiedHibernateProxyName;
	}

	public void setQualifiedHibernateProxyName(String qualifiedHibernateProxyName) {
		this.qualifiedHibernateProxyName = qualifiedHibernateProxyName;
	}

	public String getQualifiedHibernateLanguageClassName() {
		return qualifiedHibernateLanguageClassName;
	}

	public void setQualifiedHibernateLanguageClassName(String qualifiedHibernateLanguageClassName) {
		this.qualifiedHibernateLanguageClassName = qualifiedHibernateLanguageClassName;
	}

	public String getQualifiedLanguageIdClassName() {
		return qualifiedLanguageIdClassName;
	}

	public void setQualifiedLanguageIdClassName(String qualifiedLanguageIdClassName) {
		this.qualifiedLanguageIdClassName = qualifiedLanguageIdClassName;
	}

	public boolean isCobolPersistence() {
		return cobolPersistence;
	}

	public void setCobolPersistence(boolean cobolPersistence) {
		this.cobolPersistence = cobolPersistence;
	}

	public Set<String> getCustomizableProperties() {
		return customizableProperties;
	}

	public void setCustomizableProperties(Set<String> customizableProperties) {
		this.customizableProperties = customizableProperties;
	}

	public List<BusinessMethodData> getBusinessMethodData() {
		return businessMethodData;
	}

	public void setBusinessMethodData(List<BusinessMethodData> businessMethodData) {
		this.businessMethodData = businessMethodData;
	}

	public EntityData getEntityData() {
		return entityData;
	}

	public void setEntityData(EntityData entityData) {
		this.entityData = entityData;
	}

	public EntityDefinition getPreviousDefinition() {
		return previousDefinition;
	}

	public void setPreviousDefinition(EntityDefinition previousDefinition) {
		this.previousDefinition = previousDefinition;
	}

	/**
	 * @return the entity's name with its first letter in upper case
	 */
	public String getNameCapitalized() {
		// Only the first character changes: "account" gives "Account" and "accountType" gives
		// "AccountType"; null and "" are returned as they are, which also keeps charAt(0) from
		// failing on an empty name.
		return (name == null || name.isEmpty()) ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}

	/**
	 * What an entity declares of itself in its business interfaces.
	 */
	public static class EntityData {

		/**
		 * All three fields are final and have no setters, so an EntityData cannot be changed after
		 * construction; a different declaration needs a new instance set through setEntityData.
		 */
		private final String qualifiedFirstBusinessClassName;
		private final String clusteringParentProperty;
		private final Collection<?> childCollections;

		public EntityData(String qualifiedFirstBusinessClassName, String clusteringParentProperty,
				Collection<?> childCollections) {
			this.qualifiedFirstBusinessClassName = qualifiedFirstBusinessClassName;
			this.clusteringParentProperty = clusteringParentProperty;
			// The collection is kept as passed, not copied. Its wildcard type gives callers no
			// element type, so they must know what the elements are before casting them.
			this.childCollections = childCollections;
		}

		/**
		 * @return the first business interface that the entity's versions have had
		 */
		public String getQualifiedFirstBusinessClassName() {
			return qualifiedFirstBusinessClassName;
		}

		/**
		 * @return the property that names the entity's clustering parent, or null
		 */
		public String getClusteringParentProperty() {
			return clusteringParentProperty;
		}

		/**
		 * @return the entity's child collections
		 */
		public Collection<?> getChildCollections() {
			return childCollections;
		}
	}
}
