/*
 * Stand-in for the dataset design payload of the form module, which this service cannot fetch: it keeps
 * whatever JSON it is given, so that a design save stores it whole.
 */
package com.lc.ibps.form.data.persistence.entity;

import java.util.LinkedHashMap;

public class DatasetPo extends LinkedHashMap<String, Object> {
	private static final long serialVersionUID = 1L;
}
