/*
 * Defines the field descriptors for the device session service. F1_MDT_ID, F1_DEPLOYMENT_ID,
 * HAS_TRANS_SW and F1_MDT_LOG_LEVEL_FLG are read as inputs by the concrete service, and the
 * remaining fields receive the device settings it writes back. Each constant pairs a field name
 * with a typed descriptor (string, big integer, boolean, currency or lookup), and that type
 * determines how DataElement get and put handle the value. The HEADER and DEFAULTS interfaces
 * declare nothing.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DecimalSymbolLookup;
import com.norritec.base.api.lookup.F1DataEncryptionLookup;
import com.norritec.base.api.lookup.F1GpsSupportedLookup;
import com.norritec.base.api.lookup.F1MdtLogLevelLookup;
import com.norritec.base.api.lookup.NegativeCurrencyFormatLookup;
import com.norritec.base.api.lookup.NegativeNumberFormatLookup;
import com.norritec.base.api.lookup.NumberGroupingSymbolLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.CurrencyField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;

abstract class InitiateDeviceSessionService_Gen extends
		AbstractPageMaintenance {

	/**
	 * Inputs and outputs share this one interface because the service writes its response into the
	 * same element it reads the request from.
	 */
	public static interface STRUCTURE {

		/**
		 * The currency code is declared as a currency field rather than a plain string.
		 */
		public static final CurrencyField CURRENCY_CD = new CurrencyField(
				"CURRENCY_CD");

		public static final LookupField<NegativeCurrencyFormatLookup, NegativeCurrencyFormatLookup> CUR_NEG_FMT_FLG = new LookupField<NegativeCurrencyFormatLookup, NegativeCurrencyFormatLookup>(
				"CUR_NEG_FMT_FLG");

		public static final BigIntegerField DECIMAL_POSITIONS = new BigIntegerField(
				"DECIMAL_POSITIONS");

		public static final LookupField<DecimalSymbolLookup, DecimalSymbolLookup> DECIMAL_SYMBOL = new LookupField<DecimalSymbolLookup, DecimalSymbolLookup>(
				"DECIMAL_SYMBOL");

		public static final StringField DT_DISP_FMT = new StringField(
				"DT_DISP_FMT");

		public static final BigIntegerField F1_ASYNC_INTVL = new BigIntegerField(
				"F1_ASYNC_INTVL");

		public static final BigIntegerField F1_ATTACHMENT_STORAGE_SIZE = new BigIntegerField(
				"F1_ATTACHMENT_STORAGE_SIZE");

		public static final LookupField<F1DataEncryptionLookup, F1DataEncryptionLookup> F1_DATA_ENCRYPTION_FLG = new LookupField<F1DataEncryptionLookup, F1DataEncryptionLookup>(
				"F1_DATA_ENCRYPTION_FLG");

		/**
		 * When the device reports no transaction data, the session component stores a newly
		 * generated key made of exactly 32 decimal digits; it retries until the random number has
		 * that length.
		 */
		public static final StringField F1_DATA_ENCRYPTION_KEY = new StringField(
				"F1_DATA_ENCRYPTION_KEY");

		public static final StringField F1_DEFAULT_LOG_LEVEL = new StringField(
				"F1_DEFAULT_LOG_LEVEL");

		/**
		 * Read as input and turned into a deployment id; a null or null-valued id leaves the
		 * terminal's deployment unchanged.
		 */
		public static final StringField F1_DEPLOYMENT_ID = new StringField(
				"F1_DEPLOYMENT_ID");

		public static final BigIntegerField F1_GPS_LOG_INTVL = new BigIntegerField(
				"F1_GPS_LOG_INTVL");

		public static final LookupField<F1GpsSupportedLookup, F1GpsSupportedLookup> F1_GPS_SUPPORTED_FLG = new LookupField<F1GpsSupportedLookup, F1GpsSupportedLookup>(
				"F1_GPS_SUPPORTED_FLG");

		public static final BigIntegerField F1_GPS_SYNC_INTVL = new BigIntegerField(
				"F1_GPS_SYNC_INTVL");

		public static final BigIntegerField F1_IMAGE_HEIGHT = new BigIntegerField(
				"F1_IMAGE_HEIGHT");

		public static final BigIntegerField F1_IMAGE_WIDTH = new BigIntegerField(
				"F1_IMAGE_WIDTH");

		public static final BigIntegerField F1_LOG_FILE_COUNT = new BigIntegerField(
				"F1_LOG_FILE_COUNT");

		public static final BigIntegerField F1_LOG_FILE_SIZE = new BigIntegerField(
				"F1_LOG_FILE_SIZE");

		/**
		 * Input only; the terminal id in the response goes out under the separate F1_MDT_ID_OUT
		 * field.
		 */
		public static final StringField F1_MDT_ID = new StringField("F1_MDT_ID");

		public static final StringField F1_MDT_ID_OUT = new StringField(
				"F1_MDT_ID_OUT");

		/**
		 * Input log level; a blank lookup value leaves the terminal's current log level unchanged,
		 * otherwise its trimmed value is stored.
		 */
		public static final LookupField<F1MdtLogLevelLookup, F1MdtLogLevelLookup> F1_MDT_LOG_LEVEL_FLG = new LookupField<F1MdtLogLevelLookup, F1MdtLogLevelLookup>(
				"F1_MDT_LOG_LEVEL_FLG");

		/**
		 * Output session number; the session component stores one more than the terminal's
		 * previous value, or 1 when none was stored.
		 */
		public static final BigIntegerField F1_MDT_SESS_ID = new BigIntegerField(
				"F1_MDT_SESS_ID");

		public static final BigIntegerField F1_MDT_SOUND_DURATION = new BigIntegerField(
				"F1_MDT_SOUND_DURATION");

		public static final BigIntegerField F1_MDT_SOUND_PAUSE = new BigIntegerField(
				"F1_MDT_SOUND_PAUSE");

		/**
		 * Output only, filled from System.currentTimeMillis() when the response is built.
		 */
		public static final BigIntegerField F1_SERVER_TIME_MS = new BigIntegerField(
				"F1_SERVER_TIME_MS");

		/**
		 * Output in the form GMT+HH:MM, built from the installation time zone's raw offset, so
		 * daylight saving is not included; for example, 19800000 ms gives 5 whole hours and 0.5 ×
		 * 60 = 30 minutes, so GMT+05:30.
		 */
		public static final StringField F1_TIME_ZONE_OFFSET_STRING = new StringField(
				"F1_TIME_ZONE_OFFSET_STRING");

		/**
		 * Input switch; when false, the terminal gets a new data encryption key before the
		 * settings are read back.
		 */
		public static final BooleanField HAS_TRANS_SW = new BooleanField(
				"HAS_TRANS_SW");

		public static final LookupField<NumberGroupingSymbolLookup, NumberGroupingSymbolLookup> NBR_GRP_SYMBOL = new LookupField<NumberGroupingSymbolLookup, NumberGroupingSymbolLookup>(
				"NBR_GRP_SYMBOL");

		public static final LookupField<NegativeNumberFormatLookup, NegativeNumberFormatLookup> NBR_NEG_FMT_FLG = new LookupField<NegativeNumberFormatLookup, NegativeNumberFormatLookup>(
				"NBR_NEG_FMT_FLG");

		/**
		 * Output system owner from the settings, typed by the customization owner lookup.
		 */
		public static final LookupField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
				"OWNER_FLG");

		public static final StringField TIME_FORMAT = new StringField(
				"TIME_FORMAT");

		public static interface HEADER {

		}

	}

	public static interface DEFAULTS {

	}

}
