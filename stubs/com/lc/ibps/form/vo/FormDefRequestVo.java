/*
 * Stand-in for the form design payload of the form module, which this service cannot fetch: it keeps
 * whatever JSON it is given, so that a design save stores it whole.
 */
package com.lc.ibps.form.vo;

import java.util.LinkedHashMap;

public class FormDefRequestVo extends LinkedHashMap<String, Object> {
	private static final long serialVersionUID = 1L;
}
