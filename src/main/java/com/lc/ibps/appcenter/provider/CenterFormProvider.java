/*
 * Treats an app's form as a whole that spans three records of the pair: the menu entry, the
 * extension attrs and the rights. saveVo and saveVoBatch write all three through saveForm, and
 * index joins them back into one CenterFormVo. design makes sure the pair's design record exists.
 * getFormAttrs and saveFormAttrs go by form id alone, so they read or write the extension across
 * every app that has the form.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.appcenter.api.ICenterFormService;
import com.lc.ibps.appcenter.persistence.CenterRecordHelper;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.persistence.entity.CenterFormExtPo;
import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.appcenter.vo.CenterFormAttrVo;
import com.lc.ibps.appcenter.vo.CenterFormVo;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class CenterFormProvider implements ICenterFormService {
	@Autowired
	private CenterRecordHelper records;

	@Override
	public APIResult<String> design(CenterFormVo vo) {
		// The record is stored even when it was found, so the first call creates it. It comes back
		// as JSON text inside the result, which callers must parse a second time.
		CenterApplicationExtPo po = records.findOrNew(CenterApplicationExtPo.class, vo.getAppId(), vo.getFormId());
		records.store(po);
		return new APIResult<>(records.toJson(po));
	}

	@Override
	public APIResult<Void> saveVo(CenterFormVo vo) {
		saveForm(vo, vo.getFormId());
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> saveVoBatch(CenterFormVo vo) {
		// The ids are split on commas and trimmed: "f1, f2" saves f1 and f2 with the same name,
		// attrs and rights. A null formId gives no ids, so nothing is saved.
		for (String formId : StringUtils.commaDelimitedListToStringArray(vo.getFormId())) {
			saveForm(vo, formId.trim());
		}
		return new APIResult<>();
	}

	/** Saves the menu entry, extension and rights of the vo's app and that form. */
	private void saveForm(CenterFormVo vo, String formId) {
		// Each record is updated in place when it exists, and null fields of the vo overwrite what
		// was stored.
		CenterResPo res = records.findOrNew(CenterResPo.class, vo.getAppId(), formId);
		res.setName(vo.getName());
		CenterFormExtPo ext = records.findOrNew(CenterFormExtPo.class, vo.getAppId(), formId);
		ext.setAttrs(vo.getAttrs());
		CenterFormRightsPo rights = records.findOrNew(CenterFormRightsPo.class, vo.getAppId(), formId);
		rights.setRights(vo.getRights());
		// All three are stored in one helper call, so they share one transaction.
		records.store(res, ext, rights);
	}

	@Override
	public APIResult<Object> index(String appId, String formId) {
		Optional<CenterResPo> res = records.findOne(CenterResPo.class, appId, formId);
		Optional<CenterFormExtPo> ext = records.findOne(CenterFormExtPo.class, appId, formId);
		Optional<CenterFormRightsPo> rights = records.findOne(CenterFormRightsPo.class, appId, formId);
		// When none of the three records exists, the result has no data. Any one record is enough
		// to build the vo, and the missing pieces stay null.
		if (res.isEmpty() && ext.isEmpty() && rights.isEmpty()) {
			return new APIResult<>();
		}
		CenterFormVo vo = new CenterFormVo();
		vo.setAppId(appId);
		vo.setFormId(formId);
		vo.setName(res.map(CenterResPo::getName).orElse(null));
		vo.setAttrs(ext.map(CenterFormExtPo::getAttrs).orElse(null));
		vo.setRights(rights.map(CenterFormRightsPo::getRights).orElse(null));
		return new APIResult<>(vo);
	}

	@Override
	public APIResult<String> getFormAttrs(String formId) {
		// When several apps share the form, the first record found answers.
		return new APIResult<>(records.findBy(CenterFormExtPo.class, "formId", formId).stream().findFirst().map(CenterFormExtPo::getAttrs).orElse(null));
	}

	@Override
	public APIResult<Void> saveFormAttrs(CenterFormAttrVo attrVo) {
		// Every app's extension of the form gets the new attrs. When there is none, one new record
		// is made without an appId.
		List<CenterFormExtPo> exts = records.findBy(CenterFormExtPo.class, "formId", attrVo.getFormId());
		if (exts.isEmpty()) {
			CenterFormExtPo ext = new CenterFormExtPo();
			ext.setFormId(attrVo.getFormId());
			exts.add(ext);
		}
		exts.forEach(ext -> ext.setAttrs(attrVo.getAttrs()));
		records.store(exts.toArray(new CenterFormExtPo[0]));
		return new APIResult<>();
	}

	@Override
	public APIResult<String> getDataTemplate(String appId, String formId) {
		return new APIResult<>(records.findOne(CenterApplicationExtPo.class, appId, formId).map(CenterApplicationExtPo::getDataTemplate).orElse(null));
	}
}
