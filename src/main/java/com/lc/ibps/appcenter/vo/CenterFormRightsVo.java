/*
 * Holds an application ID, a form ID and a permission list as one request body. Bean validation
 * requires appId and formId to be non-blank, and each reports its own message key.
 */
package com.lc.ibps.appcenter.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * <pre> 
 * 描述：应用中心表单权限请求对象
 * </pre>
 */
@ApiModel("应用中心表单权限请求对象")
public class CenterFormRightsVo {
	@ApiModelProperty("应用id")
	@NotBlank(message="{com.lc.ibps.appcenter.provider.public.appId}")
	private String appId;
	
	@ApiModelProperty("表单id")
	@NotBlank(message="{com.lc.ibps.form.provider.FormDefProvider.formDefId}")
	private String formId;
	
	/**
	 * Kept as unparsed JSON text with no validation. In the sample, each entry's rightsId and
	 * rightsName are comma-separated lists that run in parallel: ids 1,2 go with names a,b.
	 */
	@ApiModelProperty("权限，例如[{\"type\":\"employee\",\"rightsId\":\"1,2\",\"rightsName\":\"a,b\"},{\"type\":\"role\",\"rightsId\":\"3,4\",\"rightsName\":\"c,d\"}]")
	private String rights;
	
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getFormId() {
		return formId;
	}

	
	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getRights() {
		return rights;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}
	
}
