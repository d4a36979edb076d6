/*
 * Snapshots a thread pool's name, available thread count and member count from a ServiceMBean when
 * constructed. Later changes in the bean are not seen unless the setters are used.
 */
package com.oracle.jmx.restserver.dtos;

import com.norritec.base.support.batch.management.cluster.ServiceMBean;

public class OUAFThreadPoolDO {
	private ServiceMBean bean;
	private String poolName;
	private int poolSize;
	private int numberOfMembers;
	
	/**
	 * A null bean throws NullPointerException on the first read.
	 */
	public OUAFThreadPoolDO(ServiceMBean b){
		this.bean=b;
		this.poolName=b.getName();
		this.poolSize=b.getAvailableThreads();
		this.numberOfMembers=b.getNumberOfMembers();
	}
	
	
	 public void setPoolName(String name){
		 this.poolName=name;
	 }
	 
	 public String getPoolName(){
		 return this.poolName;
	 }
	 
	 public void setPoolSize(int size){
		 this.poolSize=size;
	 }
	 
	 public int getPoolSize(){
		 return this.poolSize;
	 }
	 
	 @Override
	 public String toString(){
		 // A pool named "P1" with 5 available threads prints as "P1=5".
		 return this.poolName+"="+this.poolSize;
	 }
	 
	 public void setNumberOfMembers(int number){
		 this.numberOfMembers=number;
	 }
	 
	 public int getNumberOfMembers(){
		 return this.numberOfMembers;
	 }
	 
	 public void setBean(ServiceMBean bean) {
			this.bean = bean;
		}

		public ServiceMBean getBean() {
			return bean;
		}
}
