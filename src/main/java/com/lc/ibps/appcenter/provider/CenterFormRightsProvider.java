/*
 * Serves form rights records. query, get, remove and save pass to CenterRecordHelper, while saveVo
 * and getRights work on the single record of an app and form.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.appcenter.api.ICenterFormRightsService;
import com.lc.ibps.appcenter.persistence.CenterRecordHelper;
import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.appcenter.vo.CenterFormRightsVo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CenterFormRightsProvider implements ICenterFormRightsService {
	@Autowired
	private CenterRecordHelper records;

	@Override
	public APIResult<APIPageList<CenterFormRightsPo>> query(APIRequest request) {
		return new APIResult<>(records.page(CenterFormRightsPo.class, request));
	}

	@Override
	public APIResult<CenterFormRightsPo> get(String id) {
		return new APIResult<>(records.load(CenterFormRightsPo.class, id));
	}

	@Override
	public APIResult<Void> remove(String[] ids) {
		records.delete(CenterFormRightsPo.class, ids);
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> save(CenterFormRightsPo po) {
		records.store(po);
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> saveVo(CenterFormRightsVo vo) {
		// The record is found by app and form, so saving [1] and then [2] for one pair leaves one
		// record that holds [2], not two records.
		CenterFormRightsPo po = records.findOrNew(CenterFormRightsPo.class, vo.getAppId(), vo.getFormId());
		po.setRights(vo.getRights());
		records.store(po);
		return new APIResult<>();
	}

	@Override
	public APIResult<String> getRights(String appId, String formId) {
		// Returns only the rights text, or null when the pair has no record.
		return new APIResult<>(records.findOne(CenterFormRightsPo.class, appId, formId).map(CenterFormRightsPo::getRights).orElse(null));
	}
}
