/*
 * Carries a form's menu name, attributes and rights for one app and form, in both directions. The
 * form saves split it into three records, and index joins them back. attrs and rights are stored
 * as the text they arrive in.
 */
package com.lc.ibps.appcenter.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <pre> 
 * 描述：应用中心表单请求对象
 * </pre>
 */
@ApiModel("应用中心表单请求对象")
public class CenterFormVo {
	@ApiModelProperty("应用id")
	private String appId;
	
	/**
	 * One form id; the batch save takes several, separated by commas.
	 */
	@ApiModelProperty("表单id")
	private String formId;
	
	/**
	 * Becomes the name of the form's menu entry.
	 */
	@ApiModelProperty("菜单名称")
	private String name;
	
	@ApiModelProperty("表单属性")
	private String attrs;
	
	@ApiModelProperty("权限，格式同CenterFormRightsVo.rights")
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAttrs() {
		return attrs;
	}

	public void setAttrs(String attrs) {
		this.attrs = attrs;
	}

	public String getRights() {
		return rights;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}
	
}
