/*
 * Declares the REST contract for form rights records under /center/form/rights, pairing the usual
 * paged query, get, remove and save on CenterFormRightsPo with two extra calls. saveVo stores
 * rights given as a CenterFormRightsVo, and getRights returns, as a string, the rights for one
 * form within one application. Every result is wrapped in APIResult.
 */
package com.lc.ibps.appcenter.api;

import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.appcenter.vo.CenterFormRightsVo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RequestMapping("/center/form/rights")
@RestController
public interface ICenterFormRightsService {
    /**
     * 根据ApiRequest对象查询PageList。
     *
     * <pre>
     * 构造requestBody中的json字符串：
     * {
     * 		"parameters":[
     * 			{"doFilterField":"false","fieldName":"changed","value":"yyyy-MM-dd","fieldRelation":"eq"}
     * 			{"doFilterField":"false","fieldName":"contractMoney","value":"10000","fieldRelation":"gt"}
     * 		]
     * 		"filter":[{"right":false,"left":false,"key":"subject","type":"like","value":"bie"}],
     * 		"offset":1,
     * 		"limit":15,
     * 		"sortParam":{"created":"DESC"}
     * }
     * </pre>
     *
     * @param request 常用于构建分页对象和查询参数。
     * @return
     */
    @RequestMapping(value = "/query", method = RequestMethod.POST)
    public APIResult<APIPageList<CenterFormRightsPo>> query(@RequestBody(required = true) APIRequest request);

    /**
     * 根据主键获取数据对象。
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/get", method = RequestMethod.GET)
    public APIResult<CenterFormRightsPo> get(@NotBlank(message = "{com.lc.ibps.appcenter.provider.public.id}") @RequestParam(name = "id", required = true) String id);

    /**
     * 根据主键删除记录。
     *
     * <pre>
     * 构造GET参数：
     * ids：1,2,3,4,5,...
     * 如果DELETE能使用body，参照POST进行相应的更改。
     * </pre>
     *
     * @param ids 主键（多个用逗号分隔）
     */
    @RequestMapping(value = "/remove", method = RequestMethod.POST)
    public APIResult<Void> remove(@NotEmpty(message = "{com.lc.ibps.appcenter.provider.public.ids}") @RequestParam(name = "ids", required = true) String[] ids);

    /**
     * 根据实体对象保存数据。
     *
     * <pre>
     * 构造POST提交的requestBody中的json字符串：
     * {
     * 		"name" : "..."
     * 		"age" : 18
     * 		"department" : "development"
     * }
     * </pre>
     *
     * @param po
     * @return
     */
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public APIResult<Void> save(@RequestBody(required = true) CenterFormRightsPo po);

    @RequestMapping(value = "/save/vo", method = RequestMethod.POST)
    public APIResult<Void> saveVo(@Valid @RequestBody(required = true) CenterFormRightsVo vo);

    /**
     * Both appId and formId must be present and non-blank, and the rights come back as a single
     * String rather than as CenterFormRightsPo records.
     */
    @RequestMapping(value = "/str/get", method = RequestMethod.GET)
    public APIResult<String> getRights(@NotBlank(message = "{com.lc.ibps.appcenter.provider.public.appId}") @RequestParam(name = "appId", required = true) String appId,
            @NotBlank(message = "{com.lc.ibps.form.provider.FormDefProvider.formDefId}") @RequestParam(name = "formId", required = true) String formId);

}
