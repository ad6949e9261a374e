/*
 * Holds a form ID and its attributes as one serializable request body. Bean validation rejects a
 * blank formId and reports it through a message key from a resource bundle.
 */
package com.lc.ibps.appcenter.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * <pre> 
 * 描述：应用中心表单属性请求对象
 * </pre>
 */
@ApiModel("应用中心表单属性请求对象")
public class CenterFormAttrVo implements Serializable{
	private static final long serialVersionUID = 1L;

	@ApiModelProperty("表单主数据ID")
	@NotBlank(message="{com.lc.ibps.form.provider.FormDefProvider.formDefId}")
	private String formId;
	
	/**
	 * Free text with no validation, so null or empty attrs are accepted as they are.
	 */
	@ApiModelProperty("表单属性")
	private String attrs;
	
	public String getFormId() {
		return formId;
	}
	public String getAttrs() {
		return attrs;
	}
	
	public void setFormId(String formId) {
		this.formId = formId;
	}

	public void setAttrs(String attrs) {
		this.attrs = attrs;
	}
		
}
