/*
 * A menu entry of an app's form. getMenuData drops entries whose hidden is true unless asked to
 * keep them, and sorts the rest by sn. A null hidden counts as shown, and a null sn sorts last.
 */
package com.lc.ibps.appcenter.persistence.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Entity;

/**
 * <pre>
 * 描述：应用中心菜单资源
 * </pre>
 */
@ApiModel("应用中心菜单资源")
@Entity
public class CenterResPo extends AbstractCenterPo {
	@ApiModelProperty("名称")
	private String name;

	@ApiModelProperty("是否隐藏")
	private Boolean hidden;

	@ApiModelProperty("菜单顺序")
	private Integer sn;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Boolean getHidden() {
		return hidden;
	}

	public void setHidden(Boolean hidden) {
		this.hidden = hidden;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}
}
