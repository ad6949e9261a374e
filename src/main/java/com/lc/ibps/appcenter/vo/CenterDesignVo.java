/*
 * Carries one design save: the app and form that choose the record, and a payload whose type each
 * save method binds. The payload is written as JSON text into one column.
 */
package com.lc.ibps.appcenter.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <pre> 
 * 描述：应用中心设计保存请求对象
 * </pre>
 */
@ApiModel("应用中心设计保存请求对象")
public class CenterDesignVo<T> {
	/**
	 * Together with formId, chooses the single design record that the payload goes into.
	 */
	@ApiModelProperty("应用id")
	private String appId;
	
	@ApiModelProperty("表单id")
	private String formId;
	
	/**
	 * The design payload, of the type that the save path binds.
	 */
	@ApiModelProperty("设计数据")
	private T data;
	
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

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
	
}
