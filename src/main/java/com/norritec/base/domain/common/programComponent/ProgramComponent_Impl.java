package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.Query;
import com.norritec.base.domain.common.metaDataService.MetaDataServiceProgram;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.template.TemplateVariable;

import java.util.List;

/**
 * Business methods of the program component entity.
 */
public class ProgramComponent_Impl extends ProgramComponent_Gen {

	/**
	 * The services whose programs include this component.
	 */
	@Override
	public List<MetaDataServiceProgram> getServicePrograms() {
		Query<MetaDataServiceProgram> query = createQuery(
				"from MetaDataServiceProgram program where program.id.programComponent = :programComponent",
				getClass().getSimpleName());
		query.bindId("programComponent", getId());
		return query.list();
	}

	/**
	 * The navigation keys that lead to this component.
	 */
	@Override
	public List<MetaDataUserInterfaceReference> fetchNavigationKeys() {
		Query<MetaDataUserInterfaceReference> query = createQuery(
				"from MetaDataUserInterfaceReference navigationKey where navigationKey.programComponentId = :programComponent",
				getClass().getSimpleName());
		query.bindId("programComponent", getId());
		return query.list();
	}

	/**
	 * Not implemented, as the template's variables and the component's program variables have no
	 * persistent classes.
	 */
	@Override
	public List<TemplateVariable> fetchUnspecifiedDefaultProgramVariables() {
		throw new UnsupportedOperationException("Template and program variables are not mapped");
	}
}
