/*
 * Declares form operations under /center/form that act on a form within an application. They cover
 * designing and saving from a CenterFormVo, fetching an index view, reading and saving form
 * attributes, and fetching a data template. Results travel in APIResult, and index returns an
 * untyped Object.
 */
package com.lc.ibps.appcenter.api;

import com.lc.ibps.appcenter.vo.CenterFormAttrVo;
import com.lc.ibps.appcenter.vo.CenterFormVo;
import com.lc.ibps.cloud.entity.APIResult;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RequestMapping("/center/form")
@RestController
public interface ICenterFormService{

	@RequestMapping(value = "/design",method = RequestMethod.POST)
    public APIResult<String> design(@RequestBody(required = true)CenterFormVo vo);
	
	@RequestMapping(value = "/save/vo",method = RequestMethod.POST)
    public APIResult<Void> saveVo(@RequestBody(required = true)CenterFormVo vo);

    @RequestMapping(value = "/save/vo/batch", method = RequestMethod.POST)
    public APIResult<Void> saveVoBatch(@RequestBody(required = true) CenterFormVo vo);

    @RequestMapping(value = "/index", method = RequestMethod.GET)
    public APIResult<Object> index(@NotBlank(message = "{com.lc.ibps.appcenter.provider.public.appId}") @RequestParam(name = "appId", required = true) String appId,
            @NotBlank(message = "{com.lc.ibps.form.provider.FormDefProvider.formDefId}") @RequestParam(name = "formId", required = true) String formId);
	
    /**
     * The request parameter has no explicit name, so Spring matches it by the Java parameter name
     * formId, which must be present and non-blank.
     */
    @RequestMapping(value = "/attrs/get", method = RequestMethod.GET)
    public APIResult<String> getFormAttrs(@NotBlank(message = "{com.lc.ibps.form.provider.FormDefProvider.formDefId}") @RequestParam(required = true) String formId);

    @RequestMapping(value = "/attrs/save", method = RequestMethod.POST)
    public APIResult<Void> saveFormAttrs(@Valid @RequestBody(required = true) CenterFormAttrVo attrVo);
	
	@RequestMapping(value = "/dataTemplate", method = RequestMethod.GET)
    public APIResult<String> getDataTemplate(@NotBlank(message = "{com.lc.ibps.appcenter.provider.public.appId}") @RequestParam(name = "appId", required = true) String appId,
            @NotBlank(message = "{com.lc.ibps.form.provider.FormDefProvider.formDefId}") @RequestParam(name = "formId", required = true) String formId);
	
}
