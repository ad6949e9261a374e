/*
 * Keeps one record per app and form that holds five design pieces, each as JSON text in a column
 * sized by JSON_LENGTH. Each piece is written on its own by one of CenterDesignProvider's saves,
 * which loads the record first so the other pieces stay as they were. getBuildData reads form and
 * bpmModeler back together, and CenterFormProvider.getDataTemplate reads dataTemplate.
 */
package com.lc.ibps.appcenter.persistence.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * <pre>
 * 描述：应用中心表单的设计（JSON）
 * </pre>
 */
@ApiModel("应用中心表单的设计")
@Entity
public class CenterApplicationExtPo extends AbstractCenterPo {
	@ApiModelProperty("业务对象")
	@Column(length = JSON_LENGTH)
	private String bo;

	@ApiModelProperty("表单")
	@Column(length = JSON_LENGTH)
	private String form;

	@ApiModelProperty("数据集")
	@Column(length = JSON_LENGTH)
	private String dataset;

	@ApiModelProperty("数据模板")
	@Column(length = JSON_LENGTH)
	private String dataTemplate;

	@ApiModelProperty("流程模型")
	@Column(length = JSON_LENGTH)
	private String bpmModeler;

	public String getBo() {
		return bo;
	}

	public void setBo(String bo) {
		this.bo = bo;
	}

	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}

	public String getDataset() {
		return dataset;
	}

	public void setDataset(String dataset) {
		this.dataset = dataset;
	}

	public String getDataTemplate() {
		return dataTemplate;
	}

	public void setDataTemplate(String dataTemplate) {
		this.dataTemplate = dataTemplate;
	}

	public String getBpmModeler() {
		return bpmModeler;
	}

	public void setBpmModeler(String bpmModeler) {
		this.bpmModeler = bpmModeler;
	}
}
