/*
 * Stand-in for the platform's query request body, which this service cannot fetch: only what a
 * query reads.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;
import java.util.Map;

public class APIRequest {
	private List<Parameter> parameters;
	private List<Filter> filter;
	private int offset;
	/** At most this many rows; 0 for all. */
	private int limit;
	/** Field name to ASC or DESC. */
	private Map<String, String> sortParam;

	public List<Parameter> getParameters() {
		return parameters;
	}

	public void setParameters(List<Parameter> parameters) {
		this.parameters = parameters;
	}

	public List<Filter> getFilter() {
		return filter;
	}

	public void setFilter(List<Filter> filter) {
		this.filter = filter;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public Map<String, String> getSortParam() {
		return sortParam;
	}

	public void setSortParam(Map<String, String> sortParam) {
		this.sortParam = sortParam;
	}

	public static class Parameter {
		private String fieldName;
		private String value;
		private String fieldRelation;

		public String getFieldName() {
			return fieldName;
		}

		public void setFieldName(String fieldName) {
			this.fieldName = fieldName;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getFieldRelation() {
			return fieldRelation;
		}

		public void setFieldRelation(String fieldRelation) {
			this.fieldRelation = fieldRelation;
		}
	}

	public static class Filter {
		private String key;
		private String value;
		private String type;

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
}
