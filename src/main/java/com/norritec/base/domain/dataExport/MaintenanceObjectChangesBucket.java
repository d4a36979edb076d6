/*
 * Iterates over change groups and splits any group with too many key values into chunks of at most
 * 240 values.
 */
package com.norritec.base.domain.dataExport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MaintenanceObjectChangesBucket  implements Iterable<MaintenanceObjectChanges> {

	private List<MaintenanceObjectChanges> list = new ArrayList<MaintenanceObjectChanges>();

	@Override
	public Iterator<MaintenanceObjectChanges> iterator() {

		return new Iterator<MaintenanceObjectChanges>() {
			private int index = 0;

			@Override
			public boolean hasNext() {
				return list.size() > index ? true : false;
			}

			@Override
			public MaintenanceObjectChanges next() {
				MaintenanceObjectChanges val = list.get(index);
				int keySize = keySize(val.getPks());
				// Split large key lists into chunks of at most 240 key values
				int partitionSize = 240 / keySize;
				// With two-value keys a chunk is 120 rows, so 300 rows come out as 120, 120, then
				// the last 60. Each split removes its rows from the stored group through
				// subList.clear(), so the index stays put until the remainder fits.
				if (val.getPks().size() > partitionSize) {
					List<List<String>> sublist = val.getPks().subList(0, partitionSize);
					ArrayList<List<String>> limited = new ArrayList<List<String>>(sublist);
					sublist.clear();
					return new MaintenanceObjectChanges(val.getMo(), limited);
				}
				index++;
				return val;
			}

		};
	}

	/**
	 * Width of the first key row, or 0 when there are no rows.
	 */
	private int keySize(List<List<String>> pKeys) {
		int count = pKeys.size();

		if (count > 0) {
			return pKeys.get(0).size();

		} else {
			return count;
		}
	}

	public void add(MaintenanceObjectChanges changes) {
		this.list.add(changes);
	}

}
