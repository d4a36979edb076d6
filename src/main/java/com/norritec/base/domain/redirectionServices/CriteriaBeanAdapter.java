/*
 * Adapts a Criteria to BeanAdapter: init stores the wrapped object, toAdapted returns it, and each
 * getter forwards to it. Calling a getter before init dereferences a null criteria and throws
 * NullPointerException.
 */
package com.norritec.base.domain.redirectionServices;

import com.norritec.base.api.algorithms.BeanAdapter;

public final class CriteriaBeanAdapter
    implements BeanAdapter<Criteria> 
{
    private Criteria criteria;
    
    public void init(Criteria adapted) 
    {
        criteria = adapted;
    }
    
    public Criteria toAdapted() 
    {
        return criteria;
    }

    public String getName() {
      return criteria.getName();
    }

    public String getKey1() {
      return criteria.getKey1();
    }

    public String getKey2() {
      return criteria.getKey2();
    }

    public String getKey3() {
      return criteria.getKey3();
    }

    public String getKey4() {
      return criteria.getKey4();
    }

    public String getKey5() {
      return criteria.getKey5();
    }
    
}
