/*
 * Declares the field keys that DocumentNumberSequenceAccessorService reads from and writes to its
 * data element; DEFAULTS and HEADER are empty. Each key wraps the name of the element field it
 * addresses, and its type fixes the Java type that item.get returns.
 */
package com.norritec.base.domain.documentsequence;

import com.norritec.base.api.lookup.SequenceActionLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;

/**
 * This is the superclass for the DocumentNumberSequenceAccessorService service.
 */
abstract class DocumentNumberSequenceAccessorService_Gen extends
		AbstractPageMaintenance {

	public interface DEFAULTS {

	}

	public interface STRUCTURE {

		public interface HEADER {

		}

		/**
		 * The action flag that decides which single sequence operation change performs.
		 */
		public static final LookupField<SequenceActionLookup, SequenceActionLookup> F1_SEQ_ACTION_FLG =

		new LookupField<SequenceActionLookup, SequenceActionLookup>(
				"F1_SEQ_ACTION_FLG");

		public static final StringField SEQ_NAME = new StringField("SEQ_NAME");

		public static final BigIntegerField SEQ_NBR = new BigIntegerField(
				"SEQ_NBR");

		public static final BigIntegerField SEQ_NBR_CUR = new BigIntegerField(
				"SEQ_NBR_CUR");

		/**
		 * May be absent, in which case change uses one; for an absent SEQ_NBR_NEW it uses zero.
		 */
		public static final BigIntegerField SEQ_NBR_INCR = new BigIntegerField(
				"SEQ_NBR_INCR");

		public static final BigIntegerField SEQ_NBR_NEW = new BigIntegerField(
				"SEQ_NBR_NEW");

	}

}
