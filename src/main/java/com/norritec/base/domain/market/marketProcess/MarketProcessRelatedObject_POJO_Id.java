package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/**
 * This class is used to define an Id for the given entity.  It allows for 1 or more properties
 * to be combined to form a "composite key".
 */
public class MarketProcessRelatedObject_POJO_Id
        extends
        HibernatePOJOCompositeId {

                /**
                 * setMarketProcess keeps this field and _marketProcessId in step.
                 * setMarketProcessId changes only the id, so the two can then refer to different
                 * processes.
                 */
                private MarketProcess_POJO _marketProcess;

                private MarketProcess_POJO_Id _marketProcessId;

                /**
                 * Kept as a HibernatePOJOLookup rather than the typed lookup used by the entity
                 * id.
                 */
                private HibernatePOJOLookup _marketRelatedObjectType;

                private BigInteger _sequence;

        /**
         * @return The MarketProcess object referenced by this Id
         */
        public MarketProcess_POJO getMarketProcess() {
                // There is no lazy load here. This returns null unless setMarketProcess was
                // called.
                return _marketProcess;
        }

        protected void setMarketProcess(MarketProcess_POJO aValue) {
                _marketProcess = aValue;
                // Passing null clears the id as well.
                if (aValue == null) {
                        _marketProcessId = null;
                } else {
                        _marketProcessId = aValue.getId();
                }
        }

        protected void setMarketProcessId(MarketProcess_POJO_Id anId) {
                _marketProcessId = anId;
        }

        /**
         * @return The id referenced by this Id
         */
        public MarketProcess_POJO_Id getMarketProcessId() {
                return _marketProcessId;
        }

        public HibernatePOJOLookup getMarketRelatedObjectType() {
                return _marketRelatedObjectType;
        }

        protected void setMarketRelatedObjectType(HibernatePOJOLookup lookup) {
                _marketRelatedObjectType = lookup;
        }

        public BigInteger getSequence() {
                return _sequence;
        }

        protected void setSequence(BigInteger value) {
                _sequence = value;
        }

        /**
         * @return The entity name for this id
         */
        @Override
        public String getEntityName() {
                return "marketProcessRelatedObject";
        }

        @Override
        public String[] getManyToOneProperties() {
                // These names must match the getters above.
                return new String[] { "marketProcessId", };
        }

        @Override
        public String[] getSimpleProperties() {        
                return new String[] { "marketRelatedObjectType", "sequence", };
        }

                }
