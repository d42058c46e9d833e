/*
 * Booth-sales PDF template endpoints: a paged template list, a single lookup, create, update,
 * delete, linking templates to a project, listing a project's templates, and a paged list of
 * parent booth projects. Every endpoint copies beans into VOs before returning them. In update,
 * each uploaded Chinese or English file is written to a temp file, streamed to an OSS bucket, and
 * then the temp file is removed. The returned OSS URL is stored on the template. Deletion first
 * asks the template-project service for links and refuses while any exist.
 */
package com.melritra.erp.template.pdf.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothExtend;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothService;
import com.melritra.erp.exhibitionArea.project.booth.vo.ProjectBoothVO;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplate;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateExtend;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProject;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProjectExtend;
import com.melritra.erp.template.pdf.service.SmerpBoothTemplateProjectService;
import com.melritra.erp.template.pdf.service.SmerpBoothTemplateService;
import com.melritra.erp.template.pdf.vo.BoothTemplateProjectVO;
import com.melritra.erp.template.pdf.vo.BoothTemplateVO;
import com.melritra.erp.utils.FileUrlUtil;
import com.melritra.erp.utils.OssUrlUtil;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@Api(tags = "PDF模版管理--展位销售")
public class SmerpBoothTemplateController extends BaseController {

    @Autowired
    private SmerpBoothTemplateService pdfTemplateService;

    @Autowired
    private SmerpBoothTemplateProjectService templateProjectService;

    @Autowired
    private SmerpProjectBoothService projectBoothService;



    @ApiOperation(value="展位销售模版列表（分页）",httpMethod = "POST",notes = "展位销售模版列表（分页）")
    @PostMapping
    public Resp<PageInfo> boothTemplateList(@ModelAttribute SmerpBoothTemplateExtend pdfTemplate){
        // The end time is adjusted by DateUtil.to24Hour only when the caller supplied one. The
        // adjusted value is written back onto the same filter object that goes to the service.
        Date endCreateTime = pdfTemplate.getEndCreateTime();
        if (endCreateTime!=null){
            endCreateTime = DateUtil.to24Hour(endCreateTime);
            pdfTemplate.setEndCreateTime(endCreateTime);
        }
        PageInfo<SmerpBoothTemplateExtend> page =  pdfTemplateService.selectPageByPageParam(pdfTemplate);
        List<BoothTemplateVO> vos =new ArrayList<>();
        // The stored CN and EN paths are passed through FileUrlUtil, so the list returns built
        // URLs instead of the raw stored values.
        for (SmerpBoothTemplateExtend template:page.getList()){
            BoothTemplateVO vo = new BoothTemplateVO();
            vo.conversion(template);
            vo.setCnFileUrl(FileUrlUtil.bulidFileUrl(template.getCnFileUrl()));
            vo.setEnFileUrl(FileUrlUtil.bulidFileUrl(template.getEnFileUrl()));
            vos.add(vo);
        }
        // The page metadata comes from the service page and the content is the VO list, so the
        // response carries VOs rather than entities.
        PageInfo pageInfo = PageInfoUtil.conversion(page,new PageInfo(),vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 根据id查询
     * @param id
     * @return
     */
    @ExculdeSecurity
    @ApiOperation(value = "根据ID查询",httpMethod = "GET",notes = "根据ID查询")
    @GetMapping
    public Resp<BoothTemplateVO> findPdfTemplateById(@RequestParam Integer id){
        if (id==null){
            return RespBulider.badParameter();
        }
        BoothTemplateVO vo = new BoothTemplateVO();
        SmerpBoothTemplate pdfTemplate = pdfTemplateService.findBoothPdfById(id);
        // Unlike the list, this copies the file URLs as conversion leaves them, without
        // FileUrlUtil.
        vo.conversion(pdfTemplate);
        return RespBulider.success(vo);
    }
    /**
     * 创建
     * @param pdfTemplate
     * @return
     */
    @ApiOperation(value="创建展位销售模版",httpMethod = "POST",notes = "创建展位销售模版")
    @PostMapping
    public Resp createBoothTemplate(@ModelAttribute SmerpBoothTemplate pdfTemplate) throws IOException {
        // Create takes no files. File URLs can only be set later through modifyBoothTemplate.
        if (StringUtil.isBlank(pdfTemplate.getName()) || pdfTemplate.getTemplateType()==null){
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        // The session is handed to BaseController.supplementBasic together with the template
        // before the service saves it.
        supplementBasic(pdfTemplate,session);
        pdfTemplateService.createBoothPdf(pdfTemplate);
        return RespBulider.success();
    }

    /**
     * 更新
     * @param pdfTemplate
     * @return
     */
    @ApiOperation(value="更新展位销售模版",httpMethod = "POST",notes = "更新展位销售模版")
    @PostMapping
    public Resp modifyBoothTemplate(@ModelAttribute SmerpBoothTemplate pdfTemplate, @RequestParam(value = "cnFile",required = false)MultipartFile cnfile, @RequestParam(value = "enFile",required = false)MultipartFile enfile) throws IOException {
        if (pdfTemplate.getId()==null){
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        // Each language file is optional. Only a supplied file replaces its URL, and the rest
        // stays as bound from the request. The suffix "_中文" or "_英文" becomes part of the OSS
        // object name.
        if (cnfile !=null){
            String cnfileurl = getFileUrl(cnfile,pdfTemplate.getName(),"_中文");
            pdfTemplate.setCnFileUrl(cnfileurl);
        }
        if (enfile!=null){
            String enfileurl = getFileUrl(enfile,pdfTemplate.getName(),"_英文");
            pdfTemplate.setEnFileUrl(enfileurl);
        }
        supplementLastUpdate(pdfTemplate,session);
        pdfTemplateService.modifyBoothPdf(pdfTemplate);
        return RespBulider.success();
    }

    /**
     * 删除模版
     * @param id
     * @return
     */
    @ApiOperation(value="删除展位销售模版",httpMethod = "POST",notes = "删除展位销售模版")
    @PostMapping
    public Resp deleteBoothPdfTemplate(@RequestParam Integer id){
        if (id==null){
            return RespBulider.badParameter();
        }
        // The first argument is null and the template id is the second. Any single linked project
        // blocks deletion and returns code "500" with a message.
        List<SmerpBoothTemplateProject> templateProjectList = templateProjectService.findListByParams(null,id);
        if (templateProjectList.size()>0){
            return RespBulider.failure("500","此模版已与项目有关联，不能删除！");
        }
        pdfTemplateService.deleteById(id);
        return RespBulider.success();
    }

    /**
     * 删除文件
     * @param files
     */
    private void deleteFile(File... files) {
        // Only files that exist are deleted, and the boolean result of delete is ignored.
        for (File file : files) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 保存文件到OSS
     * @param file
     * @param templateName
     * @param languageType
     * @return
     * @throws IOException
     */
    private String getFileUrl(MultipartFile file,String templateName,String languageType) throws IOException {
        String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
        // baseName strips any client-side directory. For example, "C:\docs\plan.pdf" becomes
        // "plan.pdf". A null original filename fails inside baseName.
        String filename = baseName(file.getOriginalFilename());
        // The suffix runs from the last dot and includes it, so "plan.pdf" gives ".pdf". A name
        // with no dot makes lastIndexOf return -1, and substring(-1) throws
        // StringIndexOutOfBoundsException.
        String suffix = filename.substring(filename.lastIndexOf("."));
        // File.createTempFile needs a prefix of at least three characters, so a very short name
        // throws IllegalArgumentException.
        File excelFile =File.createTempFile(filename,suffix);
        file.transferTo(excelFile);
        String fileurl;
        // try-with-resources closes the stream before deleteFile runs, so the temp file is not
        // held open when it is deleted.
        try (InputStream inputStream = new FileInputStream(excelFile)) {
            String filePath = OssUrlUtil.getBoothPdfTemplateFilePath();
            // The key is the OSS folder path plus the full file name, the language tag and the
            // suffix again. For example, "plan.pdf" with "_中文" gives the path followed by
            // "plan.pdf_中文.pdf".
            String fileSavePath = filePath+filename+languageType+suffix;
            fileurl = OssUtil.uploadObject(inputStream,fileSavePath,bucketName);
        }
        deleteFile(excelFile);
        return fileurl;
    }

    /**
     * 取文件名中最后一个路径分隔符之后的部分
     * @param filename
     * @return
     */
    private String baseName(String filename) {
        // The later of the two separators wins. For example, "a/b\c.pdf" gives index 3 and returns
        // "c.pdf". With no separator the index is -1, and substring(0) returns the whole name.
        int index = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        return filename.substring(index + 1);
    }

    @ApiOperation(value="设置模版",httpMethod = "POST",notes = "设置模版")
    @PostMapping
    public Resp setBoothProjectTemplate(@ApiParam(required = true,value = "项目id") Integer projectId, @ApiParam(required = true,value = "模版集合") Integer[] templateIds){
        // Arrays.asList runs before the empty check, so a missing templateIds array throws
        // NullPointerException instead of returning badParameter.
        List<Integer> templateList = Arrays.asList(templateIds);
        if (ArrayUtil.isEmpty(templateList) || projectId==null){
            return RespBulider.badParameter();
        }
        // The service reports success as a boolean. False becomes a generic failure response.
        boolean result = pdfTemplateService.modifyProjectTemplate(projectId,templateList,getSession());
        if (!result){
            return RespBulider.failure();
        }
        return RespBulider.success();
    }

    /**
     * 根据项目id查询模板
     * @param projectId
     * @return
     */
    @ExculdeSecurity
    @ApiOperation(value = "根据项目ID查询模版",httpMethod = "GET",notes = "根据项目ID查询模版")
    @GetMapping
    public Resp findTemplatesByProjectId(@ApiParam(required = true,value = "项目id") Integer projectId){
        if (projectId==null){
            return RespBulider.badParameter();
        }
        // Each link record is converted to a VO. A project with no links returns an empty list as
        // success.
        List<SmerpBoothTemplateProjectExtend> projects = templateProjectService.selectListByProjectId(projectId);
        List<BoothTemplateProjectVO> projectVOS = new ArrayList<>();
        for (SmerpBoothTemplateProjectExtend project:projects){
            BoothTemplateProjectVO projectVO = new BoothTemplateProjectVO();
            projectVO.conversion(project);
            projectVOS.add(projectVO);
        }
        return RespBulider.success(projectVOS);
    }


    @ExculdeSecurity
    @ApiOperation(value = "展位总项目列表分页",httpMethod = "POST",notes = "展位总项目列表分页")
    @PostMapping
    public Resp<PageInfo> wholeProjectBoothList(@ModelAttribute SmerpProjectBoothExtend projectBooth){
        // The flag overrides any isParentProject value the client sent, so this endpoint always
        // queries with 1.
        projectBooth.setIsParentProject(1);
        PageInfo<SmerpProjectBoothExtend> page = projectBoothService.selectPageByPageParam(projectBooth);
        List<ProjectBoothVO> vos =new ArrayList<>();
        for (SmerpProjectBoothExtend booth:page.getList()){
            ProjectBoothVO vo = new ProjectBoothVO();
            vo.conversion(booth);
            // Begin and end dates are reformatted through DateUtil.toDateShort rather than left as
            // the conversion produced them.
            vo.setBeginDate(DateUtil.toDateShort(booth.getBeginDate()));
            vo.setEndDate(DateUtil.toDateShort(booth.getEndDate()));
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page,new PageInfo(),vos);
        return RespBulider.success(pageInfo);
    }
}
