/*
 * Backs the blue-plate temporary pass screens: a paged list, a download of the Excel import
 * template, and an Excel import that turns sheet rows into pass records. Every read and write goes
 * to the remote service in the one referenced field. The import first rejects files whose name
 * does not end in "xlsx". It then reads the first sheet and builds one record per non-empty data
 * row, with text from the cells and a QR image matched to the same row index. All records are sent
 * in a single batch insert only after every row has been built.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.BlueTemporaryVO;
import com.melritra.erp.utils.ExcelUtil;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.exhibitor.bean.car.SmebBlueTemporary;
import com.melritra.exhibitor.export.SmebBlueTemporaryServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFPictureData;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 蓝牌车临时通行证
 */
@RestController
@Api(tags = "蓝牌车临时通行证")
public class SmebBlueTemporaryController extends BaseController{

    /**
     * Remote Dubbo service shared by the paging endpoint and the import; it is the only
     * persistence path in this controller.
     */
    @Reference
    private SmebBlueTemporaryServiceExport yellowTemporaryServiceExport;

    @PostMapping
    @ApiOperation(value = "蓝牌车临时通行证-分页", notes = "蓝牌车临时通行证-分页")
    public Resp<PageInfo<BlueTemporaryVO>> findByBluecarInfoList(@RequestBody SmebBlueTemporary smebBlueTemporary) {
        // The request body serves both as the search filter and as the paging parameters, and is
        // passed to the service unchanged.
        PageInfo<SmebBlueTemporary> page = yellowTemporaryServiceExport.yellowTemporaryPage(smebBlueTemporary);

        List<BlueTemporaryVO> vos = new ArrayList<>();
        for (SmebBlueTemporary info : page.getList()) {
            BlueTemporaryVO vo = new BlueTemporaryVO();
            vo.conversion(info);
            // Certificate time is formatted with DateUtil.toDate while the validity window uses
            // toDateShort, so the two kinds of date reach the client in different formats.
            vo.setCertificateTime(DateUtil.toDate(info.getCertificateTime()));
            vo.setEffectiveStartTime(DateUtil.toDateShort(info.getEffectiveStartTime()));
            vo.setEffectiveEndTime(DateUtil.toDateShort(info.getEffectiveEndTime()));

            vos.add(vo);
        }
        // The service page, a fresh PageInfo and the converted rows are handed to
        // PageInfoUtil.conversion; the PageInfo it returns is the response body.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 下载excel导入模板
     * @return
     */
    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "下载临时通行证excel导入模板", httpMethod = "GET", notes = "下载临时通行证excel导入模板")
    public Resp download(){
        // The template is read from the classpath under static/template, so it must be packaged
        // with the application.
        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("static/template/临时通行证.xlsx");
        response.setContentType("application/zip");
        try {
            OutputStream out = response.getOutputStream();
            String fileName = "临时通行证.xlsx";
            // Re-encoding the UTF-8 bytes as ISO-8859-1 puts the raw UTF-8 bytes of the Chinese
            // file name into the header, which Servlet headers carry only as Latin-1 characters.
            response.setHeader("Content-Disposition", "attachment;fileName=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1"));
            int b = 0;
            byte[] buffer = new byte[1000000];
            // Copies in chunks until read returns -1; each pass writes only the b bytes actually
            // read, so the last partial chunk is not padded.
            while (b != -1) {
                b = inputStream.read(buffer);
                if (b != -1) {
                    out.write(buffer, 0, b);
                }
            }
            inputStream.close();
            out.close();
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return RespBulider.success();
    }

    /**
     * excel导入
     * @param file
     * @return
     */
    @PostMapping
    @ApiOperation(value = "导入excel", httpMethod = "POST", notes = "导入excel")
    public Resp importBlueTemporary(@ApiParam(required = true, value = "上传文件") MultipartFile file){
        //必须为xlsx
        if(!file.getOriginalFilename().endsWith("xlsx")){
            return RespBulider.failure("500", "文件格式不正确");
        }
        // Rows are gathered here and inserted together at the end, so a failure while parsing any
        // row means batchInsert is never reached.
        List<SmebBlueTemporary> list = new ArrayList<>();

        try {
            Workbook workbook = ExcelUtil.getWorkbook(file);
            Sheet sheet = workbook.getSheetAt(0);
            if (sheet == null) {
                return RespBulider.failure("500", "上传失败");
            }
            //获取图片
            Map<String, XSSFPictureData> pictures = ExcelUtil.getPictures((XSSFSheet) sheet);

            // 行数
            int rowNum = sheet.getLastRowNum();
            // Starts at 1 to skip the header row; getLastRowNum is a zero-based inclusive index,
            // hence the <= bound.
            for (int i = 1; i <= rowNum; i++) {
                Row currentRow = sheet.getRow(i);
                //空行不操作
                if (null == currentRow) {
                    continue;
                }
                if(ExcelUtil.isRowEmpty(currentRow)){
                    continue;
                }

                SmebBlueTemporary info = new SmebBlueTemporary();

                // A row with no embedded picture gets null here and keeps no QR URL.
                XSSFPictureData xssfPictureData = pictures.get(String.valueOf(i));
                buildInfo(info, currentRow);
                buildPicture(info,xssfPictureData);
                list.add(info);
            }
            yellowTemporaryServiceExport.batchInsert(list);
        } catch (IOException e) {
            e.printStackTrace();
            return RespBulider.failure("500","导入失败,请确认模板是否正确或稍后重试!");
        } catch (Exception e) {
            e.printStackTrace();
            return RespBulider.failure("500","导入失败,请确认模板是否正确或稍后重试!");
        }
        return RespBulider.success();
    }

    /**
     * Uploads the row's picture bytes to OSS under a timestamped erp/smebCar/blue path in the
     * configured bucket and stores the returned URL as the QR URL. If UnsupportedEncodingException
     * is thrown, it is printed and the record is kept without a URL.
     */
    private void buildPicture(SmebBlueTemporary info, XSSFPictureData xssfPictureData) {
        if(xssfPictureData != null){
            byte[] data = xssfPictureData.getData();
            InputStream is = new ByteArrayInputStream(data);
            long time = System.currentTimeMillis();
            String fileSavePath = "erp/smebCar/blue/"+System.currentTimeMillis()+"/blue.png";
            String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
            try {
                String url = OssUtil.uploadObject(is, fileSavePath, bucketName);
                info.setQrUrl(url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads cells 0 to 6 as strings and maps columns 1 to 6 to the plate number, traffic number,
     * certificate time, validity start, validity end and remark. Column 0 falls to the default
     * branch and is ignored. The certificate time is parsed with stringToDateLong and the two
     * validity dates with stringToDate, so their cells must match those parsers' formats.
     */
    private void buildInfo(SmebBlueTemporary info, Row row) {
        int cellCount = 7;
        for(int currCell = 0; currCell < cellCount; currCell ++){
            Cell cell = row.getCell(currCell);
            String value = ExcelUtil.getStringCellValue(cell);

            switch (currCell){
                case 1: info.setLicenseNo(value);break;
                case 2: info.setTrafficNo(value);break;
                case 3: info.setCertificateTime(DateUtil.stringToDateLong(value));break;
                case 4: info.setEffectiveStartTime(DateUtil.stringToDate(value));break;
                case 5: info.setEffectiveEndTime(DateUtil.stringToDate(value));break;
                case 6: info.setRemark(value);break;
                default:break;
            }
        }
    }

}
