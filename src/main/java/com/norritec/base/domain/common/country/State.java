/*
 * Interface of a country's state, keyed by a composite State_Id and carrying a version and a
 * locale-dependent description. Its nested EntityProperties holds the static metadata for the
 * description, the country reference, the id and the version, and one shared root instance is kept
 * in properties.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A state of a country.
 */
public interface State extends CompositeKeyedBusinessEntity<State>, OwnedChildEntity<State>, LocaleDependentBusinessEntity<State>, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public State_Id getId();

	public Country fetchIdCountry();

	public String fetchIdState();

	public State_DTO getDTO();

	public String fetchLanguageDescription();

	/**
	 * The set of properties that any entity managed by State contains.
	 */
	public static class EntityProperties extends PropertyHolder<State> {

		/**
		 * Private, so only the shared properties constant uses it, with no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Takes the property that refers to State and passes it on to PropertyHolder.
		 */
		public EntityProperties(Property<State> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "state";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot reorder or replace entries in the shared array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The length 60 matches the limit that State_DTO.setLanguageDescription applies.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_STATE_L                    ", "DESCR                         ", false, 60, 0, true));
		/**
		 * Reference to the owning country, built with Country's own ReferenceProperty type.
		 */
		public final Country.EntityProperties.ReferenceProperty countryId = new Country.EntityProperties.ReferenceProperty(this, "countryId", "CI_STATE                      ", "CI_C0049515 ", "F1  ", true, false);
		public final IdProperty<State> id = new IdProperty<State>(this, "CI_STATE                      ", "CI_CXC116P1 ", "F1  ");
		/**
		 * The version property takes a single metadata string, unlike id and countryId.
		 */
		public final VersionProperty version = new VersionProperty(this, "CI_STATE                      ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { languageDescription, countryId, id, version };
	}
}
