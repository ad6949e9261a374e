/*
 * Saves the five design pieces of an app's form into the single CenterApplicationExtPo record of
 * that pair and creates the record on first use. The public saves differ only in the setter they
 * hand to saveDesign. saveDesign loads or creates the record, writes the payload into that one
 * column as JSON text, stores the record and returns its id. The other columns stay as they were
 * loaded, so the pieces can be saved in any order.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.appcenter.api.ICenterDesignService;
import com.lc.ibps.appcenter.persistence.CenterRecordHelper;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.vo.CenterDesignVo;
import com.lc.ibps.bpmn.vo.ModelerVo;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.data.persistence.entity.DatasetPo;
import com.lc.ibps.form.vo.BoDefRequestVo;
import com.lc.ibps.form.vo.DataTemplateRequestVo;
import com.lc.ibps.form.vo.FormDefRequestVo;

import java.util.function.BiConsumer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CenterDesignProvider implements ICenterDesignService {
	@Autowired
	private CenterRecordHelper records;

	@Override
	public APIResult<String> saveBo(CenterDesignVo<BoDefRequestVo> vo) {
		return saveDesign(vo, CenterApplicationExtPo::setBo);
	}

	@Override
	public APIResult<String> saveForm(CenterDesignVo<FormDefRequestVo> vo) {
		return saveDesign(vo, CenterApplicationExtPo::setForm);
	}

	@Override
	public APIResult<String> saveDataset(CenterDesignVo<DatasetPo> vo) {
		return saveDesign(vo, CenterApplicationExtPo::setDataset);
	}

	@Override
	public APIResult<String> saveDataTemplate(CenterDesignVo<DataTemplateRequestVo> vo) {
		return saveDesign(vo, CenterApplicationExtPo::setDataTemplate);
	}

	@Override
	public APIResult<String> saveBpmModeler(CenterDesignVo<ModelerVo> vo) {
		return saveDesign(vo, CenterApplicationExtPo::setBpmModeler);
	}

	/** Stores the JSON of the payload as one piece of the designs of the vo's app and form. */
	private APIResult<String> saveDesign(CenterDesignVo<?> vo, BiConsumer<CenterApplicationExtPo, String> piece) {
		// The lookup goes by app and form, not by id, so repeated saves for one pair reach the
		// same record and return the same id.
		CenterApplicationExtPo po = records.findOrNew(CenterApplicationExtPo.class, vo.getAppId(), vo.getFormId());
		piece.accept(po, records.toJson(vo.getData()));
		// store sets a new record's id on po itself, so the id returned next is the stored one.
		records.store(po);
		return new APIResult<>(po.getId());
	}
}
