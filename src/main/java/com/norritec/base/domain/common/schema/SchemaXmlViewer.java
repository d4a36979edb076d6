package com.norritec.base.domain.common.schema;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import org.dom4j.Document;

/**
 * Gives a schema as an XML document in one of the views of the schema view type lookup.
 */
public interface SchemaXmlViewer extends BusinessComponent {

	public class Factory {

		public static SchemaXmlViewer newInstance() {
			return SessionHolder.getSession().getBusinessComponent(SchemaXmlViewer.class);
		}
	}

	/**
	 * @param viewType the code of the view (a schema view type lookup value)
	 * @param schemaName the name of the schema (for the service view, the service; for the
	 *        maintenance object view, the maintenance object)
	 * @param schemaType the code of the schema type of the schema
	 */
	Document getDocument(String viewType, String schemaName, String schemaType);
}
