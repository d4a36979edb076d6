package com.norritec.base.support.cobol;

import com.norritec.base.support.ExceptionHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * For the passarea based Cobol development model.
 * 
 * @param <R>
 *            The ArrayRow element this instance represents
 * 
 */
public class CobolArrayRowMetaData<R extends CobolArrayRow<R>> extends CobolFieldContainerField {

	private static final Logger logger = LoggerFactory.getLogger(CobolArrayRowMetaData.class);
	
	private static final Map<String, char[]> EMPTY_ROW_BUFFERS = new HashMap<String, char[]>();
	private static final Object LOCK = new Object();
	
	private final Constructor<R> constructor;

	/**
	 * 
	 * @param name
	 *            Name of this ArrayRow
	 * @param arrayClass
	 *            Class of the ArrayRow element this instance represents
	 */
	protected CobolArrayRowMetaData(String name, Class<R> arrayClass) {
		super(name);
		try {
			// The row class needs a public constructor taking (String, CobolArrayRowMetaData). If
			// it has none, building the metadata fails.
			constructor = arrayClass.getConstructor(String.class, CobolArrayRowMetaData.class);
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Error creating cobol array row", e);
		}
	}

	/**
	 * @return an empty concrete instance of this type
	 */
	protected R getEmptyInstance() {
		try {
			return constructor.newInstance( this.getCobolFieldName(), this);
		} catch (Exception e) {
			throw ExceptionHelper.throwCausalApplicationExceptionOrLoggedException(logger, "Error creating cobol array row", e);
		}
	}
	
	public char[] getEmptyRowBuffer(String arrayClassName) {

		// The cache is static and keyed only by the name passed in, so the first layout built for
		// a name is used for all later callers. One global lock guards it.
		synchronized(LOCK) {
			char[] result = EMPTY_ROW_BUFFERS.get(arrayClassName);
			if (result != null) return result;

			// A blank row is the bytes written by a fresh empty row. The cached array is returned
			// directly, so callers must not modify it.
			result = new char[getCobolFieldLength()];
			R model = getEmptyInstance();
			model.writeBytes(CobolByteBuffer.create(result));
			EMPTY_ROW_BUFFERS.put(arrayClassName, result);

			return result;
		}
	}
}
