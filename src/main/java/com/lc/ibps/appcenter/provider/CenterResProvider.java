/*
 * Serves the menu entries of apps. query, get, remove and save pass to CenterRecordHelper,
 * getMenuData builds an app's menu, and getByAppIdFormId finds one entry.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.appcenter.api.ICenterResService;
import com.lc.ibps.appcenter.persistence.CenterRecordHelper;
import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.Comparator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CenterResProvider implements ICenterResService {
	@Autowired
	private CenterRecordHelper records;

	@Override
	public APIResult<APIPageList<CenterResPo>> query(APIRequest request) {
		return new APIResult<>(records.page(CenterResPo.class, request));
	}

	@Override
	public APIResult<CenterResPo> get(String id) {
		return new APIResult<>(records.load(CenterResPo.class, id));
	}

	@Override
	public APIResult<Void> remove(String[] ids) {
		records.delete(CenterResPo.class, ids);
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> save(CenterResPo po) {
		records.store(po);
		return new APIResult<>();
	}

	@Override
	public APIResult<List<CenterResPo>> getMenuData(String appId, String needHiddenMenu) {
		// Takes every entry of the app, whatever its form.
		List<CenterResPo> menu = records.findBy(CenterResPo.class, "appId", appId);
		// Boolean.parseBoolean is true only for "true" in any case. A missing or other
		// needHiddenMenu therefore drops entries whose hidden is true, and entries with a null
		// hidden are kept.
		menu.removeIf(res -> Boolean.TRUE.equals(res.getHidden()) && !Boolean.parseBoolean(needHiddenMenu));
		// Sorts by sn upward with nulls last: sn 1, 2 and 3 give early, hidden, late, and without
		// the hidden entry, early, late.
		menu.sort(Comparator.comparing(CenterResPo::getSn, Comparator.nullsLast(Comparator.naturalOrder())));
		return new APIResult<>(menu);
	}

	@Override
	public APIResult<CenterResPo> getByAppIdFormId(String appId, String formId) {
		return new APIResult<>(records.findOne(CenterResPo.class, appId, formId).orElse(null));
	}
}
