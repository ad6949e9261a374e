/*
 * Holds a form's rights as JSON text, one record per app and form. CenterFormRightsProvider.saveVo
 * and CenterFormProvider's form saves update this record in place instead of adding another.
 */
package com.lc.ibps.appcenter.persistence.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * <pre>
 * 描述：应用中心表单权限
 * </pre>
 */
@ApiModel("应用中心表单权限")
@Entity
public class CenterFormRightsPo extends AbstractCenterPo {
	@ApiModelProperty("权限（JSON），格式同CenterFormRightsVo.rights")
	@Column(length = JSON_LENGTH)
	private String rights;

	public String getRights() {
		return rights;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}
}
