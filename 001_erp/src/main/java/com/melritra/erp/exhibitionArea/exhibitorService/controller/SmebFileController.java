/*
 * Exposes POST endpoints for the exhibitor self-service document area: create, update, delete one
 * or many, set top status, and a paged list. Each endpoint checks its required inputs and returns
 * a bad-parameter response when one is missing. Otherwise it hands the work to the remote
 * SmebFileServiceExport and turns the boolean result into success or failure. Create and update
 * both expand the submitted fileClassIds into one SmebFileFileClass link row per id and send the
 * file and its links to the service in one call. The list endpoint maps each returned SmebFile to
 * a FileVO before replying.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.FileVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.file.SmebFile;
import com.melritra.exhibitor.bean.file.SmebFileFileClass;
import com.melritra.exhibitor.export.SmebFileServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展商自服务资料专区")
public class SmebFileController extends BaseController {
    /**
     * Dubbo remote reference; every write and query in this controller goes through it, so the
     * controller holds no data of its own.
     */
    @Reference
    private SmebFileServiceExport smebFileServiceExport;

    @PostMapping
    @ApiOperation(value = "新增资料", httpMethod = "POST", notes = "新增资料")
    public Resp create(SmebFile smebFile) {
        // 非空判断
        String fileName = smebFile.getFileName();
        String fileUrl = smebFile.getFileUrl();

        // A null or blank name or URL rejects the request before any base data is filled in and
        // before any service call.
        if (StringUtil.isBlank(fileName) || StringUtil.isBlank(fileUrl)) {
            return RespBulider.badParameter();
        }

        // 添加基础信息
        this.supplementBasic(smebFile);

        // 资料和分类中间关系表数据
        List<Integer> fileClassIds = smebFile.getFileClassIds();
        List<SmebFileFileClass> list = new ArrayList<>();

        // A missing or empty fileClassIds list still saves the file, with an empty link list.
        // Nothing here removes repeats, so a duplicate id gives a duplicate link row. Example: ids
        // [4, 9] give two link rows, with fileClassId 4 and 9.
        if (ArrayUtil.isNotEmpty(fileClassIds)) {
            for (Integer fileClassId : fileClassIds) {
                SmebFileFileClass smebFileFileClass = new SmebFileFileClass();
                smebFileFileClass.setFileClassId(fileClassId);
                // Unlike in update, the link row gets no fileId here; each row is filled by
                // supplementBasic, as the file itself was.
                this.supplementBasic(smebFileFileClass);

                list.add(smebFileFileClass);
            }
        }

        // The file and its link rows travel together in one call; a false result becomes a failure
        // response.
        boolean b = smebFileServiceExport.save(smebFile, list);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "更新资料", httpMethod = "POST", notes = "更新资料")
    public Resp update(SmebFile smebFile) {
        // 非空判断
        String fileName = smebFile.getFileName();
        String fileUrl = smebFile.getFileUrl();

        if (StringUtil.isBlank(fileName) || StringUtil.isBlank(fileUrl)) {
            return RespBulider.badParameter();
        }

        // 添加更新信息
        this.supplementLastUpdate(smebFile);

        // 资料和分类中间关系表数据
        List<Integer> fileClassIds = smebFile.getFileClassIds();
        List<SmebFileFileClass> list = new ArrayList<>();

        if (ArrayUtil.isNotEmpty(fileClassIds)) {
            for (Integer fileClassId : fileClassIds) {
                SmebFileFileClass smebFileFileClass = new SmebFileFileClass();
                smebFileFileClass.setFileClassId(fileClassId);
                // Each link row carries the id of the file being updated, as sent in the request.
                smebFileFileClass.setFileId(smebFile.getId());
                this.supplementBasic(smebFileFileClass);

                list.add(smebFileFileClass);
            }
        }

        boolean b = smebFileServiceExport.update(smebFile, list);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "删除资料", httpMethod = "POST", notes = "删除资料")
    public Resp delete(Integer id) {
        // 非空判断
        if (id == null ) {
            return RespBulider.badParameter();
        }

        boolean b = smebFileServiceExport.delete(id);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "批量删除资料", httpMethod = "POST", notes = "批量删除资料")
    public Resp batchDelete(Integer[] ids) {
        // 非空判断
        if (ArrayUtil.isEmpty(ids) ) {
            return RespBulider.badParameter();
        }

        boolean b = smebFileServiceExport.batchDelete(Arrays.asList(ids));
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "更新资料置顶", httpMethod = "POST", notes = "更新资料置顶")
    public Resp updateEnable(Integer id, Integer topStatus) {
        // 非空判断
        if (id == null || topStatus == null) {
            return RespBulider.badParameter();
        }

        // Both id and topStatus are required; topStatus is passed to updateIstop exactly as given,
        // with no range check here.
        boolean b = smebFileServiceExport.updateIstop(id, topStatus);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> fileList(SmebFile smebFile) {
        // The incoming SmebFile serves as the query filter; only the rows are converted, one
        // FileVO per returned SmebFile, in the same order.
        PageInfo<SmebFile> page = smebFileServiceExport.fileList(smebFile);

        List<FileVO> vos = new ArrayList<>();
        for (SmebFile info : page.getList()) {
            FileVO vo = new FileVO();
            vo.conversion(info);

            vos.add(vo);
        }

        // PageInfoUtil.conversion is given the service page, a fresh PageInfo and the VO list; the
        // raw List cast lets the List<FileVO> be passed where an untyped list is taken.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }
}
