/*
 * Constants naming the elements of the characteristic type information page service: header fields
 * carry the type code and the value inputs, plain fields carry the results, and a list carries
 * primary key values. The class is abstract and package-private, so only subclasses in this
 * package can extend it, and it declares constants only; DEFAULTS is empty.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Element names of the characteristic type information service: a characteristic type and value
 * go in the header; the value's description and foreign key details come out.
 */
abstract class CharacteristicTypeInformationRetrieverService_Gen extends QueryPageMaintenance {

	static public interface DEFAULTS {
	}

	static public interface STRUCTURE {

		/**
		 * Both type parameters of the lookup field are the characteristic type lookup.
		 */
		static public LookupField<CharacteristicTypeLookup, CharacteristicTypeLookup> CHAR_TYPE_FLG = new LookupField<CharacteristicTypeLookup, CharacteristicTypeLookup>(
				"CHAR_TYPE_FLG");

		/**
		 * Result fields; unlike the HEADER fields they are not header inputs.
		 */
		static public StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");

		static public StringField CHAR_VAL_FK_REF_VAL = new StringField("CHAR_VAL_FK_REF_VAL");

		static public StringField ZONE_CD = new StringField("ZONE_CD");

		static public StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");

		static public interface HEADER {

			/**
			 * The header inputs; CHAR_VAL_FK1 to CHAR_VAL_FK5 carry the foreign key parts in
			 * order.
			 */
			static public StringHeaderField CHAR_TYPE_CD = new StringHeaderField("CHAR_TYPE_CD");

			static public StringHeaderField CHAR_VAL = new StringHeaderField("CHAR_VAL");

			static public StringHeaderField ADHOC_CHAR_VAL = new StringHeaderField("ADHOC_CHAR_VAL");

			static public StringHeaderField CHAR_VAL_FK1 = new StringHeaderField("CHAR_VAL_FK1");

			static public StringHeaderField CHAR_VAL_FK2 = new StringHeaderField("CHAR_VAL_FK2");

			static public StringHeaderField CHAR_VAL_FK3 = new StringHeaderField("CHAR_VAL_FK3");

			static public StringHeaderField CHAR_VAL_FK4 = new StringHeaderField("CHAR_VAL_FK4");

			static public StringHeaderField CHAR_VAL_FK5 = new StringHeaderField("CHAR_VAL_FK5");
		}

		/**
		 * The primary key fields of the table a foreign key value refers to.
		 */
		static public interface list_PK_FIELD_LIST {

			/**
			 * Element name of the list; each row of the list holds one PK_VAL.
			 */
			static public ServiceListConstant name = new ServiceListConstant("PK_FIELD_LIST");

			static public StringField PK_VAL = new StringField("PK_VAL");
		}
	}
}
