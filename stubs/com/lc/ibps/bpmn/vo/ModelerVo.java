/*
 * Stand-in for the process model design payload of the process module, which this service cannot fetch: it keeps
 * whatever JSON it is given, so that a design save stores it whole.
 */
package com.lc.ibps.bpmn.vo;

import java.util.LinkedHashMap;

public class ModelerVo extends LinkedHashMap<String, Object> {
	private static final long serialVersionUID = 1L;
}
