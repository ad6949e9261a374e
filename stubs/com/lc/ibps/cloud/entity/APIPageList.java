/*
 * Stand-in for the platform's page of query results, which this service cannot fetch.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

public class APIPageList<T> {
	/** The page's rows. */
	private List<T> dataResult;
	/** All rows that matched. */
	private long totalCount;

	public List<T> getDataResult() {
		return dataResult;
	}

	public void setDataResult(List<T> dataResult) {
		this.dataResult = dataResult;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}
}
