/*
 * Holds one row of service call statistics, either filled through setters or parsed from a
 * comma-separated record by the second constructor. All values stay text. The selected flag is not
 * part of the record and starts false.
 */
package com.oracle.jmx.restserver.dtos;

public class OUAFServiceBeanDO {
	
	private String serviceName=null;
	private String serviceType=null;
	private String minTime=null;
	private String maxTime=null;
	private String avgTime=null;
	private String numOfCalls=null;
	private String latestTime=null;
	private String latestDate=null;
	private String latestUser=null;
	private boolean selected=false;
	
	/**
	 * Leaves every text field null and selected false.
	 */
	public OUAFServiceBeanDO(){
		
	}
	
	/**
	 * The input needs at least eight comma-separated values, or reading arr[7] throws
	 * ArrayIndexOutOfBoundsException. A null input throws NullPointerException.
	 */
	public OUAFServiceBeanDO(String serviceBeanRepData){
		// Commas inside a value shift every later field. split drops trailing empty strings, so
		// "a,b,1,9,4,2,5,d," yields eight elements.
		String[] arr=serviceBeanRepData.split(","); 
		/*
		 * 0->name
		 * 1->type
		 * 2->min time
		 * 3->max time
		 * 4->avg time
		 * 5->num of calls
		 * 6->latest time
		 * 7->latest date
		 * 8->latest user (optional)
		 */
		this.serviceName=arr[0];
		this.serviceType=arr[1];
		this.minTime=arr[2];
		this.maxTime=arr[3];
		this.avgTime=arr[4];
		this.numOfCalls=arr[5];
		this.latestTime=arr[6];
		this.latestDate=arr[7];
		// The user is taken only when there are exactly nine values. Eight values, or ten or more,
		// leave it "".
		this.latestUser=arr.length==9?arr[8]:"";
	}
	
	public void setServiceName(String serviceName){
		this.serviceName=serviceName;
	}
	
	public String getServiceName(){
		return this.serviceName;
	}
	
	public void setServiceType(String type){
		this.serviceType=type;
	}
	
	public String getServiceType(){
		return this.serviceType;
	}
	
	public void setMinTime(String minTime){
		this.minTime=minTime;
	}
	
	public String getMinTime(){
		return this.minTime;
	}
	
	public void setMaxTime(String maxTime){
		this.maxTime=maxTime;
	}
	
	public String getMaxTime(){
		return this.maxTime;
	}
	
	public void setAvgTime(String avg){
		this.avgTime=avg;
	}
	
	public String getAvgTime(){
		return this.avgTime;
	}
	
	public void setNumOfCalls(String numCalls){
		this.numOfCalls=numCalls;
	}
	
	public String getNumOfCalls(){
		return this.numOfCalls;
	}
	
	public void setLatestTime(String time){
		this.latestTime=time;
	}
	
	public String getLatestTime(){
		return this.latestTime;
	}
	
	public void setLatestDate(String date){
		this.latestDate=date;
	}
	
	public String getLatestDate(){
		return this.latestDate;
	}
	
	public void setLatestUser(String user){
		this.latestUser=user;
	}
	
	public String getLatestUser(){
		return this.latestUser;
	}
	
	public void setSelected(boolean selected){
		this.selected=selected;
	}
	
	public boolean isSelected(){
		return this.selected;
	}
}
