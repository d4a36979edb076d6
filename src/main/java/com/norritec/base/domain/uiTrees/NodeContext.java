package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Contextual information for node.
 */
public interface NodeContext extends BusinessComponent {

	/**
	 * Field name paired with the value below.
	 */
	public String getFieldName();

	public void setFieldName(String fieldName);

	public String getValue();

	public void setValue(String value);

	/**
	 * Static Factory to create an instance of NodeContext
	 */
	public static class Factory {

		public static NodeContext newInstance() {

			// The session supplies the implementation instead of direct construction.
			return SessionHolder.getSession().getBusinessComponent(NodeContext.class);
		}
	}
}
