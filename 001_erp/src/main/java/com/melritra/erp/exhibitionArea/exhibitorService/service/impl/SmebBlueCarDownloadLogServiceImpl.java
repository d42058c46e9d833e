/*
 * Builds a vehicle pass archive in the background and records the result on a download-log record.
 * download fills a spreadsheet template from the class path with one row per vehicle. It also
 * saves each vehicle's image into a numbered subfolder of a temporary directory under the class
 * path root. It then zips that directory and uploads the archive through OssUtil. The URL and a
 * status go onto the passed log, which is sent to a remote log service whether the build succeeds
 * or fails.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.service.impl;

import com.alibaba.dubbo.config.annotation.Reference;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.exhibitionArea.exhibitorService.service.SmebBlueCarDownloadLogService;
import com.melritra.erp.utils.FileUtil;
import com.melritra.erp.utils.ImgUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.ZipUtil;
import com.melritra.exhibitor.bean.car.SmebBlueCarDownloadLog;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.export.SmebBlueCarDownloadLogServiceExport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Service;
import org.springframework.util.ClassUtils;

@EnableAsync
@Service
public class SmebBlueCarDownloadLogServiceImpl  implements SmebBlueCarDownloadLogService {

    @Reference
    private SmebBlueCarDownloadLogServiceExport blueCarDownloadLogServiceExport;

    /**
     * 深圳通行证下载
     */
    @Override
    @Async
    public synchronized void download(List<SmebBluecarInfo> smebBluecarInfoList, SmebBlueCarDownloadLog smebBlueCarDownloadLog) {
        // @Async makes callers through the Spring proxy return at once, while synchronized lets
        // only one build at a time run on this bean, since every call writes the same folder and
        // spreadsheet names.
        System.out.println("开始打包下载======================》");
        String temporaryPath = "static/blueCarTemporary";
        try {
            // 获取resources目录下的路径
            String path = ClassUtils.getDefaultClassLoader().getResource("").getPath();
            // Each record's image folder and the filled spreadsheet are created inside this
            // folder, so a single zip holds them all.
            path = path + temporaryPath;
            //临时目录  不存在就创建
            FileUtil.isExist(path);
            // 模板路径
            InputStream expressCompanyModel = getClass().getClassLoader().getResourceAsStream("static/blueCar/2020非深圳号牌车辆临时通行证申请表P.xls");
            Workbook workbook = new HSSFWorkbook(expressCompanyModel);
            Sheet sheet = workbook.getSheetAt(0);
            CellStyle xstyle = workbook.createCellStyle();
            //定义单元格的样式
            xstyle.setBorderBottom(CellStyle.BORDER_THIN);
            xstyle.setBorderTop(CellStyle.BORDER_THIN);
            xstyle.setBorderRight(CellStyle.BORDER_THIN);
            xstyle.setBorderLeft(CellStyle.BORDER_THIN);
            xstyle.setAlignment(CellStyle.ALIGN_CENTER);// 左右居中
            // 生成一个字体
            Font cellFont = workbook.createFont();
            // 设置字体颜色
            cellFont.setColor(Font.COLOR_NORMAL);
            // 设置字体大小
            cellFont.setFontHeightInPoints((short) 16);
            // 设置字体名字
            cellFont.setFontName("仿宋_GB2312");
            // 将字体应用到样式上
            xstyle.setFont(cellFont);
            // Data rows start at the template's last row index and go down one per record: if that
            // index is 5, the third record lands on row 7.
            int rowNum   = sheet.getLastRowNum();
            Row  row     = null;
            Cell cell    = null;
            String imgPath=null;
            //创建表并添加数据
            for (int i = 0; i < smebBluecarInfoList.size(); i++) {
                row = sheet.createRow(rowNum+i);
                SmebBluecarInfo smebBluecarInfo=smebBluecarInfoList.get(i);
                cell = row.createCell(0);
                // Column 0 holds a 1-based sequence number; columns 1 and 3 hold fixed labels
                // beside the plate number and the owner.
                cell.setCellValue(i+1);
                cell.setCellStyle(xstyle);
                cell = row.createCell(1);
                cell.setCellValue("车牌号码");
                cell.setCellStyle(xstyle);
                cell = row.createCell(2);
                cell.setCellValue(smebBluecarInfo.getCarNo());
                cell.setCellStyle(xstyle);
                cell = row.createCell(3);
                cell.setCellValue("车辆所有人");
                cell.setCellStyle(xstyle);
                cell = row.createCell(4);
                cell.setCellValue(smebBluecarInfo.getCarOwner());
                cell.setCellStyle(xstyle);
                // Each record's folder is named by its sequence number and is created even without
                // an image; the second record's image goes to path/2/2.jpeg.
                imgPath=path+"/"+(i+1);
                FileUtil.isExist(imgPath);
                String fileUrl =smebBluecarInfo.getSynthesisFileUrl();
                // A blank synthesis file URL leaves the record's folder empty.
                if (StringUtil.isNotBlank(fileUrl)){
                    String imgFilePath = imgPath+"/"+(i+1)+".jpeg";
                    FileUtil.isFile(imgFilePath);
                    File fileImg = new File(imgFilePath);
                    ImgUtil.urlToFile(fileUrl, fileImg);
                }

            }
            // Saved inside the temporary folder so the zip carries it beside the image folders.
            FileOutputStream fileOutputStream = new FileOutputStream(path+"/2020非深圳号牌车辆临时通行证申请表P.xls");
            workbook.write(fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            File zipFile = ZipUtil.zipCompress(new File(path), true);
            String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
            String dateStamp = DateUtil.toDateStamp(new Date());
            // The object key joins a date stamp with the log id, so each log gets its own archive
            // name; the bucket comes from the bucketName config key.
            String url = OssUtil.uploadObject(new FileInputStream(zipFile), "blueCar/download/2020非深圳号牌车辆临时通行证" + "-" + dateStamp + "-" + smebBlueCarDownloadLog.getId() + ".zip", bucketName);
            FileUtil.delF(path + ".zip");
            smebBlueCarDownloadLog.setUrl(url);
            smebBlueCarDownloadLog.setStatus((byte)1);
            smebBlueCarDownloadLog.setLastUpdateTime(new Date());
        } catch (FileNotFoundException e) {
            // Any failure in loading the template, fetching images, zipping or uploading sets
            // status -1 and leaves the URL unset; status 1 is set only after the upload returns.
            smebBlueCarDownloadLog.setStatus((byte) -1);
            e.printStackTrace();
        }catch (IOException e) {
            smebBlueCarDownloadLog.setStatus((byte) -1);
            e.printStackTrace();
        }catch (Exception e) {
            smebBlueCarDownloadLog.setStatus((byte) -1);
            e.printStackTrace();
        } finally {
            System.out.println("结束打包下载======================》");
            // Runs after both success and failure, so the remote log receives the final status.
            blueCarDownloadLogServiceExport.update(smebBlueCarDownloadLog);
        }


    }
}
