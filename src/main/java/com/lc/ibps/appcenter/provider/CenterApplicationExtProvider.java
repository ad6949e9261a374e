/*
 * Serves the design records of each app and form. query, get, remove and save pass straight to
 * CenterRecordHelper, and getBuildData returns the form and bpmModeler pieces of one record as a
 * single JSON text.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.appcenter.api.ICenterApplicationExtService;
import com.lc.ibps.appcenter.persistence.CenterRecordHelper;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CenterApplicationExtProvider implements ICenterApplicationExtService {
	@Autowired
	private CenterRecordHelper records;

	@Override
	public APIResult<APIPageList<CenterApplicationExtPo>> query(APIRequest request) {
		return new APIResult<>(records.page(CenterApplicationExtPo.class, request));
	}

	@Override
	public APIResult<CenterApplicationExtPo> get(String id) {
		return new APIResult<>(records.load(CenterApplicationExtPo.class, id));
	}

	@Override
	public APIResult<Void> remove(String[] ids) {
		records.delete(CenterApplicationExtPo.class, ids);
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> save(CenterApplicationExtPo po) {
		records.store(po);
		return new APIResult<>();
	}

	@Override
	public APIResult<String> getBuildData(String appId, String formId) {
		// When the pair has no record, the result is null rather than an error.
		return new APIResult<>(records.findOne(CenterApplicationExtPo.class, appId, formId).map(po -> {
			// The LinkedHashMap keeps form before bpmModeler in the output.
			Map<String, Object> data = new LinkedHashMap<>();
			// The stored texts are parsed back into trees so they nest as JSON objects, not quoted
			// strings: {"p":"form"} gives {"form":{"p":"form"},...}. A piece that was never saved
			// becomes JSON null.
			data.put("form", records.readJson(po.getForm()));
			data.put("bpmModeler", records.readJson(po.getBpmModeler()));
			return records.toJson(data);
		}).orElse(null));
	}
}
