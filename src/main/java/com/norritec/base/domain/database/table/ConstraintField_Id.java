package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of a constraint field: columns CONST_ID, OWNER_FLG (the constraint's key) then SEQ_NUM.
 */
public class ConstraintField_Id
        extends
        EntityCompositeId<ConstraintField> {

    /**
     * Null key: the null constraint id with sequence zero. Compare through isNull rather than against a
     * real key.
     */
    public final static ConstraintField_Id NULL = new ConstraintField_Id(Constraint_Id.NULL, BigInteger.ZERO);

    /**
     * Key column names in constructor order, shared by all instances.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();


    static {
          constructorFields.add("CONST_ID");
          constructorFields.add("OWNER_FLG");
          constructorFields.add("SEQ_NUM");
    }

    //Private variables for Relationships
    private transient Constraint _constraint;
    /**
     * The id is held even when the Constraint entity itself is not loaded.
     */
    private Constraint_Id _constraintId;
    private BigInteger _sequence;

    // Constructor
    public ConstraintField_Id(
            Constraint constraint,
            BigInteger sequence) {

        super();

        setConstraint(constraint);
        setSequence(sequence);
    }

    public ConstraintField_Id(Constraint_Id constraintId,
            BigInteger sequence) {

        super();
        setConstraintId(constraintId);
        setSequence(sequence);
    }

    /**
     * The whole map goes to the superclass. The constraint id is built from a sub-map holding its
     * CONST_ID and OWNER_FLG. A SEQ_NUM that is not a BigInteger throws ClassCastException; a missing SEQ_NUM
     * leaves the sequence null.
     */
    public ConstraintField_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("CONST_ID", valuePairs.get("CONST_ID"));
        subMap.put("OWNER_FLG", valuePairs.get("OWNER_FLG"));
        setConstraintId(new Constraint_Id(subMap));
        setSequence(((BigInteger) valuePairs.get("SEQ_NUM")));
    }

    private ConstraintField_Id () {
    }

    @Override
    public Map<String, Object> toMap() {
        // Insertion order keeps the constraint's key before SEQ_NUM, e.g. {CONST_ID=<id>, OWNER_FLG=F1, SEQ_NUM=3}.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if (_constraintId != null) {
            subMap = _constraintId.toMap();
        } else {
            // A missing constraint id falls back to the null constraint id, so the CONST_ID key is always
            // present.
            subMap = Constraint_Id.NULL.toMap();
        }
        map.put("CONST_ID", subMap.get("CONST_ID"));
        map.put("OWNER_FLG", subMap.get("OWNER_FLG"));
        map.put("SEQ_NUM", _sequence);
        return map;
    }

    public Constraint getConstraint() {
        // Loads and caches the Constraint on first use. This needs a non-null constraint id.
        if (_constraint == null) {
            _constraint = _constraintId.getEntity();
        }
        return _constraint;
    }

    /**
     * Keeps the cached entity and its id in step. A null constraint clears both.
     */
    private void setConstraint(Constraint aValue) {
        this._constraint = aValue;
        if (aValue == null) {
            _constraintId = null;
        } else {
            _constraintId = aValue.getId();
        }
    }

    private void setConstraintId(Constraint_Id anId) {
        _constraintId = anId;
    }

    public Constraint_Id getConstraintId() {
        return _constraintId;
    }

    public java.math.BigInteger getSequence() {
        return this._sequence;
    }
    private void setSequence(java.math.BigInteger value) {
        this._sequence = value;
    }

    @Override
    public String getEntityName() {
        return "constraintField";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[]{"constraintId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[]{"sequence"};
    }

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    @Override
    public List<String> getAllowedNullProperties() {
        List<String> props = new ArrayList<String>();
        // Empty: neither key part is allowed to be null.
        return props;
    }

    @Override
    public Class<ConstraintField> getEntityInterface() {
        return ConstraintField.class;
    }
}
