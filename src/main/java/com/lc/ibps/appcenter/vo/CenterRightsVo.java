/*
 * Holds application-level permission settings: a non-blank appId checked by bean validation, and a
 * rights string with no form ID.
 */
package com.lc.ibps.appcenter.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * <pre> 
 * 描述：应用中心权限请求对象
 * </pre>
 */
@ApiModel("应用中心权限请求对象")
public class CenterRightsVo {
	@ApiModelProperty("应用id")
	@NotBlank(message="{com.lc.ibps.appcenter.provider.public.appId}")
	private String appId;
	
	/**
	 * Has no constraint, so null or empty rights pass validation; its JSON shape is described only
	 * in the API documentation text.
	 */
	@ApiModelProperty("权限，例如[{\"type\":\"employee\",\"rightsId\":\"1,2\",\"rightsName\":\"a,b\"},{\"type\":\"role\",\"rightsId\":\"3,4\",\"rightsName\":\"c,d\"}]")
	private String rights;
	
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getRights() {
		return rights;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}

}
