/*
 * Base for lookup filters that read the lookup values of one field, named by getFieldName, and
 * turn each into an instance of getLookupClass. defaultValues keeps only values owned by BASE,
 * while allValues takes values of any owner. Each then drops whatever its exclude hook rejects.
 * Both hooks fall back to exclude, which rejects nothing.
 */
package com.norritec.base.domain.common.businessObject.lookups;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.support.context.SessionHolder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class SpecialDefaultBusinessObjectLookupFilter<T extends Lookup> {
    protected boolean exclude(T lookup) {
        return false;
    }

    /**
     * Override one of these two hooks to filter just one of the lists, or override exclude to
     * filter both.
     */
    protected boolean excludeForDefaultValues(T lookup) {
        return this.exclude(lookup);
    }

    protected boolean excludeForAllValues(T lookup) {
        return this.exclude(lookup);
    }

    protected abstract String getFieldName();

    protected abstract Class<T> getLookupClass();

    public Set<T> defaultValues() {
        String queryString = "from LookupValue lookupValue where lookupValue.id.fieldName.id=:fieldNameId and lookupValue.customizationOwner = :base";
        Query query = SessionHolder.getSession().createQuery(queryString, this.getClass().getSimpleName());
        query.bindLookup("base", CustomizationOwnerLookup.constants.BASE);
        query.bindId("fieldNameId", new LookupField_Id(this.getFieldName()));
        HashSet<T> result = new HashSet<T>();
        List lookupValues = query.list();
        Iterator iter = lookupValues.iterator();
        while (iter.hasNext()) {
            LookupValue each = (LookupValue)iter.next();
            // Each row's ID field value is converted to the typed lookup. The result is a set, so
            // equal lookups collapse, and a query with no matching rows gives an empty set.
            T lookup = LookupHelper.getLookupInstance(this.getLookupClass(), each.fetchIdFieldValue());
            if (this.excludeForDefaultValues(lookup)) continue;
            result.add(lookup);
        }
        return result;
    }

    public Set<T> allValues() {
        // Same as defaultValues but without the BASE owner restriction, so values of any
        // customization owner are included.
        String queryString = "from LookupValue lookupValue where lookupValue.id.fieldName.id=:fieldNameId";
        Query query = SessionHolder.getSession().createQuery(queryString, this.getClass().getSimpleName());
        query.bindId("fieldNameId", new LookupField_Id(this.getFieldName()));
        HashSet<T> result = new HashSet<T>();
        List lookupValues = query.list();
        Iterator iter = lookupValues.iterator();
        while (iter.hasNext()) {
            LookupValue each = (LookupValue)iter.next();
            T lookup = LookupHelper.getLookupInstance(this.getLookupClass(), each.fetchIdFieldValue());
            if (this.excludeForAllValues(lookup)) continue;
            result.add(lookup);
        }
        return result;
    }
}
