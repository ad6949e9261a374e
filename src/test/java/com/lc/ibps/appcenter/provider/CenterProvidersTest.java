package com.lc.ibps.appcenter.provider;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Each test works on an app of its own in one in-memory database.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:appcenter")
@AutoConfigureMockMvc
class CenterProvidersTest {
	@Autowired
	private MockMvc mvc;

	private ResultActions postJson(String path, String json) throws Exception {
		return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
	}

	private ResultActions getOk(String path) throws Exception {
		return mvc.perform(get(path)).andExpect(status().isOk());
	}

	@ParameterizedTest
	@ValueSource(strings = { "/center/res", "/centerFormExt", "/center/form/rights", "/center/app/ext" })
	void recordsAreSavedQueriedUpdatedAndRemoved(String base) throws Exception {
		String app = "crud" + base;
		postJson(base + "/save", "{\"appId\":\"" + app + "\",\"formId\":\"f1\"}");
		postJson(base + "/save", "{\"appId\":\"" + app + "\",\"formId\":\"f2\"}");
		String page = postJson(base + "/query", "{\"parameters\":[{\"fieldName\":\"appId\",\"value\":\"" + app
				+ "\",\"fieldRelation\":\"eq\"}],\"offset\":1,\"limit\":1,\"sortParam\":{\"formId\":\"DESC\"}}")
				.andExpect(jsonPath("$.data.totalCount").value(2))
				.andExpect(jsonPath("$.data.dataResult[*].formId", contains("f1")))
				.andReturn().getResponse().getContentAsString();
		String id = JsonPath.read(page, "$.data.dataResult[0].id");
		postJson(base + "/save", "{\"id\":\"" + id + "\",\"appId\":\"" + app + "\",\"formId\":\"f3\"}");
		getOk(base + "/get?id=" + id).andExpect(jsonPath("$.data.formId").value("f3"));
		postJson(base + "/remove?ids=" + id + ",unknown", "");
		getOk(base + "/get?id=" + id).andExpect(jsonPath("$.data").value(nullValue()));
	}

	@Test
	void queryConvertsValuesToTheFieldType() throws Exception {
		postJson("/center/res/save", "{\"appId\":\"rel\",\"name\":\"Orders\",\"sn\":2,\"hidden\":true}");
		postJson("/center/res/save", "{\"appId\":\"rel\",\"name\":\"Orders archive\",\"sn\":10}");
		postJson("/center/res/query", "{\"parameters\":[{\"fieldName\":\"sn\",\"value\":\"3\",\"fieldRelation\":\"gt\"}],"
				+ "\"filter\":[{\"key\":\"name\",\"type\":\"like\",\"value\":\"archive\"}]}")
				.andExpect(jsonPath("$.data.dataResult[*].sn", contains(10)));
		postJson("/center/res/query", "{\"parameters\":[{\"fieldName\":\"appId\",\"value\":\"rel\",\"fieldRelation\":\"eq\"},"
				+ "{\"fieldName\":\"hidden\",\"value\":\"true\",\"fieldRelation\":\"eq\"}]}")
				.andExpect(jsonPath("$.data.dataResult[*].sn", contains(2)));
	}

	@Test
	void mistakesAnswer400WithTheReason() throws Exception {
		mvc.perform(post("/center/res/query").contentType(MediaType.APPLICATION_JSON)
				.content("{\"filter\":[{\"key\":\"colour\",\"type\":\"eq\",\"value\":\"red\"}]}"))
				.andExpect(status().isBadRequest()).andExpect(jsonPath("$.message", containsString("colour")));
		mvc.perform(post("/center/res/query").contentType(MediaType.APPLICATION_JSON)
				.content("{\"parameters\":[{\"fieldName\":\"sn\",\"value\":\"1\",\"fieldRelation\":\"near\"}]}"))
				.andExpect(status().isBadRequest()).andExpect(jsonPath("$.message", containsString("near")));
		mvc.perform(get("/center/res/get?id= ")).andExpect(status().isBadRequest())
				.andExpect(jsonPath("$.state").value(400)).andExpect(jsonPath("$.message").value("id must not be blank"));
		mvc.perform(post("/center/form/rights/save/vo").contentType(MediaType.APPLICATION_JSON).content("{\"appId\":\"a\"}"))
				.andExpect(status().isBadRequest()).andExpect(jsonPath("$.message").value("formId must not be blank"));
	}

	@Test
	void menuDataIsInOrderAndHidesHiddenEntriesUnlessAsked() throws Exception {
		postJson("/center/res/save", "{\"appId\":\"menu\",\"formId\":\"late\",\"sn\":3}");
		postJson("/center/res/save", "{\"appId\":\"menu\",\"formId\":\"hidden\",\"sn\":2,\"hidden\":true}");
		postJson("/center/res/save", "{\"appId\":\"menu\",\"formId\":\"early\",\"sn\":1,\"hidden\":false}");
		getOk("/center/res/getMenuData?appId=menu").andExpect(jsonPath("$.data[*].formId", contains("early", "late")));
		getOk("/center/res/getMenuData?appId=menu&needHiddenMenu=true")
				.andExpect(jsonPath("$.data[*].formId", contains("early", "hidden", "late")));
		getOk("/center/res/getByAppIdFormId?appId=menu&formId=hidden").andExpect(jsonPath("$.data.sn").value(2));
	}

	@Test
	void extensionIsFoundByAppAndForm() throws Exception {
		postJson("/centerFormExt/save", "{\"appId\":\"ext\",\"formId\":\"f\",\"attrs\":\"{}\"}");
		getOk("/centerFormExt/getByFormId?appId=ext&formId=f").andExpect(jsonPath("$.data.attrs").value("{}"));
		getOk("/centerFormExt/getByFormId?appId=other&formId=f").andExpect(jsonPath("$.data").value(nullValue()));
	}

	@Test
	void rightsVoUpdatesTheRecordOfItsAppAndForm() throws Exception {
		postJson("/center/form/rights/save/vo", "{\"appId\":\"rights\",\"formId\":\"f\",\"rights\":\"[1]\"}");
		postJson("/center/form/rights/save/vo", "{\"appId\":\"rights\",\"formId\":\"f\",\"rights\":\"[2]\"}");
		getOk("/center/form/rights/str/get?appId=rights&formId=f").andExpect(jsonPath("$.data").value("[2]"));
		postJson("/center/form/rights/query", "{\"parameters\":[{\"fieldName\":\"appId\",\"value\":\"rights\",\"fieldRelation\":\"eq\"}]}")
				.andExpect(jsonPath("$.data.totalCount").value(1));
	}

	@Test
	void buildDataHoldsFormAndModeler() throws Exception {
		postJson("/center/app/ext/save", "{\"appId\":\"build\",\"formId\":\"f\",\"form\":\"{\\\"a\\\":1}\",\"bpmModeler\":\"[2]\"}");
		getOk("/center/app/ext/getBuildData?appId=build&formId=f").andExpect(jsonPath("$.data").value("{\"form\":{\"a\":1},\"bpmModeler\":[2]}"));
	}
}
