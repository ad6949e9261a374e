/*
 * Holds a form's attributes as JSON text, one record per app and form. CenterFormProvider writes
 * them per pair and, in saveFormAttrs, across all apps that have the form.
 */
package com.lc.ibps.appcenter.persistence.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * <pre>
 * 描述：应用中心表单扩展
 * </pre>
 */
@ApiModel("应用中心表单扩展")
@Entity
public class CenterFormExtPo extends AbstractCenterPo {
	@ApiModelProperty("表单属性（JSON）")
	@Column(length = JSON_LENGTH)
	private String attrs;

	public String getAttrs() {
		return attrs;
	}

	public void setAttrs(String attrs) {
		this.attrs = attrs;
	}
}
