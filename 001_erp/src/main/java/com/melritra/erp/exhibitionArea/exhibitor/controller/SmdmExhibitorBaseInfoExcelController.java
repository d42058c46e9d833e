/*
 * Imports exhibitors from Excel and serves the blank import template. The GET endpoint streams the
 * bundled .xls template to the client. The POST endpoint reads the first sheet of an uploaded
 * workbook and maps each data row's 32 cells onto an extended exhibitor bean, resolving location
 * names to ids through a shared name-to-id cache. It then runs a fixed chain of checks that sorts
 * each row into an accepted or a rejected list. Accepted rows get the session user as follow-up, a
 * numeric company level and one contact, and are inserted together in one service call. Rejected
 * rows carry a remark and are written into a copy of the template, whose URL is returned.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.common.utils.ValidateUtil;
import com.melritra.erp.basic.bean.SmdmArea;
import com.melritra.erp.basic.bean.SmdmCity;
import com.melritra.erp.basic.bean.SmdmCountry;
import com.melritra.erp.basic.bean.SmdmProvince;
import com.melritra.erp.basic.bean.SmerpOutPosition;
import com.melritra.erp.basic.service.SmdmAreaService;
import com.melritra.erp.basic.service.SmdmCityService;
import com.melritra.erp.basic.service.SmdmCountryService;
import com.melritra.erp.basic.service.SmdmProvinceService;
import com.melritra.erp.basic.service.SmerpOutPositionService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.config.service.SmerpExhibitService;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoExtend;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.utils.ExcelUtil;
import com.melritra.erp.utils.MapAreaUtil;
import com.melritra.erp.utils.ObjectUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 展商excel导入
 */
@RestController
@Api(tags = "展商excel导入")
public class SmdmExhibitorBaseInfoExcelController extends BaseController {

    @Autowired
    private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;

    /**
     * Shared cache of location name to id, with ids stored as strings. It is passed into
     * buildSmdmExhibitorBaseInfo and filled there whenever a service lookup finds a name the cache
     * did not hold.
     */
    @Autowired
    private MapAreaUtil mapAreaUtil;

    @Autowired
    private SmdmCountryService smdmCountryService;

    @Autowired
    private SmdmAreaService smdmAreaService;

    @Autowired
    private SmdmProvinceService smdmProvinceService;

    @Autowired
    private SmdmCityService smdmCityService;

    /**
     * Turns the session's exhibition ids into the exhibition names that column 1 of each row must
     * match.
     */
    @Autowired
    private SmerpExhibitService smerpExhibitService;

    /**
     * Looked up by contact position name in installContact to give a contact its level.
     */
    @Autowired
    private SmerpOutPositionService smerpOutPositionService;

    /**
     * 下载excel模板
     *
     * @return
     */
    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "下载展商excel导入模板", httpMethod = "GET", notes = "下载展商excel导入模板")
    public Resp downloadTemplateExhibitorBaseInfo() {
        // The template is read from the classpath under static/template. The import endpoint
        // reuses the same resource as the base for its error workbook.
        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("static/template/ERP展商数据模板.xls");
        response.setContentType("application/zip");
        try {
            OutputStream out = response.getOutputStream();
            String fileName = "ERP展商数据模板.xls";
            // The UTF-8 bytes of the Chinese file name are re-read as ISO-8859-1, so the header
            // carries those raw bytes unchanged for the browser to decode.
            response.setHeader("Content-Disposition",
                    "attachment;fileName=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1"));
            int bytesRead;
            // Copies the resource in chunks of up to 1,000,000 bytes until read returns -1 at end
            // of stream.
            byte[] buffer = new byte[1000000];
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            out.close();
            out.flush();
        } catch (IOException e) {
            // The exception is only printed. Control then falls through to the success response.
            e.printStackTrace();
        }
        // The file body has already gone out through the servlet output stream, so this Resp adds
        // no data.
        return RespBulider.success();
    }


    /**
     * 上传并操作excel
     *
     * @return
     */
    @PostMapping
    @ApiOperation(value = "导入excel", httpMethod = "POST", notes = "导入excel")
    public Resp importExhibitorBaseInfo(@ApiParam(required = true, value = "上传文件") MultipartFile file) {
        // Holds only the rows that pass every check. It feeds the batch insert and the in-file
        // duplicate-name test.
        List<SmdmExhibitorBaseinfoExtend> list = new ArrayList<>();
        UserSession session = getSession();
        String exhibitionIds = session.getExhibitionIds();
        // The session holds exhibition ids as a comma-separated string, e.g. "3,7" becomes [3, 7].
        // A non-numeric part makes parseInt throw here, before the try block, so the handlers
        // below do not catch it.
        String[] split = exhibitionIds.split(",");
        List<String> strings = Arrays.asList(split);
        List<Integer> collect = strings.stream().map(Integer::parseInt).collect(Collectors.toList());
        List<String> exhibitionNames = smerpExhibitService.findNamesByIds(collect);
        try {
            Workbook workbook = ExcelUtil.getWorkbook(file);
            // Only the first sheet is read; any other sheets in the upload are ignored.
            Sheet sheet = workbook.getSheetAt(0);
            if (sheet == null) {
                return RespBulider.failure("500", "上传文件与下载模板不匹配");
            }
            // getLastRowNum is the zero-based index of the last row, so the loop bound is
            // inclusive.
            int rowNum = sheet.getLastRowNum();
            List<SmdmExhibitorBaseinfo> notImportData = new ArrayList<>();
            // Starts at index 2, so the first two sheet rows are never read as data.
            for (int i = 2; i <= rowNum; i++) {
                Row currentRow = sheet.getRow(i);
                // Missing or empty rows are skipped without a remark, so they appear in neither
                // list.
                if (null == currentRow || ExcelUtil.isRowEmpty(currentRow)) {
                    continue;
                }
                SmdmExhibitorBaseinfoExtend info = new SmdmExhibitorBaseinfoExtend();
                this.buildSmdmExhibitorBaseInfo(info, currentRow, mapAreaUtil);
                String name = info.getName();
                // 校验
                //判断展会属不属于该角色
                String exhibitionName = info.getExhibitionName();
                // Checked before the blank test. A row with an empty exhibition cell therefore
                // gets this remark, unless the returned names happen to include that same value.
                if (!exhibitionNames.contains(exhibitionName)) {
                    info.setRemark("该展会不属于你拥有角色下的展会名");
                    notImportData.add(info);
                } else if (StringUtil.isBlank(name) || StringUtil.isBlank(exhibitionName)) {
                    info.setRemark("展商名或者所属展会不能为空");
                    notImportData.add(info);
                } else {
                    // Duplicate lookup passes null for the exhibition name, so any existing
                    // exhibitor with this name blocks the row. Rows are also checked against rows
                    // already accepted from this file, so a repeated name in the same file is
                    // rejected.
                    List<SmdmExhibitorBaseinfo> smdmExhibitorBaseinfos = exhibitorBaseInfoService.queryByNameAndExhibitionName(name, null);
                    // The in-file test looks only at accepted rows. If the first row with a name
                    // was rejected for another reason, a later row with the same name can still
                    // pass.
                    if (ArrayUtil.isNotEmpty(smdmExhibitorBaseinfos) || list.stream().anyMatch(e -> name.equals(e.getName()))) {
                        info.setRemark("该展商已存在");
                        notImportData.add(info);
                    }else if (StringUtil.isBlank(info.getTargetHall())) {
                        info.setRemark("目标馆为空");
                        notImportData.add(info);
                    } else if (StringUtil.isBlank(info.getExhibitorType())) {
                        info.setRemark("分类为空");
                        notImportData.add(info);
                    } else if (StringUtil.isBlank(info.getName())) {
                        info.setRemark("公司全称为空");
                        notImportData.add(info);
                    } else {
                        // Kept in a local because the same text is mapped to a numeric level after
                        // all checks pass.
                        String companyLevelExcel = info.getCompanyLevelExcel();
                        if (StringUtil.isBlank(companyLevelExcel)) {
                            info.setRemark("公司等级为空");
                            notImportData.add(info);
                        } else if (StringUtil.isBlank(info.getShortName())) {
                            info.setRemark("公司简称为空");
                            notImportData.add(info);
                        } else if (StringUtil.isBlank(info.getSynopsis())) {
                            info.setRemark("公司简介为空");
                            notImportData.add(info);
                        } else if (StringUtil.isBlank(info.getProductInfo())) {
                            info.setRemark("产品简介为空");
                            notImportData.add(info);
                        } else if (StringUtil.isBlank(info.getCountryName()) || StringUtil.isBlank(info.getProvinceName()) || StringUtil.isBlank(info.getCityName()) || StringUtil.isBlank(info.getAreaName())
                                || info.getCountryId() == null || info.getProvinceId() == null || info.getCityId() == null || info.getAreaId() == null) {
                            info.setRemark("国家省市区县都不能为空");
                            notImportData.add(info);
                        } else if (StringUtil.isBlank(info.getAddress())) {
                            info.setRemark("公司地址为空");
                            notImportData.add(info);
                        } else if (StringUtil.isBlank(info.getContactName())) {
                            info.setRemark("公司联络人为空");
                            notImportData.add(info);
                        } else if (StringUtil.isBlank(info.getContactType())) {
                            info.setRemark("公司联络人类型为空");
                            notImportData.add(info);
                        } else if (StringUtil.isBlank(info.getContactSex())) {
                            info.setRemark("公司联络人性别为空");
                            notImportData.add(info);
                        } else if (StringUtil.isBlank(info.getContactMobile()) || StringUtil.isBlank(info.getContactCountryNo())) {
                            info.setRemark("公司联络人手机号码为空或者国别号为空");
                            notImportData.add(info);
                        } else if (("+86".equals(info.getContactCountryNo()) || "86".equals(info.getContactCountryNo()))
                                && !ValidateUtil.isTelphone(info.getContactMobile())) {
                            info.setRemark("公司联络人手机号码格式不正确");
                            notImportData.add(info);
                        } else if (StringUtil.isBlank(info.getContactDepartment())) {
                            info.setRemark("公司联络人部门为空");
                            notImportData.add(info);
                        } else if (StringUtil.isBlank(info.getContactPosition())) {
                            info.setRemark("公司联络人职位为空");
                            notImportData.add(info);
                        } else if (info.getContactPosition().equals("其他") && StringUtil.isBlank(info.getContactLevelExcel())) {
                            info.setRemark("公司联络人职位选择其他时联系人等级必须选择一个");
                            notImportData.add(info);
                        } else {
                            info.setFollowUpId(session.getUserId());
                            info.setFollowUpName(session.getName());
                            // Maps 一级 to 1 through 四级 to 4. Any other text leaves companyLevel
                            // unset, and the row is still accepted.
                            if (companyLevelExcel.equals("一级")) {
                                info.setCompanyLevel(1);
                            } else if (companyLevelExcel.equals("二级")) {
                                info.setCompanyLevel(2);
                            } else if (companyLevelExcel.equals("三级")) {
                                info.setCompanyLevel(3);
                            } else if (companyLevelExcel.equals("四级")) {
                                info.setCompanyLevel(4);
                            }
                            // Must run before the row joins the list, so that the inserted bean
                            // already carries its contact.
                            this.installContact(info);
                            list.add(info);
                        }
                    }
                }
            }
            // Called once after the whole sheet is scanned, even when no row passed. An exception
            // here goes to the catch blocks, so the client gets a 500 failure and no error
            // workbook.
            exhibitorBaseInfoService.circularInsert(list, getSession());
            // 写出错误数据的excel
            if (ArrayUtil.isEmpty(notImportData)) {
                return RespBulider.success();
            }
            InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("static/template/ERP展商数据模板.xls");
            // A fixed save path, the same for every import that has rejected rows.
            String fileSavePath = "erp/noCompleteExcel/exhibitor/ERP错误展商数据.xls";
            // listTitle gives the bean property order for the written columns, ending with the
            // remark that explains each rejection.
            String url = ExcelUtil.exportOrignTemplate(inputStream, this.listTitle(), notImportData, fileSavePath);
            return RespBulider.success(url);
        } catch (IOException e) {
            e.printStackTrace();
            return RespBulider.failure("500", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return RespBulider.failure("500", e.getMessage());
        }
    }

    /**
     * Builds nine string arrays in a fixed order: a serial list "1" to "9" followed by eight
     * option lists. Company levels, contact types and contact levels use the same texts that the
     * import maps to numbers. The position list includes "其他", the value that switches contact
     * level to the Excel column.
     */
    private List<String[]> installDownData() {
        List<String[]> downData = new ArrayList<>();
        String[] serial = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
        //展会名
        String[] exhibitionNames = {"深圳国际金属切削机床展", "深圳国际金属成型机床展", "深圳国际机器人及工厂智能化展", "深圳国际工业零件展"};
        //分类
        String[] exhibitorTypes = {"国际品牌", "先进技术", "组装机", "精密零件加工", "电加工", "机床附件", "激光"};
        //等级
        String[] companyLevels = {"一级", "二级", "三级", "四级"};
        //联系人类型
        String[] contactTypes = {"国内", "海外"};
        //联系人性别
        String[] sexes = {"男", "女"};
        //联系人部门
        String[] departments = {"企业高层/管理层", "采购部门", "供应链管理", "运营部门", "生产制造", "研发试制部门", "工艺技术部门", "研发部门", "技术部门/工程部门", "设计部门", "品质/质量管理", "市场/推广部门", "人事/培训部门", "销售/业务部门", "维修/售后/后勤部门", "行政/财务部门", "其他"};
        //联系人职位
        String[] positions = {"董事长/董事", "总经理", "副总经理","总监", "厂长", "总工", "经理", "部长", "主管", "项目负责人", "主任", "工程师", "业务员", "专员", "助理", "技术员", "顾问", "其他"};
        //联系人等级
        String[] contactLevles = {"老板", "决策层", "执行层"};
        // The order of these adds is the order callers receive the arrays in.
        downData.add(serial);
        downData.add(exhibitionNames);
        downData.add(exhibitorTypes);
        downData.add(companyLevels);
        downData.add(contactTypes);
        downData.add(sexes);
        downData.add(departments);
        downData.add(positions);
        downData.add(contactLevles);
        return downData;
    }

    /**
     * Builds a single contact from the row's contact columns and the company's location, but only
     * when a contact name is present. If the name is blank, the contact list on the bean is left
     * untouched. The import only calls it after validation has required a contact name, type, sex,
     * position and, for "其他", a contact level.
     */
    private void installContact(SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo) {
        // 填充联系人信息
        List<SmdmExhibitorContact> list = new ArrayList<>();
        if (StringUtil.isNotBlank(smdmExhibitorBaseinfo.getContactName())) {
            SmdmExhibitorContact smdmExhibitorContact = new SmdmExhibitorContact();
            // Copies whatever id the bean holds at this point.
            smdmExhibitorContact.setExhibitorId(smdmExhibitorBaseinfo.getId());
            smdmExhibitorContact.setName(smdmExhibitorBaseinfo.getContactName());
            smdmExhibitorContact.setSex(smdmExhibitorBaseinfo.getContactSex());
            // Overwritten further down with the company address, so the stored contact ends up
            // with the company address rather than this value.
            smdmExhibitorContact.setAddress(smdmExhibitorBaseinfo.getContactAddress());
            smdmExhibitorContact.setDepartment(smdmExhibitorBaseinfo.getContactDepartment());
            smdmExhibitorContact.setEmail(smdmExhibitorBaseinfo.getContactEmail());
            smdmExhibitorContact.setFax(smdmExhibitorBaseinfo.getContactFax());
            // One Excel country code serves both the mobile and the landline country number.
            smdmExhibitorContact.setMobileCountryNo(smdmExhibitorBaseinfo.getContactCountryNo());
            smdmExhibitorContact.setMobile(smdmExhibitorBaseinfo.getContactMobile());
            String contactPosition = smdmExhibitorBaseinfo.getContactPosition();
            smdmExhibitorContact.setPosition(contactPosition);
            smdmExhibitorContact.setQq(smdmExhibitorBaseinfo.getContactQq());
            smdmExhibitorContact.setRemark(smdmExhibitorBaseinfo.getContactRemark());
            smdmExhibitorContact.setTelCountryNo(smdmExhibitorBaseinfo.getContactCountryNo());
            smdmExhibitorContact.setTel(smdmExhibitorBaseinfo.getContactTel());
            smdmExhibitorContact.setAddress(smdmExhibitorBaseinfo.getAddress());
            smdmExhibitorContact.setCountryId(smdmExhibitorBaseinfo.getCountryId());
            smdmExhibitorContact.setCountryName(smdmExhibitorBaseinfo.getCountryName());
            smdmExhibitorContact.setProvinceId(smdmExhibitorBaseinfo.getProvinceId());

            smdmExhibitorContact.setProvinceName(smdmExhibitorBaseinfo.getProvinceName());
            smdmExhibitorContact.setCityId(smdmExhibitorBaseinfo.getCityId());
            smdmExhibitorContact.setCityName(smdmExhibitorBaseinfo.getCityName());
            smdmExhibitorContact.setAreaId(smdmExhibitorBaseinfo.getAreaId());
            smdmExhibitorContact.setAreaName(smdmExhibitorBaseinfo.getAreaName());
            // contactPosition is non-null here because validation rejected blank positions. Any
            // position other than "其他" takes its level from the position table; an unknown
            // position leaves the level unset.
            if (!contactPosition.equals("其他")) {
                // 按职位表中该职位的等级设置联系人等级
                SmerpOutPosition smerpOutPosition = smerpOutPositionService.findByName(contactPosition);
                if (smerpOutPosition != null) {
                    smdmExhibitorContact.setContactLevel(smerpOutPosition.getLevel());
                }
            } else {
                // 获取excel中的联系人等级
                String contactLevelExcel = smdmExhibitorBaseinfo.getContactLevelExcel();
                // Excel text 老板 maps to 1, 决策层 to 2 and 执行层 to 3. Other text leaves the level
                // unset.
                if (contactLevelExcel.equals("老板")) {
                    smdmExhibitorContact.setContactLevel(1);
                } else if (contactLevelExcel.equals("决策层")) {
                    smdmExhibitorContact.setContactLevel(2);
                } else if (contactLevelExcel.equals("执行层")) {
                    smdmExhibitorContact.setContactLevel(3);
                }
            }
            String contactType = smdmExhibitorBaseinfo.getContactType();
            // Compared after trimming, so surrounding spaces in the cell still match. Any value
            // other than the two options leaves abroad unset.
            if ("国内".equals(contactType.trim())) {
                smdmExhibitorContact.setAbroad(ErpConstant.CONTACT_TYPE_INLAND);
            } else if ("海外".equals(contactType.trim())) {
                smdmExhibitorContact.setAbroad(ErpConstant.CONTACT_TYPE_ABROAD);
            }
            list.add(smdmExhibitorContact);
            smdmExhibitorBaseinfo.setContactList(list);
        }
    }


    /**
     * 构建展商基本信息
     *
     * @param info
     * @param row
     */
    private void buildSmdmExhibitorBaseInfo(SmdmExhibitorBaseinfoExtend info, Row row, MapAreaUtil mapAreaUtil) {
        // Reads columns 0 to 31 in order; cells past index 31 are never read.
        int cellCount = 32;
        for (int currCell = 0; currCell < cellCount; currCell++) {
            Cell cell = row.getCell(currCell);
            if (ObjectUtils.isNotNull(cell)) {
                // These four columns are forced to STRING type before reading, so numeric entries
                // in them are read as text. They hold the target hall, the country code, the
                // mobile and the contact telephone.
                if (currCell == 0 || currCell == 22 || currCell == 23 || currCell == 27) {
                    cell.setCellType(CellType.STRING);
                }
            }
            // A value is read for every column index, including those where the row has no cell.
            String value = ExcelUtil.getStringCellValue(cell);
            switch (currCell) {
                case 0:
                    info.setTargetHall(value);
                    break;
                case 1:
                    //展会名
                    info.setExhibitionName(value);
                    break;
                case 2:
                    info.setExhibitorType(value);
                    break;
                case 3:
                    info.setName(value);
                    break;
                case 4:
                    //等级
                    info.setCompanyLevelExcel(value);
                    break;
                case 5:
                    info.setShortName(value);
                    break;
                case 6:
                    info.setSynopsis(value);
                    break;
                case 7:
                    info.setProductInfo(value);
                    break;
                case 8:
                    //国家
                    if (StringUtil.isBlank(value)) {
                        continue;
                    }
                    info.setCountryName(value);
                    // A cache hit is an id string parsed to int. On a miss the service is asked,
                    // and a found id is cached as a string for later rows. For example, if the
                    // service returns id 1 for a country name, the next row with that name reads
                    // "1" from the cache and stores 1. If neither source knows the name, the name
                    // is set but the id stays null.
                    String country = mapAreaUtil.getCountry(value);
                    if (StringUtil.isBlank(country)) {
                        SmdmCountry smdmCountry = smdmCountryService.findByName(value);
                        if (smdmCountry == null) {
                            continue;
                        }
                        info.setCountryId(smdmCountry.getId());
                        mapAreaUtil.setCountry(value, smdmCountry.getId().toString());
                    } else {
                        info.setCountryId(Integer.parseInt(country));
                    }
                    break;
                case 9:
                    // The same blank, cache-then-service lookup as for the country, applied to the
                    // province.
                    if (StringUtil.isBlank(value)) {
                        continue;
                    }
                    info.setProvinceName(value);
                    String province = mapAreaUtil.getProvince(value);
                    if (StringUtil.isBlank(province)) {
                        SmdmProvince smdmProvince = smdmProvinceService.findByName(value);
                        if (smdmProvince == null) {
                            continue;
                        }
                        info.setProvinceId(smdmProvince.getId());
                        mapAreaUtil.setProvince(value, smdmProvince.getId().toString());
                    } else {
                        info.setProvinceId(Integer.parseInt(province));
                    }
                    break;
                case 10:
                    // The same blank, cache-then-service lookup, applied to the city.
                    if (StringUtil.isBlank(value)) {
                        continue;
                    }
                    info.setCityName(value);
                    String city = mapAreaUtil.getCity(value);
                    if (StringUtil.isBlank(city)) {
                        SmdmCity smdmCity = smdmCityService.findByName(value);
                        if (smdmCity == null) {
                            continue;
                        }
                        info.setCityId(smdmCity.getId());
                        mapAreaUtil.setCity(value, smdmCity.getId().toString());
                    } else {
                        info.setCityId(Integer.parseInt(city));
                    }
                    break;
                case 11:
                    if (StringUtil.isBlank(value)) {
                        continue;
                    }
                    info.setAreaName(value);
                    // The same lookup for the area, through getAreaName and setArea on the cache.
                    String area = mapAreaUtil.getAreaName(value);
                    if (StringUtil.isBlank(area)) {
                        SmdmArea smdmArea = smdmAreaService.findByName(value);
                        if (smdmArea == null) {
                            continue;
                        }
                        info.setAreaId(smdmArea.getId());
                        mapAreaUtil.setArea(value, smdmArea.getId().toString());
                    } else {
                        info.setAreaId(Integer.parseInt(area));
                    }
                    break;
                case 12:
                    info.setAddress(value);
                    break;
                case 13:
                    info.setNameEn(value);
                    break;
                case 14:
                    info.setZipcode(value);
                    break;
                case 15:
                    info.setWebSite(value);
                    break;
                case 16:
                    info.setAddressEn(value);
                    break;
                case 17:
                    info.setTel(value);
                    break;
                case 18:
                    info.setFax(value);
                    break;


                // Columns 19 to 31 are the contact fields that installContact copies onto the
                // contact bean.
                case 19:
                    info.setContactName(value);
                    break;
                case 20:
                    info.setContactType(value);
                    break;
                case 21:
                    info.setContactSex(value);
                    break;
                case 22:
                    info.setContactCountryNo(value);
                    break;
                case 23:
                    info.setContactMobile(value);
                    break;
                case 24:
                    info.setContactDepartment(value);
                    break;
                case 25:
                    info.setContactPosition(value);
                    break;
                case 26:
                    // The raw level text is used only when the contact position is "其他".
                    info.setContactLevelExcel(value);
                    break;
                case 27:
                    info.setContactTel(value);
                    break;
                case 28:
                    info.setContactEmail(value);
                    break;
                case 29:
                    info.setContactFax(value);
                    break;
                case 30:
                    info.setContactQq(value);
                    break;
                case 31:
                    info.setContactRemark(value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 错误数据生成的excel表头
     *
     * @return
     */
    private List<String> listTitle() {
        // Lists 33 names: the 32 bean properties in the same order as columns 0 to 31 read by
        // buildSmdmExhibitorBaseInfo, then remark. The rejected-row workbook therefore lines up
        // with the template columns. Any change to the column switch needs the same change here.
        List<String> list = new ArrayList<>();
        list.add("targetHall");
        list.add("exhibitionName");
        list.add("exhibitorType");
        list.add("name");
        list.add("companyLevelExcel");
        list.add("shortName");
        list.add("synopsis");
        list.add("productInfo");
        list.add("countryName");
        list.add("provinceName");
        list.add("cityName");
        list.add("areaName");
        list.add("address");
        list.add("nameEn");
        list.add("zipcode");
        list.add("webSite");
        list.add("addressEn");
        list.add("tel");
        list.add("fax");
        list.add("contactName");
        list.add("contactType");
        list.add("contactSex");
        list.add("contactCountryNo");
        list.add("contactMobile");
        list.add("contactDepartment");
        list.add("contactPosition");
        list.add("contactLevelExcel");
        list.add("contactTel");
        list.add("contactEmail");
        list.add("contactFax");
        list.add("contactQq");
        list.add("contactRemark");
        list.add("remark");
        return list;
    }

}
