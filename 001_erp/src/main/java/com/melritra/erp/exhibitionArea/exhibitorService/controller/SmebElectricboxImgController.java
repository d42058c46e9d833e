/*
 * Serves electric-box location images in two ways: a paged listing, and an export that puts every
 * matching image into one zip, uploads it to object storage and returns the stored object's URL.
 * Both request paths first narrow the query by exhibitor when the session level is
 * DATA_LEVEL_THREE, using the exhibitors listMyExhibitor returns for that session, and answer
 * early with an empty result when there are none. The export hands the fetch, zip and upload work
 * to download, which writes a temporary local archive, uploads it and then deletes it. A second
 * endpoint and a main method each upload an already existing zip found by a fixed name.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebElectricboxImgDto;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ElectricboxImgVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.export.SmebElectricboxImgServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "电箱位置图信息")
public class SmebElectricboxImgController extends BaseController {

    /**
     * Remote service reference that does the filtering and paging; the listing and the export both
     * pass it the same five filter values.
     */
    @Reference
    private SmebElectricboxImgServiceExport electricboxImgServiceExport;

    @Autowired
    private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;

    @PostMapping
    @ApiOperation(value = "获取电箱位置图信息-分页", notes = "获取电箱位置图信息-分页")
    public Resp<PageInfo<ElectricboxImgVO>> findElectricboxImgList(@RequestBody SmebElectricboxImgDto electricboxImgDto) {
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        // Only sessions at DATA_LEVEL_THREE get an exhibitor restriction; for every other level, a
        // null level included, exhibitorIds stays an empty list and is passed on unchanged.
        if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            // A level-three user who owns no exhibitors gets an empty page straight away, so for
            // that level the service is never called with an empty id list.
            if(ArrayUtil.isEmpty(exhibitorIds)){
                PageInfo pageInfo = PageInfoUtil.conversion(new PageInfo(new ArrayList()),new PageInfo(),new ArrayList<>());
                return RespBulider.success(pageInfo);
            }
        }
        PageInfo<SmebElectricboxImg> page = electricboxImgServiceExport.findElectricboxImgPage(electricboxImgDto.getSmebElectricboxImg(), electricboxImgDto.getExhibitName(), electricboxImgDto.getNumber(), electricboxImgDto.getYear(),exhibitorIds);
        List<ElectricboxImgVO> vos = new ArrayList<>();
        // Each service entity is mapped one to one into a view object, keeping the page's order.
        for (SmebElectricboxImg img : page.getList()) {
            ElectricboxImgVO vo = new ElectricboxImgVO();
            vo.conversion(img);
            vos.add(vo);
        }
        // The page metadata comes from the service page, while the row list is replaced by vos.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * Standalone entry point that uploads the zip at a fixed local path under a timestamped key
     * and prints the returned URL; no HTTP mapping reaches it.
     */
    public static void main(String[] args) throws IOException {
        String filePath = "D:\\rj\\电箱位置图.zip";
        File file = new File(filePath);
        InputStream inputStream = new FileInputStream(file);
        String path = "erp/electricbox/" + System.currentTimeMillis() + "电箱位置图.zip";
        String uploadUrl = OssUtil.uploadObject(inputStream, path, YmlConfigUtil.getConfigByKey("bucketName"));
        inputStream.close();
        System.out.println(uploadUrl);
    }

    @PostMapping
    @ApiOperation(value = "导出电箱位置图", httpMethod = "POST")
    public Resp test() {
        // Uploads a zip that must already exist in exhibitorZipDir under a fixed name; if the file
        // is missing or reading fails, the stack trace is printed and the response carries a null
        // URL.
        String filePath = YmlConfigUtil.getConfigByKey("exhibitorZipDir") + "/电箱位置图.zip";
        File file = new File(filePath);
        InputStream inputStream = null;
        String uploadUrl = null;
        try {
            inputStream = new FileInputStream(file);
            String path = "erp/electricbox/" + System.currentTimeMillis() + "电箱位置图.zip";
            uploadUrl = OssUtil.uploadObject(inputStream, path, YmlConfigUtil.getConfigByKey("bucketName"));
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return RespBulider.success(uploadUrl);
    }

    @PostMapping
    @ApiOperation(value = "导出电箱位置图", httpMethod = "POST", notes = "导出电箱位置图")
    public Resp exportElectricbox(@RequestBody SmebElectricboxImgDto electricboxImgDto) {
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            // A level-three user with no exhibitors gets a success with no data, the same answer
            // as when the query matches nothing.
            if(ArrayUtil.isEmpty(exhibitorIds)){
                return RespBulider.success();
            }
        }
        List<SmebElectricboxImg> list = electricboxImgServiceExport.findElectricboxImg(electricboxImgDto.getSmebElectricboxImg(), electricboxImgDto.getExhibitName(), electricboxImgDto.getNumber(), electricboxImgDto.getYear(),exhibitorIds);
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        }
        // The random UUID keeps concurrent exports from writing to the same local file in
        // exhibitorZipDir.
        String filePath = YmlConfigUtil.getConfigByKey("exhibitorZipDir") + "/" + UUID.randomUUID().toString() + "电箱位置图.zip";
        // Only each record's file URL is passed on; blank ones are skipped inside download.
        String downloadUrl = download(filePath, list.stream().map(v -> v.getFileUrl()).collect(Collectors.toList()));
        return RespBulider.success(downloadUrl);
    }

    /**
     * Builds the archive at filePath, uploads it and deletes the local copy, returning the
     * uploaded URL, or null if an IOException occurs before the upload finishes.
     */
    public String download(String filePath, List<String> files) {
        String uploadUrl=null;
        try {
            File file = new File(filePath);
            ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(file));
            InputStream fis = null;
            for (int i = 0; i < files.size(); i++) {
                String fileUrl = files.get(i);
                // Blank URLs add no entry, so the archive can hold fewer entries than there are
                // records, or none at all.
                if (StringUtil.isBlank(fileUrl)) {
                    continue;
                }
                URL url = new URL(fileUrl);
                URLConnection con = url.openConnection();
                fis = con.getInputStream();
                // The entry name is everything after the last slash, e.g. files/box/a12.png gives
                // a12.png; two URLs ending in the same name make ZipOutputStream throw a
                // ZipException, which the IOException handler catches, so null is returned.
                String substring = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                zos.putNextEntry(new ZipEntry(substring));
                byte[] buff = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((len = fis.read(buff, 0, 1024)) != -1)
                    zos.write(buff, 0, len);
                fis.close();
            }
            // The zip must be closed before it is read back, because close writes the central
            // directory that completes the archive.
            zos.flush();
            zos.close();
            InputStream inputStream = new FileInputStream(file);
            // The key carries a random prefix, so each export gets its own archive location.
            String path = "erp/electricbox/" + UUID.randomUUID().toString() + "电箱位置图.zip";
            uploadUrl = OssUtil.uploadObject(inputStream, path, YmlConfigUtil.getConfigByKey("bucketName"));
            inputStream.close();
            // The local file is deleted only after the upload has returned.
            file.delete();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uploadUrl;
    }

}
