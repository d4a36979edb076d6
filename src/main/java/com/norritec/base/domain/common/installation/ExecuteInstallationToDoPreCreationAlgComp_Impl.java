/*
 * Runs the installation's To Do pre-creation algorithms for one To Do entry: the caller sets the
 * entry data and create flag, calls invoke, then reads both back, since invoke hands the current
 * values to the installation and copies the returned spot's values over them.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPreCreationAlgorithmSpot;

public class ExecuteInstallationToDoPreCreationAlgComp_Impl extends ExecuteInstallationToDoPreCreationAlgComp_Gen implements ToDoTypeToDoPreCreationAlgorithmSpot {

	private ToDoEntryData toDoEntryData;
	private Bool shouldCreateToDo;

	@Override
	public void invoke() {
		Installation installation = com.norritec.base.api.installation.InstallationHelper.getInstallation();
		// execute the installation algorithm
		InstallationToDoEntryPreCreationAlgorithmSpot installationAlgComp = installation.performToDoPreCreationAlgorithms(getToDoEntryData(), getShouldCreateToDo());
		// With a null result, both fields keep what the caller set, so the getters return the
		// unchanged input.
		if(!isNull(installationAlgComp)){
			this.setShouldCreateToDo(installationAlgComp.getShouldCreateToDo());
			this.setToDoEntryData(installationAlgComp.getToDoEntryData()); 
		}
	}

	@Override
	public void setToDoEntryData(ToDoEntryData data) {
		this.toDoEntryData = data;
	}

	@Override
	public void setShouldCreateToDo(Bool shouldCreateToDo) {
		this.shouldCreateToDo = shouldCreateToDo;
	}

	@Override
	public ToDoEntryData getToDoEntryData() {
		return this.toDoEntryData;
	}

	@Override
	public Bool getShouldCreateToDo() {
		return this.shouldCreateToDo;
	}
	
	

}
