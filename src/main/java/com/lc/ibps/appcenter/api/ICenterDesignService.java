/*
 * Exposes five POST endpoints under /center/design, each accepting a CenterDesignVo that wraps a
 * different kind of design payload and returning a string inside APIResult.
 */
package com.lc.ibps.appcenter.api;

import com.lc.ibps.appcenter.vo.CenterDesignVo;
import com.lc.ibps.bpmn.vo.ModelerVo;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.data.persistence.entity.DatasetPo;
import com.lc.ibps.form.vo.BoDefRequestVo;
import com.lc.ibps.form.vo.DataTemplateRequestVo;
import com.lc.ibps.form.vo.FormDefRequestVo;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RequestMapping("/center/design")
@RestController
public interface ICenterDesignService {

    /**
     * The type argument tells the JSON converter which class to build for the generic part of the
     * body, here a BoDefRequestVo; the other saves differ only in that class.
     */
    @RequestMapping(value = "/save/bo", method = RequestMethod.POST)
    public APIResult<String> saveBo(@RequestBody(required = true) CenterDesignVo<BoDefRequestVo> vo);

    @RequestMapping(value = "/save/form", method = RequestMethod.POST)
    public APIResult<String> saveForm(@RequestBody(required = true) CenterDesignVo<FormDefRequestVo> vo);

    @RequestMapping(value = "/save/dataset", method = RequestMethod.POST)
    public APIResult<String> saveDataset(@RequestBody(required = true) CenterDesignVo<DatasetPo> vo);

    @RequestMapping(value = "/save/data/template", method = RequestMethod.POST)
    public APIResult<String> saveDataTemplate(@RequestBody(required = true) CenterDesignVo<DataTemplateRequestVo> vo);

    @RequestMapping(value = "/save/bpm/modeler", method = RequestMethod.POST)
    public APIResult<String> saveBpmModeler(@RequestBody(required = true) CenterDesignVo<ModelerVo> vo);

}
