/*
 * Serves form extension records. query, get, remove and save pass to CenterRecordHelper, and
 * getByFormId finds the extension of one app and form.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.appcenter.api.ICenterFormExtService;
import com.lc.ibps.appcenter.persistence.CenterRecordHelper;
import com.lc.ibps.appcenter.persistence.entity.CenterFormExtPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CenterFormExtProvider implements ICenterFormExtService {
	@Autowired
	private CenterRecordHelper records;

	@Override
	public APIResult<APIPageList<CenterFormExtPo>> query(APIRequest request) {
		return new APIResult<>(records.page(CenterFormExtPo.class, request));
	}

	@Override
	public APIResult<CenterFormExtPo> get(String id) {
		return new APIResult<>(records.load(CenterFormExtPo.class, id));
	}

	@Override
	public APIResult<Void> remove(String[] ids) {
		records.delete(CenterFormExtPo.class, ids);
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> save(CenterFormExtPo po) {
		records.store(po);
		return new APIResult<>();
	}

	@Override
	public APIResult<CenterFormExtPo> getByFormId(String formId, String appId) {
		// The parameters arrive as formId then appId, but findOne takes appId first. A pair with
		// no record gives null, as does the same form id under another app.
		return new APIResult<>(records.findOne(CenterFormExtPo.class, appId, formId).orElse(null));
	}
}
