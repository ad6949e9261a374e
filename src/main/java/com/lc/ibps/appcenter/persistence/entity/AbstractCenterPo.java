/*
 * Holds the fields that every center record shares. As a mapped superclass, they become columns of
 * each subclass's own table. The id is a text key with no generator, so store assigns it.
 */
package com.lc.ibps.appcenter.persistence.entity;

import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * <pre>
 * 描述：应用中心记录的公共字段：主键、应用id和表单id
 * </pre>
 */
@MappedSuperclass
public abstract class AbstractCenterPo {
	/** Room for a JSON text column. */
	protected static final int JSON_LENGTH = 1000000;

	@ApiModelProperty("主键")
	@Id
	private String id;

	@ApiModelProperty("应用id")
	private String appId;

	@ApiModelProperty("表单id")
	private String formId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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
}
