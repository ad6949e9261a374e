/*
 * Drives the providers end to end over HTTP with MockMvc, against an in-memory H2 database that
 * all tests share. Each test therefore keys its records by its own app ids or values and checks
 * only those. postJson and getOk fail unless the status is 200. The tests cover paging and
 * sorting, value conversion in queries, the 400 answers, menu order and hiding, lookups by app and
 * form, and how design and form saves fill and join their records.
 */
package com.lc.ibps.appcenter.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
		// The base path goes into the app id so that the four runs do not see each other's
		// records.
		String app = "crud" + base;
		postJson(base + "/save", "{\"appId\":\"" + app + "\",\"formId\":\"f1\"}");
		postJson(base + "/save", "{\"appId\":\"" + app + "\",\"formId\":\"f2\"}");
		// Sorting by formId DESC gives f2, f1; offset 1 and limit 1 leave only f1, while
		// totalCount still counts both.
		String page = postJson(base + "/query", "{\"parameters\":[{\"fieldName\":\"appId\",\"value\":\"" + app
				+ "\",\"fieldRelation\":\"eq\"}],\"offset\":1,\"limit\":1,\"sortParam\":{\"formId\":\"DESC\"}}")
				.andExpect(jsonPath("$.data.totalCount").value(2))
				.andExpect(jsonPath("$.data.dataResult[*].formId", contains("f1")))
				.andReturn().getResponse().getContentAsString();
		String id = JsonPath.read(page, "$.data.dataResult[0].id");
		// Saving with the found id updates that record instead of adding one.
		postJson(base + "/save", "{\"id\":\"" + id + "\",\"appId\":\"" + app + "\",\"formId\":\"f3\"}");
		getOk(base + "/get?id=" + id).andExpect(jsonPath("$.data.formId").value("f3"));
		// The unknown id is skipped, so the request still succeeds and only the real record is
		// removed.
		postJson(base + "/remove?ids=" + id + ",unknown", "");
		getOk(base + "/get?id=" + id).andExpect(jsonPath("$.data").value(nullValue()));
	}

	@Test
	void queryConvertsValuesToTheFieldType() throws Exception {
		postJson("/center/res/save", "{\"name\":\"zq\",\"sn\":2}");
		postJson("/center/res/save", "{\"name\":\"q\",\"sn\":10}");
		postJson("/center/res/save", "{\"name\":\"zq\",\"sn\":11}");
		// The value 3 is converted to a number, so gt keeps sn 10 and 11. The filter like z keeps
		// names that contain z. Only the entry with sn 11 passes both conditions.
		postJson("/center/res/query", "{\"parameters\":[{\"fieldName\":\"sn\",\"value\":\"3\",\"fieldRelation\":\"gt\"}],"
				+ "\"filter\":[{\"key\":\"name\",\"type\":\"like\",\"value\":\"z\"}]}")
				.andExpect(jsonPath("$.data.dataResult[*].sn", contains(11)));
	}

	@Test
	void mistakesAnswer400WithTheReason() throws Exception {
		// Each case checks that the message names its cause: an unknown field, an unknown
		// relation, or a blank parameter or body field.
		mvc.perform(post("/center/res/query").contentType(MediaType.APPLICATION_JSON)
				.content("{\"filter\":[{\"key\":\"colour\",\"type\":\"eq\",\"value\":\"red\"}]}"))
				.andExpect(status().isBadRequest()).andExpect(jsonPath("$.message", containsString("colour")));
		mvc.perform(post("/center/res/query").contentType(MediaType.APPLICATION_JSON)
				.content("{\"parameters\":[{\"fieldName\":\"sn\",\"value\":\"1\",\"fieldRelation\":\"near\"}]}"))
				.andExpect(status().isBadRequest()).andExpect(jsonPath("$.message", containsString("near")));
		mvc.perform(get("/center/res/get?id= ")).andExpect(status().isBadRequest())
				.andExpect(jsonPath("$.state").value(400)).andExpect(jsonPath("$.message").value("id must not be blank"));
		mvc.perform(post("/center/form/attrs/save").contentType(MediaType.APPLICATION_JSON).content("{}"))
				.andExpect(status().isBadRequest()).andExpect(jsonPath("$.message").value("formId must not be blank"));
		mvc.perform(post("/center/form/rights/save/vo").contentType(MediaType.APPLICATION_JSON).content("{\"appId\":\"a\"}"))
				.andExpect(status().isBadRequest()).andExpect(jsonPath("$.message").value("formId must not be blank"));
	}

	@Test
	void menuDataIsInOrderAndHidesHiddenEntriesUnlessAsked() throws Exception {
		// hidden is missing, true and false across the three entries, so only a true hidden hides
		// an entry.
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
		// The same form id under another app finds nothing.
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
	void designSavesFillOnePieceEachOfTheAppsFormRecord() throws Exception {
		String design = "{\"appId\":\"design\",\"formId\":\"f\"}";
		// design returns the record as JSON text inside data, so the response is read twice to
		// reach the id.
		String id = JsonPath.read(JsonPath.<String>read(postJson("/center/form/design", design).andReturn().getResponse().getContentAsString(), "$.data"), "$.id");
		String[] paths = { "bo", "form", "dataset", "data/template", "bpm/modeler" };
		for (String path : paths) {
			// Each piece saves into the record that design created, so every answer is that
			// record's id.
			postJson("/center/design/save/" + path, "{\"appId\":\"design\",\"formId\":\"f\",\"data\":{\"p\":\"" + path + "\"}}")
					.andExpect(jsonPath("$.data").value(id));
		}
		String saved = JsonPath.read(postJson("/center/form/design", design).andReturn().getResponse().getContentAsString(), "$.data");
		String[] pieces = { "bo", "form", "dataset", "dataTemplate", "bpmModeler" };
		for (int i = 0; i < pieces.length; i++) {
			// paths[i] lines up with pieces[i], and each piece holds its payload as JSON text.
			assertEquals("{\"p\":\"" + paths[i] + "\"}", JsonPath.read(saved, "$." + pieces[i]));
		}
		getOk("/center/form/dataTemplate?appId=design&formId=f").andExpect(jsonPath("$.data").value("{\"p\":\"data/template\"}"));
		// Only form and bpmModeler appear, and they are nested as objects.
		getOk("/center/app/ext/getBuildData?appId=design&formId=f")
				.andExpect(jsonPath("$.data").value("{\"form\":{\"p\":\"form\"},\"bpmModeler\":{\"p\":\"bpm/modeler\"}}"));
	}

	@Test
	void formSavesWriteItsThreeRecordsAndIndexJoinsThem() throws Exception {
		postJson("/center/form/save/vo", "{\"appId\":\"form\",\"formId\":\"f1\",\"name\":\"One\",\"attrs\":\"a\",\"rights\":\"r\"}");
		// The batch rewrites f1 and adds f2, so both menu entries are named Two and no third entry
		// appears.
		postJson("/center/form/save/vo/batch", "{\"appId\":\"form\",\"formId\":\"f1,f2\",\"name\":\"Two\",\"attrs\":\"b\",\"rights\":\"s\"}");
		getOk("/center/form/index?appId=form&formId=f2").andExpect(jsonPath("$.data.name").value("Two"))
				.andExpect(jsonPath("$.data.attrs").value("b")).andExpect(jsonPath("$.data.rights").value("s"));
		getOk("/center/res/getMenuData?appId=form").andExpect(jsonPath("$.data[*].name", contains("Two", "Two")));
		// With no record for f3, index answers with empty data.
		getOk("/center/form/index?appId=form&formId=f3").andExpect(jsonPath("$.data").value(nullValue()));
	}

	@Test
	void formAttrsAreSetInEveryAppOfTheForm() throws Exception {
		postJson("/centerFormExt/save", "{\"appId\":\"x\",\"formId\":\"attrs\"}");
		postJson("/centerFormExt/save", "{\"appId\":\"y\",\"formId\":\"attrs\"}");
		// The attrs save goes by form id alone, so the extensions of both apps change.
		postJson("/center/form/attrs/save", "{\"formId\":\"attrs\",\"attrs\":\"new\"}");
		postJson("/centerFormExt/query", "{\"filter\":[{\"key\":\"attrs\",\"type\":\"eq\",\"value\":\"new\"}]}")
				.andExpect(jsonPath("$.data.totalCount").value(2));
		getOk("/center/form/attrs/get?formId=attrs").andExpect(jsonPath("$.data").value("new"));
	}
}
